// Stand-in for Minecraft's World and DamageSources.
package net.minecraft;
public record class_1937(boolean method_8608) {
    public class_1937 method_48963() { return this; }
    public String method_48827() { return "fall"; }
}
