// Stand-in for Minecraft's LivingEntity.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.potion.EffectInstance;
import net.minecraft.world.server.ServerWorld;

public class LivingEntity extends Entity {
    public final List<EffectInstance> effects = new ArrayList<>();

    public LivingEntity(String name, ServerWorld world) { super(name, world); }
    /**
     * Always appends, even duplicates; Minecraft merges same-type effects.
     */
    public void func_195064_c(EffectInstance effect) { effects.add(effect); }
}
