// Stand-in for Forge's TickEvent.
package net.minecraftforge.event;

import net.minecraft.entity.Entity;

public class TickEvent {
    public enum Phase { START, END }

    public static class PlayerTickEvent {
        public final Phase phase;
        /**
         * Player is typed as Entity, unlike Forge.
         */
        public final Entity player;

        public PlayerTickEvent(Phase phase, Entity player) { this.phase = phase; this.player = player; }
    }
}
