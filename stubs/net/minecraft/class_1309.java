// Stand-in for Minecraft's LivingEntity and EntityType.
package net.minecraft;
public class class_1309 {
    class_1937 world; String tag; double startY, y, velocity;
    public float health = 20;
    public class_1309(class_1937 world, String tag, double y) { this.world = world; this.tag = tag; this.y = startY = y; }
    public class_1937 method_37908() { return world; }
    public boolean method_24828() { return y == 0; }
    public boolean method_5765() { return false; }
    public class_1309 method_5864() { return this; }
    public boolean method_20210(String tag) { return tag.equals(this.tag); }
    public double method_23318() { return y; }
    public double method_45325(class_5134.Entry attribute) { return attribute.value(); }
    /**
     * This ignores the damage source and subtracts the amount from health directly, unlike
     * Minecraft, which applies armor and invulnerability.
     */
    public void method_5643(String source, float amount) { health -= amount; }
    public void method_5773() {
        if (!method_24828()) {
            velocity = (velocity - method_45325(class_5134.field_49078)) * 0.98;
            y = Math.max(0, y + velocity);
            int damage = method_24828() ? method_23329((float) startY, 1) : 0;
            if (damage > 0) method_5643(world.method_48963().method_48827(), damage);
        }
    }
    public int method_23329(float fallDistance, float multiplier) { return class_3532.method_15384((fallDistance - method_45325(class_5134.field_49079)) * multiplier); }
}
