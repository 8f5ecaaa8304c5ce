// Stand-in for Minecraft's entity type tags.
package net.minecraft;
public class class_3483 { public static final String field_42971 = "fall_damage_immune"; }
