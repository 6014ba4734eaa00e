/*
 * Renders the doppelganger with a player model wearing the local client's own skin, and falls back
 * to a fixed default texture when there is no client player. The static registerRenderers listener
 * on the mod bus binds this renderer to ModEntities.DOPPELGANGER, so the entity type must already
 * be registered when renderer registration runs.
 */
package com.jaldalio.client;

import com.jaldalio.JaldaLio;
import com.jaldalio.ModEntities;
import com.jaldalio.entity.DoppelgangerEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = JaldaLio.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class DoppelgangerRenderer extends LivingEntityRenderer<DoppelgangerEntity, PlayerModel<DoppelgangerEntity>> {

    private static final ResourceLocation DEFAULT_SKIN = new ResourceLocation("textures/entity/player/wide/steve.png");

    public DoppelgangerRenderer(EntityRendererProvider.Context context) {
        // false selects the wide-arm player model, matching the wide default texture, and 0.5 is
        // the shadow radius.
        super(context, new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), false), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(DoppelgangerEntity entity) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ != null) {
            return mc.f_91074_.m_108560_();
        }
        return DEFAULT_SKIN;
    }

    @Override
    public void m_7392_(DoppelgangerEntity entity, float entityYaw, float partialTicks,
                        PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.DOPPELGANGER.get(), DoppelgangerRenderer::new);
    }
}
