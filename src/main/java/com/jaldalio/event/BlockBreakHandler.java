/*
 * Cancels a block-break event on the server side whenever HorrorSavedData reports the finale
 * active or the cursed state. The saved data is read afresh on each break, so a state change takes
 * effect on the next break.
 */
package com.jaldalio.event;

import com.jaldalio.data.HorrorSavedData;

import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "jaldalio")
public class BlockBreakHandler {

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (event.getPlayer().m_9236_().f_46443_) return;

        HorrorSavedData data = HorrorSavedData.get(event.getPlayer().m_20194_());

        // Desabilita quebra durante o Final ou estado Amaldiçoado
        if (data.isFinaleActive() || data.isCursed()) {
            event.setCanceled(true);
        }
    }
}
