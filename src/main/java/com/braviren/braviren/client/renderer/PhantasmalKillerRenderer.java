/*
 * Draws the phantasmal killer entity by rendering one held-mob model four times under a single
 * pose. The render method scales the pose by the entity's size and a short grow-in, flips it and
 * passes animation and fade factors to the model. It then draws a base pass and three glow passes
 * that use different textures, two of them with UV offsets that scroll over time. The texture
 * getters read their locations from the entity.
 */
package com.braviren.braviren.client.renderer;

import com.braviren.braviren.client.model.Modelhold_mob;
import com.braviren.braviren.entity.Other.OtherSpell.PhantasmalKillerEntity;
import com.braviren.braviren.init.BravirenRenderType;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class PhantasmalKillerRenderer extends EntityRenderer<PhantasmalKillerEntity> {

    /**
     * The model is baked once from its layer in the constructor and reused for every entity and
     * pass.
     */
    private final Modelhold_mob<PhantasmalKillerEntity> model;

    public PhantasmalKillerRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new Modelhold_mob<>(context.m_174023_(Modelhold_mob.LAYER_LOCATION));
    }

    @Override
    public void m_7392_(PhantasmalKillerEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLightIn) {
        VertexConsumer vb;
        // Age plus the frame fraction drives both the model animation and the texture scrolling.
        float tick = entity.f_19797_ + partialTicks;
        poseStack.m_85836_();
        poseStack.m_85841_(entity.getSize(), entity.getSize(), entity.getSize());
        // This grow-in reaches full size 10 ticks after start; start 5 gives half size.
        poseStack.m_85841_(Math.min(1, (entity.start + partialTicks) / 10.0f), Math.min(1, (entity.start + partialTicks) / 10.0f), Math.min(1, (entity.start + partialTicks) / 10.0f));
        // Mirroring X and Y and then shifting 1.5 down in the flipped frame places the model
        // upright at the entity origin.
        poseStack.m_85841_(-1.0f, -1.0f, 1.0f);
        poseStack.m_252880_(0.0F, -1.5f, 0.0F);
        model.setupAnim(tick);
        // The model receives a 20-tick growth factor and a fade that drops over the last 10 ticks
        // before max life; life at maxLife − 5 gives 0.5.
        model.scale(entity, Mth.m_14036_((entity.start + partialTicks) / 20.0f, 0, 1), tick, Mth.m_14036_((entity.getMaxLife() - (entity.life + partialTicks)) / 10.0f, 0, 1));
        // All four passes share the pose set above: the base pass and the first glow use the other
        // texture, and later passes layer over them.
        vb = multiBufferSource.m_6299_(BravirenRenderType.m_110473_(this.getOtherTextureLocation(entity)));
        model.m_7695_(poseStack, vb, packedLightIn, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1);
        vb = multiBufferSource.m_6299_(BravirenRenderType.flowGlowOneSide(getOtherTextureLocation(entity), 0, 0));
        model.m_7695_(poseStack, vb, packedLightIn, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1);
        // At tick 250, xOffset is −2.5 and the Java remainder gives −0.5, so the offset stays in
        // (−1, 0].
        vb = multiBufferSource.m_6299_(BravirenRenderType.flowGlowOneSide(this.m_5478_(entity), xOffset(tick) % 1.0F, 0));
        model.m_7695_(poseStack, vb, packedLightIn, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1);
        // The roll texture scrolls four times slower; tick 250 gives −0.625.
        vb = multiBufferSource.m_6299_(BravirenRenderType.flowGlow(this.getRollTextureLocation(entity), xOffsetChain(tick) % 1.0F, 0));
        model.m_7695_(poseStack, vb, packedLightIn, OverlayTexture.f_118083_,1.0f,1.0f,1.0f,1);
        poseStack.m_85849_();
        // As in the other renderers, the base call comes after the pose is popped.
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, multiBufferSource, packedLightIn);
    }

    protected float xOffset(float tick) {
        return tick * -0.01F;
    }

    protected float xOffsetChain(float tick) {
        return tick * -0.0025F;
    }

    @Override
    public ResourceLocation m_5478_(PhantasmalKillerEntity holdMobEntity) {
        return holdMobEntity.getTextureLocation();
    }

    public ResourceLocation getOtherTextureLocation(PhantasmalKillerEntity holdMobEntity) {
        return holdMobEntity.getOtherTextureLocation();
    }

    public ResourceLocation getRollTextureLocation(PhantasmalKillerEntity holdMobEntity) {
        return holdMobEntity.getRollTextureLocation();
    }
}
