/*
 * Starts the horror sequence the first time any player right-clicks an item that matches
 * Items.f_42615_ and carries the jaldalio_cursed tag flag. While the saved phase is 0, it moves
 * the phase to 1 and stores the read tick and that player's name in HorrorSavedData. It then
 * announces the player to everyone in chat and sends PhaseUpdatePacket(1, false) to every client.
 * Later uses change nothing, because the phase is no longer 0.
 */
package com.jaldalio.event;

import com.jaldalio.JaldaLio;
import com.jaldalio.data.HorrorSavedData;
import com.jaldalio.network.ModNetwork;
import com.jaldalio.network.PhaseUpdatePacket;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "jaldalio")
public class BookReadHandler {

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        if (event.getLevel().f_46443_) return;

        ItemStack item = event.getItemStack();
        // Verifica se é um livro com a tag específica
        if (item.m_150930_(Items.f_42615_) && item.m_41782_() && item.m_41783_().m_128471_("jaldalio_cursed")) {
            HorrorSavedData data = HorrorSavedData.get(event.getEntity().m_20194_());

            if (data.getCurrentPhase() == 0) {
                // Fase 0 -> 1: Primeira leitura pode vir de QUALQUER player
                data.setCurrentPhase(1);
                data.setBookReadTick(event.getLevel().m_46467_());
                data.setCursedPlayerName(event.getEntity().m_6302_());

                // Broadcast: mensagem de entrada enviada a todos os players
                Component joinMsg = Component.m_237110_("jaldalio.chat.player_joined", event.getEntity().m_6302_());
                event.getEntity().m_20194_().m_6846_().m_240416_(joinMsg, false);
                ModNetwork.sendToAllPlayers(event.getEntity().m_20194_(), new PhaseUpdatePacket(1, false));
                JaldaLio.LOGGER.info("Horror Phase 1 started by " + event.getEntity().m_6302_());
            }
        }
    }
}
