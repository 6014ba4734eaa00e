/*
 * Registers an operator-only "indev" command tree with four subcommands: place the house, force a
 * phase, spawn a doppelganger for the calling player, and wipe progress. Every handler reads or
 * writes the single HorrorSavedData held by the overworld, so changes persist and reach the phase
 * logic. Forcing a phase also re-applies phase AI to loaded mobs, and phase changes and resets are
 * pushed to every client with a PhaseUpdatePacket. Handlers return 1 on success and 0 when a
 * player is needed but the source has none.
 */
package com.jaldalio.command;

import com.jaldalio.data.HorrorSavedData;
import com.jaldalio.event.MobAIHandler;
import com.jaldalio.network.ModNetwork;
import com.jaldalio.network.PhaseUpdatePacket;
import com.jaldalio.phase.PhaseManager;
import com.jaldalio.structure.IndevHouseBuilder;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class IndevCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Each subcommand calls its own handler, and the integer argument type limits phase_num to
        // 0 through 5, so setPhase never sees an out-of-range phase.
        dispatcher.register(Commands.m_82127_("indev")
                .requires(source -> source.m_6761_(2)) // Require OP level 2
                .then(Commands.m_82127_("spawn_house")
                        .executes(context -> spawnHouse(context)))
                .then(Commands.m_82127_("phase")
                        .then(Commands.m_82129_("phase_num", IntegerArgumentType.integer(0, 5))
                                .executes(context -> setPhase(context))))
                .then(Commands.m_82127_("trigger_doppelganger")
                        .executes(context -> triggerDoppelganger(context)))
                .then(Commands.m_82127_("reset")
                        .executes(context -> resetHorror(context)))
        );
    }

    private static int spawnHouse(CommandContext<CommandSourceStack> context) {
        // A null player makes the command do nothing and return 0, since both placement and the
        // saved-data lookup start from the player.
        ServerPlayer player = context.getSource().m_230896_();
        if (player != null) {
            ServerLevel level = player.m_284548_();

            // Find some suitable surface near the player
            BlockPos spawnPos = IndevHouseBuilder.findSuitableSurface(level, player.m_20183_(), 10, 30);
            // When no surface is found, the house goes at the player's block offset by (10, 0, 0),
            // at the same height and with no surface check.
            BlockPos finalSpawnPos = spawnPos != null ? spawnPos : player.m_20183_().m_7918_(10, 0, 0);

            IndevHouseBuilder.buildHouse(level, finalSpawnPos.m_7494_());

            HorrorSavedData data = HorrorSavedData.get(player.m_20194_());
            // The stored position is the same one passed to buildHouse, so the saved house
            // location matches the placed structure; the chat message reports finalSpawnPos
            // instead.
            data.setHousePos(finalSpawnPos.m_7494_());
            data.setHouseBuilt(true);

            context.getSource().m_288197_(() -> Component.m_237110_("jaldalio.command.house_spawned", finalSpawnPos.toString()), true);
            return 1;
        }
        return 0;
    }

    /**
     * Sets the phase (0 to 5, enforced by the argument) and backdates bookReadTick so that
     * currentTick (the overworld's game time) minus bookReadTick equals the phase's offset.
     * Example: phase 2 at game time 500000 stores 380000, giving an elapsed 120000.
     */
    private static int setPhase(CommandContext<CommandSourceStack> context) {
        int phase = IntegerArgumentType.getInteger(context, "phase_num");
        HorrorSavedData data = HorrorSavedData.get(context.getSource().m_81377_());

        data.setCurrentPhase(phase);

        // Adjust book read tick to simulate total elapsed time in that phase
        long currentTick = context.getSource().m_81377_().m_129880_(Level.f_46428_).m_46467_();
        long offset = 0;
        if (phase == 1) offset = PhaseManager.PHASE_1_TICKS;
        else if (phase == 2) offset = PhaseManager.PHASE_2_TICKS;
        else if (phase == 3) offset = PhaseManager.PHASE_3_TICKS;
        else if (phase == 4) offset = PhaseManager.PHASE_4_TICKS;
        else if (phase == 5) offset = PhaseManager.PHASE_5_TICKS;

        // For phase 0 this briefly stores the current tick, which the branch below replaces with
        // -1.
        data.setBookReadTick(currentTick - offset);

        // If reset to 0, clear book read tick too
        if (phase == 0) {
            data.setBookReadTick(-1L);
            data.setFinaleActive(false);
        } else if (phase == 5) {
            // Only phase 5 starts the finale, with its counter at zero; phases 1 to 4 leave both
            // finale fields untouched.
            data.setFinaleActive(true);
            data.setFinaleTickCounter(0);
        }

        // Apply AI to currently spawned mobs across all levels
        for (ServerLevel lvl : context.getSource().m_81377_().m_129785_()) {
            // Only entities loaded at this moment are visited, and each Mob gets the AI for the
            // new phase, phase 0 included.
            for (Entity entity : lvl.m_8583_()) {
                if (entity instanceof Mob mob) {
                    MobAIHandler.applyPhaseAI(mob, phase);
                }
            }
        }

        // Sync to clients
        ModNetwork.sendToAllPlayers(context.getSource().m_81377_(), new PhaseUpdatePacket(phase, false));

        context.getSource().m_288197_(() -> Component.m_237110_("jaldalio.command.phase_set", phase), true);
        return 1;
    }

    private static int triggerDoppelganger(CommandContext<CommandSourceStack> context) {
        ServerPlayer player = context.getSource().m_230896_();
        if (player != null) {
            // The spawn is handed to PhaseManager with the calling player; without a player the
            // command returns 0.
            PhaseManager.spawnDoppelganger(player);
            context.getSource().m_288197_(() -> Component.m_237115_("jaldalio.command.doppelganger_spawned"), true);
            return 1;
        }
        return 0;
    }

    private static int resetHorror(CommandContext<CommandSourceStack> context) {
        HorrorSavedData data = HorrorSavedData.get(context.getSource().m_81377_());
        // resetAll clears progress but keeps the stored house position; unlike setPhase, no mob AI
        // is re-applied here.
        data.resetAll();

        // Sync to clients
        ModNetwork.sendToAllPlayers(context.getSource().m_81377_(), new PhaseUpdatePacket(0, false));

        context.getSource().m_288197_(() -> Component.m_237115_("jaldalio.command.reset"), true);
        return 1;
    }
}
