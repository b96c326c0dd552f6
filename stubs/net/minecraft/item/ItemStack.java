// Stand-in for Minecraft's ItemStack.
package net.minecraft.item;

import net.minecraft.util.text.StringTextComponent;

public class ItemStack {
    public final String item;
    public int count;

    public ItemStack(String item, int count) { this.item = item; this.count = count; }
    public boolean func_190926_b() { return count <= 0; }
    public StringTextComponent func_151000_E() { return new StringTextComponent("[" + (func_190926_b() ? "Air" : item) + "]"); }
}
