// Stand-in for Minecraft's MathHelper.
package net.minecraft.util.math;

public class MathHelper {
    public static double func_181159_b(double y, double x) { return Math.atan2(y, x); }
}
