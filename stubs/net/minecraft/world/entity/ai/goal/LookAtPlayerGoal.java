// Stand-in for Minecraft's look-at goal: faces the nearest entity of the class within the distance.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    private final Mob mob;
    private final Class<? extends LivingEntity> lookAtType;
    private final float lookDistance, probability;
    private LivingEntity lookAt;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance, float probability) {
        this.mob = mob;
        this.lookAtType = lookAtType;
        this.lookDistance = lookDistance;
        this.probability = probability;
    }

    /**
     * There is no look time, so continuing re-rolls the chance each tick, while the game keeps
     * looking for 40 to 79 ticks.
     */
    public boolean m_8036_() {
        if (mob.m_217043_().nextFloat() >= probability) return false;
        lookAt = mob.m_9236_().getNearestEntity(lookAtType, mob, lookDistance);
        return lookAt != null;
    }

    public void m_8037_() { mob.m_21563_().m_24960_(lookAt, 10, 40); }
}
