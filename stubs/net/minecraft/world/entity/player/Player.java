// Stand-in for Minecraft's player: a named living entity.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final String name;

    protected Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    public void m_5661_(Component message, boolean actionBar) { }

    public String m_6302_() { return name; }

    /**
     * Eye height is fixed at 1.62 here, while in Minecraft it drops when the player crouches or
     * swims.
     */
    public double m_20188_() { return y + 1.62; }

    public enum BedSleepingProblem { NOT_POSSIBLE_HERE, NOT_POSSIBLE_NOW, TOO_FAR_AWAY, OBSTRUCTED, OTHER_PROBLEM, NOT_SAFE }
}
