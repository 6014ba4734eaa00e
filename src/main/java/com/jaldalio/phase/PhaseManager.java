/*
 * Runs a server-side timeline that starts once HorrorSavedData holds a book-read tick and stops
 * once the save is marked cursed. On each end-of-tick pass it measures the time since that read
 * and raises the stored phase to the highest threshold reached. Each rise is broadcast to all
 * players and reapplies AI to loaded mobs. In phase 4 it rolls random sounds and doppelganger
 * spawns. Reaching phase 5 starts the finale, a script driven by a persisted counter that moves
 * once per server tick and ends by setting the curse flag and disconnecting the target player.
 */
package com.jaldalio.phase;

import com.jaldalio.JaldaLio;
import com.jaldalio.ModEntities;
import com.jaldalio.data.HorrorSavedData;
import com.jaldalio.entity.DoppelgangerEntity;
import com.jaldalio.event.MobAIHandler;
import com.jaldalio.network.HorrorEffectPacket;
import com.jaldalio.network.ModNetwork;
import com.jaldalio.network.PhaseUpdatePacket;
import com.jaldalio.structure.IndevHouseBuilder;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class PhaseManager {

    /**
     * One generator is shared by the phase-4 rolls and the spawn placement.
     */
    private static final Random RANDOM = new Random();

    // Phase time thresholds in ticks (20 ticks/sec)
    public static final long PHASE_1_TICKS = 0L;
    /**
     * Thresholds count from the book-read tick, not from world start: 120000 ticks / 20 = 6000
     * seconds, which is the 100 minutes noted.
     */
    public static final long PHASE_2_TICKS = 120000L;   // 100 min
    public static final long PHASE_3_TICKS = 240000L;   // 200 min
    public static final long PHASE_4_TICKS = 432000L;   // 360 min
    public static final long PHASE_5_TICKS = 600000L;   // 500 min

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // ServerTickEvent fires at both START and END of every tick, so without this filter the
        // logic would run twice per tick, doubling the finale's speed and the phase-4 odds.
        if (event.phase != TickEvent.Phase.END) return;

        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) return;

        HorrorSavedData data = HorrorSavedData.get(server);

        // A book-read tick of -1 means no book has been read yet. Once cursed, the whole timeline
        // stops, and this is also how the finale ends after its last step.
        if (data.getBookReadTick() == -1 || data.isCursed()) return;

        long currentTick = server.m_129880_(Level.f_46428_).m_46467_();
        // For example, a book read at game time 1000 gives elapsed 120000 at game time 121000,
        // which reaches phase 2.
        long elapsed = currentTick - data.getBookReadTick();
        // This keeps the value from before this tick's advancement, so phase-4 handling below
        // begins on the tick after the phase becomes 4.
        int currentPhase = data.getCurrentPhase();

        // Don't advance if finale is already running
        if (currentPhase < 5 && !data.isFinaleActive()) {
            // Check phase advancement
            int newPhase = currentPhase;
            // The thresholds are checked highest first, so the phase can jump several steps at
            // once: elapsed 250000 with stored phase 1 gives 3 and skips 2. The newPhase >
            // currentPhase check below means the phase never goes down.
            if (elapsed >= PHASE_5_TICKS) newPhase = 5;
            else if (elapsed >= PHASE_4_TICKS) newPhase = 4;
            else if (elapsed >= PHASE_3_TICKS) newPhase = 3;
            else if (elapsed >= PHASE_2_TICKS) newPhase = 2;

            if (newPhase > currentPhase) {
                data.setCurrentPhase(newPhase);
                // The false flag marks an ordinary advance; the finale's last step sends phase 5
                // with true.
                ModNetwork.sendToAllPlayers(server, new PhaseUpdatePacket(newPhase, false));
                JaldaLio.LOGGER.info("Advanced to horror phase " + newPhase);

                // Apply phase-specific AI to all loaded mobs
                for (ServerLevel lvl : server.m_129785_()) {
                    // Only entities loaded at the moment of the advance get the new phase AI here.
                    for (Entity entity : lvl.m_8583_()) {
                        if (entity instanceof Mob mob) {
                            MobAIHandler.applyPhaseAI(mob, newPhase);
                        }
                    }
                }

                // Phase 5: start finale
                if (newPhase == 5) {
                    // isFinaleActive is read again below, so the finale's counter value 0 runs in
                    // this same server tick.
                    data.setFinaleActive(true);
                    data.setFinaleTickCounter(0);
                }
            }
        }

        // Phase 4: Doppelgänger spawning
        if (currentPhase == 4 && !data.isFinaleActive()) {
            handlePhase4(server);
        }

        // Finale: execute as tick sequence
        if (data.isFinaleActive()) {
            handleFinale(server, data);
        }
    }

    /**
     * Each call makes fresh independent rolls. A hit acts on every online player at once, not on a
     * single player.
     */
    private static void handlePhase4(MinecraftServer server) {
        // Horror effects: rare, ~1 per 10 seconds across all players
        if (RANDOM.nextInt(200) == 0) { // 1/200 per tick = ~1 per 10 sec at 20 TPS
            for (ServerPlayer player : server.m_6846_().m_11314_()) {
                // Randomly pick one of two horror effects
                if (RANDOM.nextBoolean()) {
                    ModNetwork.sendToPlayer(player, new HorrorEffectPacket(HorrorEffectPacket.PLAY_MINING, 1.0f));
                } else {
                    ModNetwork.sendToPlayer(player, new HorrorEffectPacket(HorrorEffectPacket.PLAY_CAVE, 1.0f));
                }
            }
        }

        // Spawn doppelgänger entity: rare
        if (RANDOM.nextInt(600) == 0) { // ~1 per 30 seconds
            // At 1/600 per tick (about one hit every 30 seconds at 20 ticks per second), each hit
            // spawns one doppelganger for every online player.
            for (ServerPlayer player : server.m_6846_().m_11314_()) {
                spawnDoppelganger(player);
            }
        }
    }

    /**
     * Places one doppelganger on the surface, in a ring 60 to 80 blocks from the player, in the
     * player's own level.
     */
    public static void spawnDoppelganger(ServerPlayer player) {
        ServerLevel level = player.m_284548_();

        // Spawn at a random offset from the player (60-80 blocks)
        double angle = RANDOM.nextDouble() * Math.PI * 2;
        // For example, angle 0 and a roll of 0.5 give distance 70, so a player at x 100, z 50 gets
        // x 170, z 50.
        double distance = 60 + RANDOM.nextDouble() * 20;
        double x = player.m_20185_() + Math.cos(angle) * distance;
        double z = player.m_20189_() + Math.sin(angle) * distance;

        // Only x and z of this first position matter; the heightmap lookup below replaces its y.
        BlockPos spawnPos = new BlockPos((int) x, player.m_146904_(), (int) z);
        // Find ground level
        int y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING, spawnPos.m_123341_(), spawnPos.m_123343_());
        spawnPos = new BlockPos(spawnPos.m_123341_(), y, spawnPos.m_123343_());

        DoppelgangerEntity doppelganger = ModEntities.DOPPELGANGER.get().m_20615_(level);
        // Entity creation can return null, and in that case nothing spawns.
        if (doppelganger != null) {
            // Adding 0.5 centers the entity on the block column.
            doppelganger.m_6034_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5);
            level.m_7967_(doppelganger);
        }
    }

    /**
     * The counter is read before it is incremented, so the first call sees 0. Each branch of the
     * chain matches exactly one counter value or a fixed set of them, so every step runs once and
     * in order. The last step comes at 620 ticks, about 31 seconds after the start.
     */
    private static void handleFinale(MinecraftServer server, HorrorSavedData data) {
        int tick = data.getFinaleTickCounter();
        data.incrementFinaleCounter();

        // If the fallback target is used, its name is written back so that later steps keep acting
        // on the same player.
        ServerPlayer target = server.m_6846_().m_11255_(data.getCursedPlayerName());
        if (target == null) {
            // If cursed player offline, pick the first online player
            if (server.m_6846_().m_11314_().isEmpty()) return;
            target = server.m_6846_().m_11314_().get(0);
            data.setCursedPlayerName(target.m_6302_());
        }

        if (tick == 0) {
            // Step 1: opening effect
            ModNetwork.sendToPlayer(target, new HorrorEffectPacket(HorrorEffectPacket.SCREEN_FLASH, 1.0f));

        } else if (tick == 20) {
            // Step 2: Build trap, move the player into it and apply a lasting effect
            BlockPos housePos = data.getHousePos();
            // The trap is built and the player is moved only when a house position is stored; the
            // effect below is applied either way.
            ServerLevel houseLevel = server.m_129880_(Level.f_46428_);
            if (houseLevel != null && housePos != null) {
                IndevHouseBuilder.buildFinalTrap(houseLevel, housePos);
                // Offsets 3.5, 1, 3.5 place the player at the center of the trap's 5 by 5
                // interior, standing on its floor layer.
                target.m_8999_(houseLevel, housePos.m_123341_() + 3.5, housePos.m_123342_() + 1, housePos.m_123343_() + 3.5, 0, 0);
            }
            // Effect for 100000 ticks at maximum amplifier
            target.m_7292_(new MobEffectInstance(
                    MobEffects.f_19599_, 100000, 255, false, false));

        } else if (tick == 40) {
            // Step 3
            ModNetwork.sendToPlayer(target, new HorrorEffectPacket(HorrorEffectPacket.PLAY_BREATHING, 1.0f));

        } else if (tick == 140) {
            // Step 4
            ModNetwork.sendToPlayer(target, new HorrorEffectPacket(HorrorEffectPacket.PLAY_MINING, 1.0f));

        } else if (tick == 240) {
            // Step 5
            ModNetwork.sendToPlayer(target, new HorrorEffectPacket(HorrorEffectPacket.PLAY_CAVE, 1.0f));

        } else if (tick == 340) {
            // Step 6
            ModNetwork.sendToPlayer(target, new HorrorEffectPacket(HorrorEffectPacket.PLAY_CACOPHONY, 1.0f));

        } else if (tick >= 440 && tick <= 540 && (tick - 440) % 25 == 0) {
            // Step 7: effect with rising intensity
            ModNetwork.sendToPlayer(target, new HorrorEffectPacket(HorrorEffectPacket.SCREEN_DARK, (tick - 440) / 100.0f));

        } else if (tick == 560) {
            // Step 8: final effects at full intensity
            ModNetwork.sendToPlayer(target, new HorrorEffectPacket(HorrorEffectPacket.STOP_ALL_SOUNDS, 1.0f));
            // This is full intensity again, matching where step 7 ends. Step 7 fires at 440, 465,
            // 490, 515 and 540, and (tick - 440) / 100 gives 0, 0.25, 0.5, 0.75 and 1.0.
            ModNetwork.sendToPlayer(target, new HorrorEffectPacket(HorrorEffectPacket.SCREEN_DARK, 1.0f));

        } else if (tick == 570) {
            // Step 8b: "Player Left" fake message
            server.m_6846_().m_240416_(
                    Component.m_237110_("jaldalio.chat.player_left", target.m_6302_()), false);

        } else if (tick >= 580 && tick <= 600 && tick % 5 == 0) {
            // Step 9: Rapid-fire effects + corrupted chat messages
            ModNetwork.sendToPlayer(target, new HorrorEffectPacket(HorrorEffectPacket.GLITCH, 1.0f));
            // Step 9 matches 580, 585, 590, 595 and 600, so the target gets this message five
            // times.
            target.m_213846_(Component.m_237113_("§c§kERR0R_C0RRUPT_LEVEL_D4T_§4§kNULL"));

        } else if (tick == 620) {
            // Step 10: Kick
            data.setCursed(true);
            // The curse flag set just above makes onServerTick return early from the next tick on,
            // so the counter stops and no later finale step can run.
            ModNetwork.sendToAllPlayers(server, new PhaseUpdatePacket(5, true));
            Component kickMessage = Component.m_237110_("jaldalio.kick.message", target.m_6302_());
            // The target is disconnected with a translated message that carries their name.
            target.f_8906_.m_9942_(kickMessage);
        }
    }
}
