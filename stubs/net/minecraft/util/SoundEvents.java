// Stand-in for Minecraft's SoundEvents.
package net.minecraft.util;

public class SoundEvents {
    /**
     * Sounds are plain id strings.
     */
    public static final String field_187674_a = "ambient.cave", field_187604_bf = "entity.experience_orb.pickup", field_187530_aT = "entity.enderman.death", field_194228_if = "ui.toast.challenge_complete";
}
