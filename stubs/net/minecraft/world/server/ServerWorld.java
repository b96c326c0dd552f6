// Stand-in for Minecraft's ServerWorld.
package net.minecraft.world.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.LightType;

public class ServerWorld {
    public final Random field_73012_v = new Random();
    public final List<Entity> entities = new ArrayList<>();
    public long dayTime;
    public int blockLight;

    public boolean func_72935_r() { return dayTime % 24000 < 12000; }
    /**
     * Type and pos are ignored, so every position reads blockLight, unlike Minecraft's
     * per-position lighting.
     */
    public int func_226658_a_(LightType type, BlockPos pos) { return blockLight; }
    public void func_184133_a(Entity player, BlockPos pos, String sound, String category, float volume, float pitch) { System.out.println("sound " + sound + " at " + pos); }
    public void func_195598_a(String particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { System.out.println(count + " " + particle + " particles"); }
    public void func_217376_c(Entity entity) { entities.add(entity); System.out.println("spawned " + entity); }
}
