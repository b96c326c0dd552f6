// Stand-in for Minecraft's Entity.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class Entity {
    public float field_70177_z;
    public final ServerWorld field_70170_p;
    private final String name;
    private final UUID id = UUID.randomUUID();
    private double x, y, z;

    public Entity(String name, ServerWorld world) { this.name = name; field_70170_p = world; }
    public UUID func_110124_au() { return id; }
    public double func_226277_ct_() { return x; }
    public double func_226278_cu_() { return y; }
    public double func_226281_cx_() { return z; }
    public Vector3d func_213303_ch() { return new Vector3d(x, y, z); }
    public BlockPos func_233580_cy_() { return new BlockPos(func_213303_ch()); }
    public void func_70107_b(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    /**
     * Gives the name and block position, unlike Minecraft's longer format.
     */
    public String toString() { return name + " at " + func_233580_cy_(); }
}
