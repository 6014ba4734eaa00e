// Stand-in for Minecraft's navigation: walks the mob straight toward its target point, on the ground.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private final Mob mob;
    private Vec3 target;
    public double speed;

    public PathNavigation(Mob mob) { this.mob = mob; }

    /**
     * The y argument is ignored and no path is built, so the mob slides straight through blocks;
     * Minecraft pathfinds around them.
     */
    public boolean m_26519_(double x, double y, double z, double speed) {
        target = new Vec3(x, mob.y, z);
        this.speed = speed;
        return true;
    }

    public boolean m_26571_() { return target == null; }

    public void m_26573_() { target = null; }

    public void tick() {
        if (target == null) return;
        Vec3 way = target.m_82546_(mob.m_20182_());
        double step = speed * mob.getAttributeValue(Attributes.f_22279_);
        if (way.m_82553_() <= step) {
            mob.m_6034_(target.f_82479_, target.f_82480_, target.f_82481_);
            target = null;
        } else {
            Vec3 to = mob.m_20182_().m_82549_(way.m_82541_().m_82490_(step));
            mob.m_6034_(to.f_82479_, to.f_82480_, to.f_82481_);
        }
    }
}
