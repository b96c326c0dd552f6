// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends LivingEntity {
    public final Inventory field_71071_by = new Inventory();
    public final List<String> chat = new ArrayList<>();
    public String actionBar = "";

    public ServerPlayerEntity(ServerWorld world) { super("player", world); }
    public ServerWorld func_71121_q() { return field_70170_p; }
    public String func_184176_by() { return "players"; }

    /**
     * Records the text here, where Minecraft sends it to the client. The action bar keeps only the
     * latest text.
     */
    public void func_146105_b(StringTextComponent text, boolean actionBar) { if (actionBar) this.actionBar = text.getString(); else chat.add(text.getString()); }

    public static class Inventory {
        public final List<ItemStack> stacks = new ArrayList<>();

        public void func_70441_a(ItemStack stack) { stacks.add(new ItemStack(stack.item, stack.count)); stack.count = 0; }
    }
}
