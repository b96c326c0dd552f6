// Stand-in for Minecraft's BlockPos.
package net.minecraft.util.math;

import net.minecraft.util.math.vector.Vector3d;

public class BlockPos {
    private final int x, y, z;

    public BlockPos(Vector3d pos) { x = (int) Math.floor(pos.x); y = (int) Math.floor(pos.y); z = (int) Math.floor(pos.z); }
    public int func_177956_o() { return y; }
    public String toString() { return x + " " + y + " " + z; }
}
