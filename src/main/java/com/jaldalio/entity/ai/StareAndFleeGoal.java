/*
 * Makes a mob stare at the nearest player for a few seconds and then run away. A small state
 * machine drives it: state is 0 idle, 1 staring or 2 fleeing, and ticksLeft counts down the
 * current state. The goal holds the move and look flags while active, and stop clears the state
 * and target so the next start picks a fresh player.
 */
package com.jaldalio.entity.ai;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class StareAndFleeGoal extends Goal {
    private final Mob mob;
    private Player targetPlayer;
    private int state; // 0 = none, 1 = staring, 2 = fleeing
    private int ticksLeft;
    private Vec3 fleeTarget;

    public StareAndFleeGoal(Mob mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        // A nonzero state keeps the goal eligible without repeating the player search.
        if (this.state != 0) return true;

        Player nearest = this.mob.m_9236_().m_45930_(this.mob, 16.0D);
        if (nearest != null && nearest.m_6084_() && !nearest.m_5833_()) {
            this.targetPlayer = nearest;
            return true;
        }
        return false;
    }

    @Override
    public void m_8056_() {
        this.state = 1; // Start staring
        // The random part is 0 to 39, so staring lasts 40 to 79 ticks.
        this.ticksLeft = 40 + this.mob.m_217043_().m_188503_(40); // Stare for 2-4 seconds
        this.mob.m_21573_().m_26573_(); // stop moving
    }

    @Override
    public void m_8037_() {
        if (this.targetPlayer == null || !this.targetPlayer.m_6084_()) {
            this.state = 0;
            return;
        }

        if (this.state == 1) {
            // Look directly at player
            this.mob.m_21563_().m_24960_(this.targetPlayer, 30.0F, 30.0F);
            this.ticksLeft--;

            if (this.ticksLeft <= 0) {
                this.state = 2; // Start fleeing
                this.ticksLeft = 200; // Flee for up to 10 seconds
                // Calculate flee direction away from player
                Vec3 dir = this.mob.m_20182_().m_82546_(this.targetPlayer.m_20182_()).m_82541_();
                // Example: a mob at (0, 64, 0) and a player at (3, 64, 4) give direction (-0.6, 0,
                // -0.8) and a target at (-9.6, 64, -12.8), 16 blocks straight away.
                this.fleeTarget = this.mob.m_20182_().m_82549_(dir.m_82490_(16.0D));
            }
        } else if (this.state == 2) {
            // Move away from player until timeout
            if (this.mob.m_21573_().m_26571_()) {
                Vec3 dir = this.mob.m_20182_().m_82546_(this.targetPlayer.m_20182_()).m_82541_();
                this.fleeTarget = this.mob.m_20182_().m_82549_(dir.m_82490_(16.0D));

                this.mob.m_21573_().m_26519_(this.fleeTarget.f_82479_,
                                       this.fleeTarget.f_82480_,
                                       this.fleeTarget.f_82481_, 1.2D);
            }

            this.ticksLeft--;
            if (this.ticksLeft <= 0) {
                this.state = 0; // Stop
            }
        }
    }

    @Override
    public boolean m_8045_() {
        return this.state != 0 && this.targetPlayer != null && this.targetPlayer.m_6084_();
    }

    @Override
    public void m_8041_() {
        this.state = 0;
        this.targetPlayer = null;
    }
}
