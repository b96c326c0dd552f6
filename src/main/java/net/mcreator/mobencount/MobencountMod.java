/*
 * Declares the mod class under the id "mobencount"; it has no members.
 */
package net.mcreator.mobencount;

import net.minecraftforge.fml.common.Mod;

@Mod("mobencount")
public class MobencountMod {
}
