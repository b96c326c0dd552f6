// Stand-in for Minecraft's EffectInstance.
package net.minecraft.potion;

public class EffectInstance {
    public final String effect;

    /**
     * Duration, amplifier and flags are dropped.
     */
    public EffectInstance(String effect, int duration, int amplifier, boolean ambient, boolean showParticles) { this.effect = effect; }
}
