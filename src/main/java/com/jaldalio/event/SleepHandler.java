/*
 * Refuses sleep on the server from phase 4 onwards. The bed event gets OTHER_PROBLEM as its
 * result, the player receives the jaldalio.sleep.denied message, and only that player is sent a
 * SLEEP_DENIED HorrorEffectPacket with intensity 1.0.
 */
package com.jaldalio.event;

import com.jaldalio.data.HorrorSavedData;
import com.jaldalio.network.HorrorEffectPacket;
import com.jaldalio.network.ModNetwork;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "jaldalio")
public class SleepHandler {

    @SubscribeEvent
    public static void onPlayerSleep(PlayerSleepInBedEvent event) {
        if (event.getEntity().m_9236_().f_46443_) return;

        HorrorSavedData data = HorrorSavedData.get(event.getEntity().m_20194_());
        // Below phase 4 the event is left as it is, so the usual sleep rules apply.
        if (data.getCurrentPhase() >= 4) {
            event.setResult(Player.BedSleepingProblem.OTHER_PROBLEM);
            // Avisa o jogador que não pode dormir
            event.getEntity().m_5661_(Component.m_237115_("jaldalio.sleep.denied"), true);
            // O cliente mostra o texto na tela até o timer acabar
            ModNetwork.sendToPlayer((ServerPlayer) event.getEntity(), new HorrorEffectPacket(HorrorEffectPacket.SLEEP_DENIED, 1.0f));
        }
    }
}
