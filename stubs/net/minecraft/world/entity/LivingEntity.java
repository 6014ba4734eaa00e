// Stand-in for Minecraft's living entity: attributes from its type, health, effects and line of sight.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private final RandomSource random = RandomSource.m_216327_();
    public float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        if (type.attributes == null) throw new IllegalStateException("No attributes for " + type.id);
        attributes = type.attributes;
        health = (float) getAttributeValue(Attributes.f_22276_);
    }

    public double getAttributeValue(Attribute attribute) { return attributes.getValue(attribute); }

    public boolean m_142582_(Entity other) {
        if (other.m_9236_() != level || distanceToSqr(other) > 128 * 128) return false;
        Vec3 from = new Vec3(x, m_20188_(), z), to = new Vec3(other.x, other.m_20188_(), other.z);
        Vec3 way = to.m_82546_(from);
        double length = way.m_82553_();
        for (double d = 0; d < length; d += 0.05) {
            Vec3 p = from.m_82549_(way.m_82490_(d / length));
            BlockPos pos = new BlockPos((int) Math.floor(p.f_82479_), (int) Math.floor(p.f_82480_), (int) Math.floor(p.f_82481_));
            if (level.m_8055_(pos).getBlock().collides) return false;
        }
        return true;
    }

    public RandomSource m_217043_() { return random; }

    protected boolean m_6125_() { return true; }

    public boolean m_6149_() { return true; }

    /**
     * The effect is printed but not stored, and the result is always true, while the game keeps
     * active effects and returns false when an entity can't take one.
     */
    public final boolean m_7292_(MobEffectInstance effect) {
        System.out.println("[effect] " + m_6302_() + " " + effect);
        return true;
    }

    public void m_6074_() {
        health = 0;
        m_146870_();
    }

    public boolean m_6084_() { return !removed && health > 0; }
}
