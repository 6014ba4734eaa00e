// Stand-in for Minecraft's entity: type, level, position, rotation and the removed flag.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    public final EntityType<?> type;
    protected Level level;
    public double x, y, z;
    public float yRot, xRot, f_19787_, f_19867_;
    public boolean removed, invulnerable;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public final void m_146870_() { removed = true; }

    public final int m_146904_() { return m_20183_().m_123342_(); }

    public Vec3 m_20182_() { return new Vec3(x, y, z); }

    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public final double m_20185_() { return x; }

    public final double m_20186_() { return y; }

    public double m_20188_() { return y + type.height * 0.85; }

    public final double m_20189_() { return z; }

    public MinecraftServer m_20194_() { return level.m_7654_(); }

    /**
     * Empty here, while the game stores the no-gravity flag.
     */
    public void m_20242_(boolean noGravity) { }

    public void m_20331_(boolean invulnerable) { this.invulnerable = invulnerable; }

    public final Vec3 m_20252_(float partialTick) {
        double yaw = Math.toRadians(yRot), pitch = Math.toRadians(xRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public void lookAt(double tx, double ty, double tz) {
        double dx = tx - x, dy = ty - m_20188_(), dz = tz - z;
        yRot = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90;
        xRot = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
    }

    public double distanceToSqr(Entity o) { return m_20182_().m_82546_(o.m_20182_()).m_82526_(m_20182_().m_82546_(o.m_20182_())); }

    public boolean m_5833_() { return false; }

    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public void m_6074_() { m_146870_(); }

    public boolean m_6084_() { return !removed; }

    public boolean m_6094_() { return false; }

    public String m_6302_() { return type.id; }

    public void m_8119_() { }

    public Level m_9236_() { return level; }

    public void m_213846_(Component message) { }
}
