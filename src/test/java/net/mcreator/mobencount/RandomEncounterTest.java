/*
 * Drives a Server through the same text lines a console user would type and checks what the
 * encounter code does with them. It covers the /encounter command, the mob ring, the time and
 * light conditions for random encounters, the reward for clearing, and the seconds timer ending in
 * failure. Each test gets a fresh Server through the field. encounterIn100000Ticks builds its own
 * Server with a seeded Random so that its outcome repeats.
 */
package net.mcreator.mobencount;

import static org.junit.Assert.*;

import java.util.List;

import example.Server;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effects;
import net.minecraft.util.text.TextFormatting;
import org.junit.Test;

public class RandomEncounterTest {
    /**
     * A new instance per test gives every test its own empty world and a player at 0 64 0.
     */
    private final Server server = new Server();

    private String actionBar() {
        return server.player.actionBar;
    }

    private void spawnAll() {
        // Ticks one at a time, up to 200 ticks, until the action bar shows the timer, which the
        // tests take as the sign that every mob has spawned.
        for (int i = 0; i < 200 && !actionBar().contains("Timer"); i++) server.run("tick 1");
    }

    private static boolean encounterIn100000Ticks(String... lines) {
        Server server = new Server();
        // Seed 1 makes the 100000 chance-driven ticks run the same way on every run, so each
        // assertion below has a fixed outcome.
        server.world.field_73012_v.setSeed(1);
        for (String line : lines) server.run(line);
        server.run("tick 100000");
        return !server.world.entities.isEmpty();
    }

    @Test
    public void encounterSpawnsGlowingMobsInARingFacingThePlayer() {
        server.run("/encounter");
        assertEquals(TextFormatting.AQUA + "❖ A strange aura surrounds you...", actionBar());
        spawnAll();
        List<Entity> mobs = server.world.entities;
        assertTrue(mobs.size() >= 2 && mobs.size() <= 5);
        for (Entity mob : mobs) {
            double yaw = Math.toRadians(mob.field_70177_z);
            // Each mob must sit 4 blocks from the player on the horizontal plane.
            assertEquals(4, Math.hypot(mob.func_226277_ct_(), mob.func_226281_cx_()), 1e-9);
            // x must equal 4·sin(yaw) and z must equal -4·cos(yaw), with yaw in degrees. For
            // example, yaw 90 gives x 4 and z 0.
            assertEquals(0, mob.func_226277_ct_() - 4 * Math.sin(yaw), 1e-9);
            assertEquals(0, mob.func_226281_cx_() + 4 * Math.cos(yaw), 1e-9);
            assertTrue(((LivingEntity) mob).effects.stream().anyMatch(effect -> effect.effect.equals(Effects.field_188423_x)));
        }
        assertTrue(actionBar().startsWith(TextFormatting.YELLOW + "Timer: "));
    }

    @Test
    public void randomEncounterComesAtNightOrUndergroundInTheDark() {
        assertFalse(encounterIn100000Ticks("time day"));
        assertTrue(encounterIn100000Ticks("time night"));
        // The default dayTime 0 counts as day, so these two lines test only height 49 and light.
        // Light 8 gives no encounter and light 7 does.
        assertFalse(encounterIn100000Ticks("tp 49", "light 8"));
        assertTrue(encounterIn100000Ticks("tp 49", "light 7"));
    }

    @Test
    public void killingEveryMobInTimeGivesTheNamedReward() {
        server.run("/encounter");
        spawnAll();
        while (!server.world.entities.isEmpty()) server.run("kill");
        server.run("tick 1");
        List<ItemStack> stacks = server.player.field_71071_by.stacks;
        assertEquals(1, stacks.size());
        assertEquals(TextFormatting.GREEN + "✔ Encounter complete! Reward: " + stacks.get(0).func_151000_E().getString(), server.player.chat.get(0));
    }

    @Test
    public void timerDropsASecondEachTwentyTicksThenTheEncounterFails() {
        server.run("/encounter");
        spawnAll();
        String timer = TextFormatting.YELLOW + "Timer: ";
        // The start value is read from the digits of the action bar. Each second must show
        // unchanged through 19 ticks and change on the 20th, down to 0s, after which the failure
        // text appears.
        for (int seconds = Integer.parseInt(actionBar().replaceAll("\\D", "")); seconds >= 0; seconds--) {
            assertEquals(timer + seconds + "s", actionBar());
            server.run("tick 19");
            assertEquals(timer + seconds + "s", actionBar());
            server.run("tick 1");
        }
        assertEquals(TextFormatting.RED + "❌ Encounter failed!", actionBar());
        assertTrue(server.player.chat.isEmpty());
    }
}
