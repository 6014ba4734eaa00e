// Stand-in for Minecraft's living entity renderer: names the renderer and the texture it draws the model with.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M> extends EntityRenderer<T> {
    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) { super(context); }

    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Prints the renderer class, entity id and texture instead of drawing the model.
        System.out.println("[render] " + getClass().getSimpleName() + " " + entity.type.id + " texture " + m_5478_(entity));
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }
}
