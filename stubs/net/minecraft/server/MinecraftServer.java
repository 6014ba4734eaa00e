// Stand-in for Minecraft's integrated server: one overworld (its game time kept in the world folder), the player
// list, the tick count and queued tasks.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    private final ServerLevel overworld;
    private final Path timeFile;
    private final PlayerList playerList = new PlayerList();
    private final List<TickTask> tasks = new ArrayList<>();
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private int tickCount;

    public MinecraftServer(Path world) throws IOException {
        overworld = new ServerLevel(this, new DimensionDataStorage(world.resolve("data")));
        timeFile = world.resolve("gametime");
        if (Files.exists(timeFile)) overworld.gameTime = Long.parseLong(Files.readString(timeFile));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    public Iterable<ServerLevel> m_129785_() { return List.of(overworld); }

    public ServerLevel m_129880_(ResourceKey<Level> dimension) { return dimension == Level.f_46428_ ? overworld : null; }

    public int m_129921_() { return tickCount; }

    public PlayerList m_6846_() { return playerList; }

    public void m_6937_(TickTask task) { tasks.add(task); }

    public void tick() {
        tickCount++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        overworld.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        // As the game's server with time to spare between ticks: every queued task, whatever tick it names.
        for (TickTask task : List.copyOf(tasks)) {
            tasks.remove(task);
            task.run();
        }
    }

    /**
     * The game keeps game time in level.dat rather than in a file of its own.
     */
    public void save() throws IOException {
        overworld.m_8895_().save();
        Files.createDirectories(timeFile.getParent());
        Files.writeString(timeFile, Long.toString(overworld.gameTime));
    }
}
