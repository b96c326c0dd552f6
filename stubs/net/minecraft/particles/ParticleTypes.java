// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.particles;

public class ParticleTypes {
    public static final String field_197613_f = "cloud";
}
