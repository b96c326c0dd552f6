// Stand-in for Minecraft's EntityType.
package net.minecraft.entity;

import net.minecraft.world.server.ServerWorld;

public class EntityType<T extends Entity> {
    public static final EntityType<LivingEntity> field_200725_aD = new EntityType<>("zombie"), field_200741_ag = new EntityType<>("skeleton");
    private final String name;

    private EntityType(String name) { this.name = name; }
    /**
     * Always returns a plain LivingEntity, whatever the type.
     */
    public T func_200721_a(ServerWorld world) { return (T) new LivingEntity(name, world); }
}
