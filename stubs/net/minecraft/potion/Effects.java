// Stand-in for Minecraft's Effects.
package net.minecraft.potion;

public class Effects {
    public static final String field_76441_p = "invisibility", field_188423_x = "glowing";
}
