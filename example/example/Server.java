// Plays the Forge server's part for the mod on the stand-ins: a world, a player, typed commands.
package example;

import java.util.Scanner;

import com.mojang.brigadier.CommandDispatcher;
import net.mcreator.mobencount.RandomEncounter;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

/**
 * Holds one world and one player that every typed line shares. run interprets each line, and tick
 * and kill turn it into the calls RandomEncounter.onPlayerTick and onMobDeath receive.
 */
public class Server {
    public final ServerWorld world = new ServerWorld();
    public final ServerPlayerEntity player = new ServerPlayerEntity(world);
    private final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();
    /**
     * Count of player chat lines already printed. run advances it so that each chat line is
     * printed once across all calls.
     */
    private int chatShown;

    public Server() {
        // The player starts at height 64 with x and z at 0. "tp Y" later changes only the height.
        player.func_70107_b(0, 64, 0);
        // Registering in the constructor makes RandomEncounter's commands available from the first
        // run call.
        RandomEncounter.registerCommand(new RegisterCommandsEvent(dispatcher));
    }

    public void run(String line) {
        // Splits on single spaces, so "tick" with no number throws an index error, which the catch
        // below reports.
        String[] words = line.split(" ");
        try {
            // The checks go in order, so a line starting with "/" is always a command. Level 0
            // makes a command that needs a higher level fail as unknown. "time day" sets 1000 and
            // "time night" sets 13000.
            if (line.startsWith("/")) dispatcher.execute(line.substring(1), new CommandSource(player, 0));
            else if (line.equals("kill")) kill();
            else if (line.matches("time (day|night)")) world.dayTime = line.endsWith("day") ? 1000 : 13000;
            else if (words[0].equals("tick")) tick(Integer.parseInt(words[1]));
            else if (words[0].equals("tp")) player.func_70107_b(0, Double.parseDouble(words[1]), 0);
            else if (words[0].equals("light")) world.blockLight = Integer.parseInt(words[1]);
            else System.out.println("Usage: /encounter, tick N, kill, time day|night, tp Y, light N");
        } catch (RuntimeException e) {
            // Any RuntimeException is printed and run goes on to print chat and the action bar.
            // Examples are a bad number, an unknown command, or kill with no mob left.
            System.out.println("Error: " + e.getMessage());
        }
        // Prints only the chat lines added since the previous call.
        for (; chatShown < player.chat.size(); chatShown++) System.out.println("chat: " + player.chat.get(chatShown));
        // Printed on every call, even when it is unchanged.
        System.out.println("action bar: " + player.actionBar);
    }

    private void tick(int count) {
        for (int i = 0; i < count; i++) {
            // Each tick sends a START event and then an END event, in enum order, so "tick 20"
            // sends 40 events.
            for (TickEvent.Phase phase : TickEvent.Phase.values()) RandomEncounter.onPlayerTick(new TickEvent.PlayerTickEvent(phase, player));
        }
    }

    private void kill() {
        if (world.entities.isEmpty()) throw new IllegalStateException("no mob is left");
        // Removes the oldest spawned mob before the death event, so the handler sees a world
        // without it. The cast needs every entity to be a LivingEntity.
        LivingEntity mob = (LivingEntity) world.entities.remove(0);
        System.out.println(mob + " died");
        RandomEncounter.onMobDeath(new LivingDeathEvent(mob));
    }

    /**
     * Reads stdin line by line until end of input.
     */
    public static void main(String[] args) {
        Server server = new Server();
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) server.run(input.nextLine());
    }
}
