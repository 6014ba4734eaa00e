// Stand-in for Minecraft's player model.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> {
    /**
     * Ignores both arguments and builds no parts.
     */
    public PlayerModel(ModelPart root, boolean slim) { }
}
