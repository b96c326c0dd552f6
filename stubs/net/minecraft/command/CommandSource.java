// Stand-in for Minecraft's CommandSource.
package net.minecraft.command;

import net.minecraft.entity.player.ServerPlayerEntity;

public class CommandSource {
    private final ServerPlayerEntity player;
    private final int level;

    /**
     * Holds only a player and a level; Minecraft's also carries a position and a world.
     */
    public CommandSource(ServerPlayerEntity player, int level) { this.player = player; this.level = level; }
    public boolean func_197034_c(int level) { return this.level >= level; }
    public ServerPlayerEntity func_197035_h() { return player; }
}
