/*
 * Once the saved horror phase is 4 or higher, refuses torch placements by players and plays the
 * mod's extinguish sound where the torch would have gone. Forge calls the static handler for every
 * entity block placement. Placers that are not players, and placements where
 * player.m_9236_().f_46443_ is set, return before the saved data is read.
 */
package com.jaldalio.event;

import com.jaldalio.ModSounds;
import com.jaldalio.data.HorrorSavedData;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "jaldalio")
public class TorchHandler {

    @SubscribeEvent
    public static void onTorchPlace(BlockEvent.EntityPlaceEvent event) {
        if (!(event.getEntity() instanceof Player player) || player.m_9236_().f_46443_) return;

        HorrorSavedData data = HorrorSavedData.get(player.m_20194_());

        // A partir da fase 4 as tochas se apagam ao serem colocadas
        if (data.getCurrentPhase() >= 4
                && (event.getPlacedBlock().m_60713_(Blocks.f_50081_) || event.getPlacedBlock().m_60713_(Blocks.f_50082_))) {
            // Cancelling leaves the target block unchanged (FinaleTest finds air there). The sound
            // is still played at event.getPos().
            event.setCanceled(true);
            player.m_9236_().m_5594_(null, event.getPos(), ModSounds.TORCH_EXTINGUISH.get(), SoundSource.BLOCKS, 1.0f, 1.0f);
        }
    }
}
