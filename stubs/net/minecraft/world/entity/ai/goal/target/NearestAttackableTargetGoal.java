// Stand-in for Minecraft's targeting goal: makes the nearest entity of the class within follow range the mob's target.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> targetType;

    /**
     * mustSee is ignored, so targets behind walls are chosen; in Minecraft it requires line of
     * sight.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this.mob = mob;
        this.targetType = targetType;
    }

    public boolean m_8036_() {
        mob.target = mob.m_9236_().getNearestEntity(targetType, mob, mob.getAttributeValue(Attributes.FOLLOW_RANGE));
        return mob.target != null;
    }

    public void m_8041_() { mob.target = null; }

    public String toString() { return "NearestAttackableTargetGoal(" + targetType.getSimpleName() + ")"; }
}
