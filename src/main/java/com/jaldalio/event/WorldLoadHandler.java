package com.jaldalio.event;

import com.jaldalio.JaldaLio;
import com.jaldalio.ModSounds;
import com.jaldalio.data.HorrorSavedData;
import com.jaldalio.network.ModNetwork;
import com.jaldalio.network.PhaseUpdatePacket;
import com.jaldalio.structure.IndevHouseBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber(modid = "jaldalio")
public class WorldLoadHandler {

    // The server runs a queued TickTask as soon as it has time, whatever its tick, so each kick
    // waits here, by player, until its tick comes.
    private static final Map<ServerPlayer, TickTask> PENDING_KICKS = new HashMap<>();

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        for (ServerPlayer player : List.copyOf(PENDING_KICKS.keySet())) {
            // A kick whose player has left, or whose server has stopped, is dropped.
            if (!server.m_6846_().m_11314_().contains(player)) PENDING_KICKS.remove(player);
            else if (PENDING_KICKS.get(player).m_136254_() <= server.m_129921_()) server.m_6937_(PENDING_KICKS.remove(player));
        }
    }

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            HorrorSavedData data = HorrorSavedData.get(player.m_20194_());

            // Sincroniza o estado atual com o jogador que acabou de logar
            ModNetwork.sendToPlayer(player, new PhaseUpdatePacket(data.getCurrentPhase(), data.isCursed()));

            if (data.isCursed()) {
                // Toca som de respiração pesada na posição do player
                player.m_9236_().m_5594_(null, player.m_20183_(), ModSounds.HEAVY_BREATHING.get(), SoundSource.MASTER, 1.0f, 1.0f);

                // Agenda o kick para 3 segundos depois da entrada (60 ticks)
                PENDING_KICKS.put(player, new TickTask(player.m_20194_().m_129921_() + 60, () -> {
                    // The lambda reads data when the task runs 60 ticks later, so the message uses
                    // the cursed name stored at that moment.
                    Component msg = Component.m_237110_("jaldalio.kick.message", data.getCursedPlayerName());
                    player.f_8906_.m_9942_(msg);
                }));
            } else {
                // Build indev house se ainda não foi construída
                if (!data.isHouseBuilt() && player.m_9236_().m_46472_() == Level.f_46428_) {
                    ServerLevel sl = (ServerLevel) player.m_9236_();
                    BlockPos spawnPos = sl.m_220360_();
                    // The search starts at the level's spawn position with bounds 100 and 300; a
                    // null result leaves the flag unset, so the next non-cursed login tries again.
                    BlockPos housePos = IndevHouseBuilder.findSuitableSurface(sl, spawnPos, 100, 300);
                    if (housePos != null) {
                        IndevHouseBuilder.buildHouse(sl, housePos.m_7494_());
                        // The saved position is housePos.m_7494_(), the same value passed to
                        // buildHouse, not the housePos written to the log.
                        data.setHousePos(housePos.m_7494_());
                        data.setHouseBuilt(true);
                        JaldaLio.LOGGER.info("Indev house built at " + housePos);
                    }
                }
            }
        }
    }
}
