// Stand-in for Minecraft's mob: goal and target selectors, look control and navigation, run each server tick.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    private final LookControl lookControl = new LookControl(this);
    private final PathNavigation navigation = new PathNavigation(this);
    public LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (!level.f_46443_) m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() {
        return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20).m_22268_(Attributes.f_22279_, 0.7)
                .m_22268_(Attributes.FOLLOW_RANGE, 16);
    }

    public LookControl m_21563_() { return lookControl; }

    public PathNavigation m_21573_() { return navigation; }

    public boolean m_6785_(double distanceToClosestPlayerSqr) { return true; }

    protected boolean m_8028_() { return false; }

    protected void m_8099_() { }

    public void m_8119_() {
        super.m_8119_();
        if (level.f_46443_) return;
        f_21346_.tick();
        f_21345_.tick();
        // Only navigation follows the selectors here, while the game also ticks the move, look and
        // jump controls.
        navigation.tick();
    }
}
