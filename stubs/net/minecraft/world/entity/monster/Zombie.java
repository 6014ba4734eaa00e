// Stand-in for Minecraft's zombie: it targets the nearest player, as in the game.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Zombie extends Monster {
    public Zombie(EntityType<Zombie> type, Level level) { super(type, level); }

    /**
     * Only the player goal is added; Minecraft's zombie also targets villagers, iron golems and
     * turtles.
     */
    protected void m_8099_() { f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true)); }
}
