/*
 * A stationary, invulnerable mob that only turns to face nearby players. It removes itself after
 * about ten seconds, or as soon as a player looks straight at it and a visibility check passes.
 * Both the age count and the look test run in its tick, on the server side only.
 */
package com.jaldalio.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class DoppelgangerEntity extends PathfinderMob {
    private int ageTicks = 0;

    public DoppelgangerEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
        this.m_20242_(false);
        // Make it invulnerable
        this.m_20331_(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D) // 10 hearts, but don't care about damage
                .m_22268_(Attributes.f_22279_, 0.0D); // Does not move
    }

    @Override
    protected void m_8099_() {
        // Simple goal: just always look at nearby players
        this.f_21345_.m_25352_(1, new LookAtPlayerGoal(this, Player.class, 100.0F, 1.0F));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Client copies stop here, so aging and removal are decided once, on the server.
        if (this.m_9236_().f_46443_) return;

        ageTicks++;

        // Disappear after 10 seconds (200 ticks) or if looked at
        if (ageTicks > 200) {
            this.m_146870_(); // Remove
            return;
        }

        // Check if anyone is looking at it
        for (Player player : this.m_9236_().m_6907_()) {
            // Both vectors are unit length, so their dot product is the cosine of the angle
            // between the player's view and the line from the player's eyes to this entity's eyes.
            Vec3 viewVector = player.m_20252_(1.0F).m_82541_();
            Vec3 toEntity = new Vec3(
                    this.m_20185_() - player.m_20185_(),
                    this.m_20188_() - player.m_20188_(),
                    this.m_20189_() - player.m_20189_()
            );
            toEntity = toEntity.m_82541_();
            double dot = viewVector.m_82526_(toEntity);
            // 0.996 is an angle of roughly 5 degrees off the view centre, and the following
            // visibility check must also pass before removal.
            if (dot > 0.996D) {
                // If looked at, disappears
                if (player.m_142582_(this)) {
                    this.m_146870_();
                    return;
                }
            }
        }
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    public boolean m_8028_() {
        return false;
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return true;
    }

    @Override
    protected boolean m_6125_() {
        return false;
    }

    @Override
    public boolean m_6149_() {
        return false;
    }
}
