// Stand-in for Forge's LivingDeathEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;

public class LivingDeathEvent {
    private final LivingEntity entity;

    /**
     * No damage source, unlike Forge.
     */
    public LivingDeathEvent(LivingEntity entity) { this.entity = entity; }
    public Entity getEntity() { return entity; }
}
