/*
 * Runs timed mob ambushes for players on the server. A player tick may start an encounter by
 * chance, which builds an EncounterData holding a list of mob types and staggered spawn delays and
 * stores it in activeEncounters under the player's UUID. Later ticks for that player spawn the
 * mobs in a ring and then run a countdown. Death events remove killed mobs from the encounter's
 * set, and if that set empties before the countdown ends the player gets one random item from a
 * pool that grows with the encounter size. The "encounter" command starts one directly.
 */
package net.mcreator.mobencount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.minecraft.command.Commands;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.LightType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class RandomEncounter {

    private static final Random random = new Random();
    /**
     * At most one encounter per player, keyed by player UUID; it is shared by the tick, death and
     * command handlers.
     */
    private static final Map<UUID, EncounterData> activeEncounters = new HashMap<>();

    private static class EncounterData {
        /**
         * Countdown in ticks; it only means something once timerStarted is true.
         */
        public int ticksRemaining;
        /**
         * UUIDs of spawned mobs still alive; onMobDeath removes entries, and an empty set before
         * time runs out means success.
         */
        public Set<UUID> spawnedMobs = new HashSet<>();
        /**
         * Per-mob wait in ticks, consumed from the head until the queue is empty.
         */
        public Queue<Integer> spawnDelays = new LinkedList<>();
        public int totalMobs;
        public boolean timerStarted = false;
        /**
         * Consumed from the front by spawnMob, so its remaining size also gives the index of the
         * next mob.
         */
        public List<EntityType<? extends LivingEntity>> mobTypes = new ArrayList<>();
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Player ticks fire in both START and END phases, so filtering on END runs the logic once
        // per tick; the instanceof check limits it to server-side players.
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayerEntity)) return;
        ServerPlayerEntity player = (ServerPlayerEntity) event.player;
        ServerWorld world = player.func_71121_q();

        // About one chance in 10000 per player per tick, drawn from the world's random source. It
        // also needs the first world call to return false or the block position coordinate to be
        // below 50, plus block light under 8.
        if (world.field_73012_v.nextInt(10000) == 0) {
            if ((!world.func_72935_r() || player.func_233580_cy_().func_177956_o() < 50) && !isAreaBright(world, player.func_213303_ch())) {
                startEncounter(player, world);
            }
        }

        EncounterData data = activeEncounters.get(player.func_110124_au());
        if (data != null) {
            if (!data.spawnDelays.isEmpty()) {
                // Only the head delay is looked at each tick; a head of 0, like the first mob's,
                // spawns on the first tick after the encounter starts.
                int delay = data.spawnDelays.peek();
                if (delay <= 0) {
                    spawnMob(world, player, data);
                    data.spawnDelays.poll();

                    if (data.spawnDelays.isEmpty() && !data.timerStarted) {
                        // The timer starts only after the last mob has spawned. Example: 3 mobs
                        // with nextInt returning 1 give (5 + 1) * 3 = 18 s, which is 360 ticks.
                        int seconds = (5 + random.nextInt(3)) * data.totalMobs;
                        data.ticksRemaining = seconds * 20;
                        data.timerStarted = true;
                        player.func_146105_b(new StringTextComponent(TextFormatting.GOLD + "⚔ Kill them all! Time: " + seconds + "s"), true);
                    }
                } else {
                    // The decremented head goes to the tail, so the queue rotates. Example: [10,
                    // 20] becomes [20, 9], then [9, 19]. Each delay drops by one only once per
                    // pass through the queue.
                    data.spawnDelays.poll();
                    data.spawnDelays.offer(delay - 1);
                }
            }

            // This also runs on the tick the timer starts, so the first decrement happens right
            // away. If every spawn returned null, the set is already empty and the reward fires on
            // that first timer tick.
            if (data.timerStarted) {
                if (data.ticksRemaining > 0) {
                    data.ticksRemaining--;
                    int seconds = data.ticksRemaining / 20;
                    player.func_146105_b(new StringTextComponent(TextFormatting.YELLOW + "Timer: " + seconds + "s"), true);

                    // Success is only checked while time remains, so a kill on the last tick
                    // counts only if it was recorded before the count hit zero.
                    if (data.spawnedMobs.isEmpty()) {
                        rewardPlayer(player, data.totalMobs);
                        activeEncounters.remove(player.func_110124_au());
                    }
                } else {
                    // On timeout the entry is dropped, but any surviving mobs stay in the world
                    // and are no longer tracked.
                    player.func_146105_b(new StringTextComponent(TextFormatting.RED + "❌ Encounter failed!"), true);
                    world.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187530_aT, player.func_184176_by(), 1F, 1F);
                    activeEncounters.remove(player.func_110124_au());
                }
            }
        }
    }

    private static boolean isAreaBright(ServerWorld world, Vector3d pos) {
        // Reads the BLOCK light value at the block containing pos; 8 or more counts as bright and
        // blocks a random start.
        return world.func_226658_a_(LightType.BLOCK, new BlockPos(pos)) >= 8;
    }

    private static void startEncounter(ServerPlayerEntity player, ServerWorld world) {
        EncounterData data = new EncounterData();

        // Choices 0 and 1 give 2 to 4 mobs of a single type. Choice 2 always gives 5 mobs, three
        // of the first type and two of the second.
        int choice = random.nextInt(3);
        if (choice == 0) {
            int mobCount = 2 + random.nextInt(3);
            for (int i = 0; i < mobCount; i++) data.mobTypes.add(EntityType.field_200725_aD);
        } else if (choice == 1) {
            int mobCount = 2 + random.nextInt(3);
            for (int i = 0; i < mobCount; i++) data.mobTypes.add(EntityType.field_200741_ag);
        } else {
            data.mobTypes.add(EntityType.field_200725_aD);
            data.mobTypes.add(EntityType.field_200725_aD);
            data.mobTypes.add(EntityType.field_200725_aD);
            data.mobTypes.add(EntityType.field_200741_ag);
            data.mobTypes.add(EntityType.field_200741_ag);
        }

        data.totalMobs = data.mobTypes.size();

        for (int i = 0; i < data.totalMobs; i++) {
            // Initial delays are 0, 10, 20 and so on, one per mob.
            data.spawnDelays.offer(i * 10);
        }

        player.func_146105_b(new StringTextComponent(TextFormatting.AQUA + "❖ A strange aura surrounds you..."), true);
        world.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_187674_a, player.func_184176_by(), 1F, 1F);
        // put replaces any encounter already running for this player, and the mobs of the old one
        // stop being tracked.
        activeEncounters.put(player.func_110124_au(), data);

    }

    private static void spawnMob(ServerWorld world, ServerPlayerEntity player, EncounterData data) {
        if (data.mobTypes.isEmpty()) return;

        // Removing from the front before computing index makes index run 0, 1, 2 across successive
        // spawns.
        EntityType<? extends LivingEntity> type = data.mobTypes.remove(0);
        LivingEntity mob = type.func_200721_a(world);

        if (mob != null) {
            // Coordinates autour du joueur
            double angleStep = 2 * Math.PI / data.totalMobs;
            // Example: totalMobs 5 on the first spawn leaves 4 types, so index = 5 - 4 - 1 = 0.
            // With angleStep at 72 degrees, the mobs sit evenly on a 4-block circle around the
            // player.
            int index = data.totalMobs - data.mobTypes.size() - 1; // index de ce mob
            double angle = angleStep * index;
            double radius = 4.0;

            double spawnX = player.func_226277_ct_() + Math.cos(angle) * radius;
            double spawnZ = player.func_226281_cx_() + Math.sin(angle) * radius;
            double spawnY = player.func_226278_cu_() + 1.0;

            mob.func_70107_b(spawnX, spawnY, spawnZ);

            // Le mob regarde le joueur
            double dx = player.func_226277_ct_() - mob.func_226277_ct_();
            double dz = player.func_226281_cx_() - mob.func_226281_cx_();
            // dx and dz are taken after positioning, so they point from the mob's new spot to the
            // player. The atan2 result is converted to degrees and shifted by 90.
            mob.field_70177_z = (float) (MathHelper.func_181159_b(dz, dx) * (180.0 / Math.PI)) - 90F;

            // Appliquer effets
            mob.func_195064_c(new EffectInstance(Effects.field_76441_p, 10, 0, false, false));
            // Both effects use amplifier 0, with durations of 10 and 100 ticks, and both trailing
            // flags set to false.
            mob.func_195064_c(new EffectInstance(Effects.field_188423_x, 100, 0, false, false));

            world.func_217376_c(mob);
            // The UUID is recorded here so onMobDeath can match kills to this encounter.
            data.spawnedMobs.add(mob.func_110124_au());

            // Particules et son
            world.func_195598_a(ParticleTypes.field_197613_f, mob.func_226277_ct_(), mob.func_226278_cu_(), mob.func_226281_cx_(), 40, 0.8, 1.0, 0.8, 0.05);
            world.func_184133_a(null, mob.func_233580_cy_(), SoundEvents.field_187604_bf, player.func_184176_by(), 1F, 1F);
        }
    }

    @SubscribeEvent
    public static void onMobDeath(LivingDeathEvent event) {
        Entity entity = event.getEntity();
        if (!(entity instanceof LivingEntity)) return;

        // Stops at the first encounter whose set contained the dead entity. Deaths of any other
        // entity change nothing.
        for (UUID playerId : new ArrayList<>(activeEncounters.keySet())) {
            EncounterData data = activeEncounters.get(playerId);
            if (data != null && data.spawnedMobs.remove(entity.func_110124_au())) {
                break;
            }
        }
    }

    private static void rewardPlayer(ServerPlayerEntity player, int mobCount) {
        List<ItemStack> lootPool = new ArrayList<>();

        // The two base entries are always present, so the pool is never empty. Example: mobCount 2
        // gives 2 entries, 3 gives 4, 4 gives 5, and 5 gives 5 to 7 depending on the two rare
        // rolls.
        lootPool.add(new ItemStack(Items.field_151062_by, 3 + random.nextInt(3)));
        lootPool.add(new ItemStack(Items.field_151042_j, 1 + random.nextInt(3)));

        if (mobCount >= 3) {
            lootPool.add(new ItemStack(Items.field_221698_bk, 1));
            lootPool.add(new ItemStack(Items.field_151137_ax, 4 + random.nextInt(4)));
        }
        if (mobCount >= 4) {
            lootPool.add(new ItemStack(Items.field_196128_bn, 3 + random.nextInt(3)));
        }
        if (mobCount == 5) {
            if (random.nextInt(10) == 0) lootPool.add(new ItemStack(Items.field_151045_i, 1));
            if (random.nextInt(20) == 0) lootPool.add(new ItemStack(Items.field_151153_ao, 1));
        }

        if (!lootPool.isEmpty()) {
            // Exactly one stack is picked, uniformly, so a larger pool dilutes the chance of any
            // single entry.
            ItemStack reward = lootPool.get(random.nextInt(lootPool.size()));
            // Adding to the inventory shrinks the stack, so read it beforehand
            boolean hasReward = !reward.func_190926_b();
            String rewardName = reward.func_151000_E().getString();
            player.field_71071_by.func_70441_a(reward);
            if (hasReward) {
                player.func_146105_b(new StringTextComponent(TextFormatting.GREEN + "✔ Encounter complete! Reward: " + rewardName), false);
            } else {
                player.func_146105_b(new StringTextComponent(TextFormatting.GREEN + "✔ Encounter complete!"), false);
            }
            player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), SoundEvents.field_194228_if, player.func_184176_by(), 1F, 1F);
        }
    }

    @SubscribeEvent
    public static void registerCommand(RegisterCommandsEvent event) {
        event.getDispatcher().register(
                Commands.func_197057_a("encounter")
                        .requires(s -> s.func_197034_c(0))
                        .executes(ctx -> {
                            // The command does not check for an existing encounter, so running it
                            // mid-encounter replaces the current one.
                            ServerPlayerEntity player = ctx.getSource().func_197035_h();
                            startEncounter(player, player.func_71121_q());
                            // Returning 1 reports one successful execution to the dispatcher.
                            return 1;
                        })
        );
    }
}
