// Stand-in for Minecraft's Items.
package net.minecraft.item;

public class Items {
    /**
     * Items here are plain name strings.
     */
    public static final String field_151062_by = "Bottle o' Enchanting", field_151042_j = "Iron Ingot", field_221698_bk = "Block of Iron", field_151137_ax = "Redstone Dust",
            field_196128_bn = "Lapis Lazuli", field_151045_i = "Diamond", field_151153_ao = "Golden Apple";
}
