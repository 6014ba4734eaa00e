// Stand-in for Minecraft's avoid goal: runs from the nearest avoided entity within its distance.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    private final PathfinderMob mob;
    private final Class<T> avoidClass;
    private final float maxDist;
    private final double walkSpeed, sprintSpeed;
    private T toAvoid;

    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDist, double walkSpeed, double sprintSpeed) {
        this.mob = mob;
        this.avoidClass = avoidClass;
        this.maxDist = maxDist;
        this.walkSpeed = walkSpeed;
        this.sprintSpeed = sprintSpeed;
    }

    public boolean m_8036_() {
        toAvoid = mob.m_9236_().getNearestEntity(avoidClass, mob, maxDist);
        return toAvoid != null;
    }

    public boolean m_8045_() { return !mob.m_21573_().m_26571_(); }

    public void m_8056_() {
        // Heads maxDist straight away from the threat, while the game picks a random reachable
        // spot away from it and doesn't start when there is none.
        Vec3 away = mob.m_20182_().m_82549_(mob.m_20182_().m_82546_(toAvoid.m_20182_()).m_82541_().m_82490_(maxDist));
        mob.m_21573_().m_26519_(away.f_82479_, away.f_82480_, away.f_82481_, walkSpeed);
    }

    public void m_8037_() { mob.m_21573_().speed = mob.distanceToSqr(toAvoid) < 49 ? sprintSpeed : walkSpeed; }

    public void m_8041_() { toAvoid = null; }

    public String toString() { return "AvoidEntityGoal(" + avoidClass.getSimpleName() + " " + maxDist + ")"; }
}
