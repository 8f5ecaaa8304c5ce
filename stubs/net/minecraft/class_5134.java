// Stand-in for Minecraft's entity attributes.
package net.minecraft;
public class class_5134 {
    public record Entry(double value) {}
    public static final Entry field_49077 = new Entry(1.0), field_49078 = new Entry(0.08), field_49079 = new Entry(3.0);
}
