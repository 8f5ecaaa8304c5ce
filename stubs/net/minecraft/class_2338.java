// Stand-in for Minecraft's BlockPos and BlockState: solid below y 0.
package net.minecraft;
public record class_2338(int y) { public boolean method_26212(class_1937 world, class_2338 pos) { return y < 0; } }
