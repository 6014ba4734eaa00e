// Stand-in for the game: an integrated single-player game (server and client in one JVM) with the mod loaded, driven by lines of input.
package net.minecraft.client.main;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.locale.Language;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.PackType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.client.gui.ModListScreen;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.moddiscovery.ModInfo;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class Main {
    private static final Map<String, EntityType<?>> SPAWNABLE = Map.of("cow", EntityType.COW, "zombie", EntityType.ZOMBIE,
            "villager", EntityType.VILLAGER, "trader", EntityType.WANDERING_TRADER);
    public final Minecraft client = new Minecraft();
    public final MinecraftServer server;
    public final ServerPlayer dev;
    private final ServerLevel level;
    private double walkX, walkZ;

    static {
        System.setProperty("java.awt.headless", "true");
        System.setProperty("org.apache.logging.log4j.level", "INFO");
    }

    /**
     * Reads verbs from standard input, one per line, instead of parsing launch options and opening
     * a window as the game does.
     */
    public static void main(String[] args) throws Exception {
        Main game = new Main(Path.of(args.length > 0 ? args[0] : "run/world"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && game.run(line); line = in.readLine()) { }
        game.quit();
    }

    public Main(Path world) throws Exception {
        // Assigns a fresh bus, while in Forge EVENT_BUS is a final field built once.
        MinecraftForge.EVENT_BUS = new IEventBus();
        IEventBus modBus = new IEventBus();
        for (ModInfo mod : ModList.load().getMods()) {
            Language.load(mod.getModId());
            if (mod.getFile() == null) continue;
            Path root = mod.getFile().findResource();
            List<Class<?>> classes = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    String name = root.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                    // Loads every class of the mod file outside the game's own packages without
                    // initializing it, whereas FML reads annotations from bytecode without loading
                    // classes.
                    if (!name.matches("(net\\.minecraft(forge)?|com\\.mojang)\\..*")) classes.add(Class.forName(name, false, Main.class.getClassLoader()));
                }
            }
            for (Class<?> c : classes) {
                if (c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(mod.getModId())) {
                    FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext(modBus);
                    c.getConstructor().newInstance();
                }
            }
            for (Class<?> c : classes) {
                Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
                }
            }
        }
        // Posts a single RegisterEvent, where Forge posts one for each registry.
        modBus.post(new RegisterEvent());
        modBus.post(new EntityAttributeCreationEvent());
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        modBus.post(setup);
        setup.runWork();
        modBus.post(new EntityRenderersEvent.RegisterRenderers(client.renderers));
        for (PackType type : PackType.values()) {
            AddPackFindersEvent finders = new AddPackFindersEvent(type);
            modBus.post(finders);
            finders.sources.forEach(source -> source.m_7686_(pack -> System.out.println("[pack] " + pack)));
        }
        server = new MinecraftServer(world);
        ServerLifecycleHooks.currentServer = server;
        level = server.m_129880_(Level.f_46428_);
        dev = new ServerPlayer(level, "Dev");
        dev.m_6034_(0.5, 64, 0.5);
        server.m_6846_().add(dev);
    }

    public boolean run(String line) throws Exception {
        String[] w = line.trim().split(" +");
        boolean online = server.m_6846_().m_11314_().contains(dev);
        if (line.startsWith("/") && !online) System.out.println("[error] Dev is not logged in");
        else if (line.startsWith("/")) command(dev, line.substring(1), dev.permissionLevel);
        else switch (w[0]) {
            case "console" -> command(null, line.substring(line.indexOf('/') + 1), 4);
            case "op" -> dev.permissionLevel = Integer.parseInt(w[1]);
            case "tick" -> {
                for (int i = Integer.parseInt(w[1]); i > 0; i--) tick();
            }
            case "goto" -> dev.m_6034_(Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]));
            case "walk" -> {
                walkX = Double.parseDouble(w[1]);
                walkZ = Double.parseDouble(w[2]);
            }
            case "look" -> dev.lookAt(Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]));
            case "take" -> {
                if (level.m_7702_(pos(w, 1)) instanceof ChestBlockEntity chest) {
                    dev.hand = chest.getItem(Integer.parseInt(w[4]));
                    chest.m_6836_(Integer.parseInt(w[4]), ItemStack.EMPTY);
                    System.out.println("[take] " + dev.hand);
                } else System.out.println("[error] no chest there");
            }
            case "use" -> {
                if (!MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(dev, dev.hand))
                        && dev.hand.m_150930_(Items.f_42615_) && dev.hand.m_41782_()) {
                    CompoundTag book = dev.hand.m_41783_();
                    Component page = Component.Serializer.fromJson(((ListTag) book.get("pages")).get(0).toString());
                    System.out.println("[book] " + book.m_128461_("title") + " by " + book.m_128461_("author") + ": " + page.getString());
                }
            }
            case "sleep" -> {
                PlayerSleepInBedEvent sleep = new PlayerSleepInBedEvent(dev);
                MinecraftForge.EVENT_BUS.post(sleep);
                System.out.println(sleep.getResultStatus() == null ? "[sleep] Dev sleeps" : "[sleep] refused " + sleep.getResultStatus());
            }
            case "place" -> {
                BlockState state = Block.BY_NAME.get(w[1]).m_49966_();
                BlockPos pos = pos(w, 2);
                // The event is posted before the block is set, while Forge places the block first
                // and then restores the old one if the event is cancelled.
                if (MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, state, dev))) System.out.println("[block] place refused");
                else set(pos, state);
            }
            case "break" -> {
                if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos(w, 1), level.m_8055_(pos(w, 1)), dev))) System.out.println("[block] break refused");
                else set(pos(w, 1), Blocks.f_50016_.m_49966_());
            }
            case "spawn" -> {
                Entity entity = SPAWNABLE.get(w[1]).m_20615_(level);
                entity.m_6034_(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
                level.m_7967_(entity);
            }
            case "entities" -> {
                for (Entity e : level.entities) {
                    if (e instanceof Mob mob) {
                        System.out.printf("[entity] %s %.1f %.1f %.1f yaw %.0f goals %s targets %s%s%n", e.type.id, e.x, e.y, e.z, e.yRot,
                                mob.f_21345_.m_148105_(), mob.f_21346_.m_148105_(), e.invulnerable ? " invulnerable" : "");
                    }
                }
            }
            case "block" -> {
                System.out.println("[block] " + w[1] + " " + w[2] + " " + w[3] + " " + level.m_8055_(pos(w, 1)).getBlock().name);
                if (level.m_7702_(pos(w, 1)) instanceof ChestBlockEntity chest) {
                    for (int slot = 0; slot < 27; slot++) {
                        if (chest.getItem(slot) != ItemStack.EMPTY) System.out.println("[block] slot " + slot + " " + chest.getItem(slot));
                    }
                }
            }
            case "screen" -> client.screenshot(Path.of(w[1]));
            case "mods" -> {
                ModListScreen screen = new ModListScreen(ModList.get().getMods());
                MinecraftForge.EVENT_BUS.post(new ScreenEvent.Init.Post(screen));
                System.out.println("[mods] " + String.join(" ", screen.listedIds()));
            }
            case "logout" -> {
                if (online) server.m_6846_().remove(dev);
            }
            case "login" -> {
                if (!online) server.m_6846_().add(dev);
            }
            case "quit" -> {
                return false;
            }
            default -> System.out.println("[error] unknown verb " + w[0]);
        }
        return true;
    }

    public void quit() throws IOException {
        if (server.m_6846_().m_11314_().contains(dev)) server.m_6846_().remove(dev);
        server.save();
    }

    private void tick() {
        dev.f_19867_ = dev.f_19787_;
        if (walkX != 0 || walkZ != 0) {
            dev.m_6034_(dev.x + walkX, dev.y, dev.z + walkZ);
            dev.f_19787_ += (float) Math.hypot(walkX, walkZ) * 0.6f;
        }
        // Server and client tick in turn on this one thread, whereas the game runs its integrated
        // server on a thread of its own.
        server.tick();
        client.tick();
    }

    private void command(ServerPlayer player, String command, int permissionLevel) {
        try {
            System.out.println("[result] " + server.dispatcher.execute(command, new CommandSourceStack(player, server, permissionLevel)));
        } catch (CommandSyntaxException e) {
            System.out.println("[error] " + e.getMessage());
        }
    }

    private void set(BlockPos pos, BlockState state) {
        level.m_7731_(pos, state, 3);
        System.out.println("[block] " + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_() + " " + state.getBlock().name);
    }

    private static BlockPos pos(String[] w, int i) {
        return new BlockPos(Integer.parseInt(w[i]), Integer.parseInt(w[i + 1]), Integer.parseInt(w[i + 2]));
    }
}
