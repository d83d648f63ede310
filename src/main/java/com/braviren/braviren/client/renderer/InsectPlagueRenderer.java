/*
 * Renderer for the insect plague spell entity. m_7392_ flips and shifts the pose into model space,
 * passes the start-up progress to the model, and draws it with the entity's own texture. It then
 * restores the pose before the base renderer runs.
 */
package com.braviren.braviren.client.renderer;

import com.braviren.braviren.client.model.Modelinsect_plague;
import com.braviren.braviren.entity.Other.OtherSpell.InsectPlagueEntity;
import com.braviren.braviren.init.BravirenRenderType;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/**
 * Draws the swarm's model, its ground spread over the 6-block radius as the spell starts.
 */
public class InsectPlagueRenderer extends EntityRenderer<InsectPlagueEntity> {
    private final Modelinsect_plague<InsectPlagueEntity> model;

    public InsectPlagueRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new Modelinsect_plague<>(context.m_174023_(Modelinsect_plague.LAYER_LOCATION));
    }

    @Override
    public void m_7392_(InsectPlagueEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLightIn) {
        poseStack.m_85836_();
        // This flips x and y into model space. After the -1.5 shift, a model point at y 24 pixels
        // (1.5 blocks) lands at the entity's feet.
        poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
        poseStack.m_252880_(0.0F, -1.5F, 0.0F);
        // Start-up progress is clamped to 0..1. For example, start 5 with partialTicks 0.5 and
        // maxStart 10 gives 0.55, and any start past maxStart gives 1.
        this.model.scale(entity, 1.0F, Mth.m_14036_((entity.start + partialTicks) / entity.getMaxStart(), 0, 1));
        // The model is drawn with a white tint at full alpha and OverlayTexture's no-overlay
        // value.
        this.model.m_7695_(poseStack, multiBufferSource.m_6299_(BravirenRenderType.m_110473_(this.m_5478_(entity))), packedLightIn, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85849_();
        // This runs after the pop, so the name tag and other base extras use the entity's own
        // pose.
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, multiBufferSource, packedLightIn);
    }

    @Override
    public ResourceLocation m_5478_(InsectPlagueEntity entity) {
        return entity.getTextureLocation();
    }
}
