// Stand-in for Minecraft's wandering trader.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

/**
 * Extends PathfinderMob directly; Minecraft's WanderingTrader extends AbstractVillager.
 */
public class WanderingTrader extends PathfinderMob {
    public WanderingTrader(EntityType<WanderingTrader> type, Level level) { super(type, level); }
}
