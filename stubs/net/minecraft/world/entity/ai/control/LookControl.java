// Stand-in for Minecraft's look control: turns the mob to the entity's eyes at once.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    private final Mob mob;

    public LookControl(Mob mob) { this.mob = mob; }

    /**
     * Turns at once and ignores both limits, while the game turns gradually.
     */
    public void m_24960_(Entity entity, float maxYRotSpeed, float maxXRot) {
        mob.lookAt(entity.m_20185_(), entity.m_20188_(), entity.m_20189_());
    }
}
