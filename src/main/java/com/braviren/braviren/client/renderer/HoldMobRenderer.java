/*
 * Draws a held-mob spell model in four stacked passes that share one pose. The first two passes
 * use the entity's "other" texture, first with BravirenRenderType.m_110473_ and then as a
 * one-sided glow. The third is a one-sided glow of the main texture, and the fourth is a glow of
 * the roll texture. The model grows in with the entity's start count, and the model's scale method
 * fades it in over the first 20 life ticks and out over the last 10.
 */
package com.braviren.braviren.client.renderer;

import com.braviren.braviren.client.model.Modelhold_mob;
import com.braviren.braviren.entity.Other.OtherSpell.HoldMobEntity;
import com.braviren.braviren.init.BravirenRenderType;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class HoldMobRenderer extends EntityRenderer<HoldMobEntity> {
    private final Modelhold_mob<HoldMobEntity> model;
    public HoldMobRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new Modelhold_mob<>(context.m_174023_(Modelhold_mob.LAYER_LOCATION));
    }

    @Override
    public void m_7392_(HoldMobEntity t, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLightIn) {
        // Animation time in ticks including the partial tick. It drives setupAnim and both texture
        // scroll rates.
        float f = (float)t.f_19797_ + partialTicks;
        poseStack.m_85836_();
        poseStack.m_85841_(t.getSize(), t.getSize(), t.getSize());
        // Grow-in factor: with start plus partialTicks at 5 the model is half size, and it is full
        // size from 10 on.
        poseStack.m_85841_(Math.min(1,(t.start + partialTicks)/10),Math.min(1,(t.start + partialTicks)/10),Math.min(1,(t.start + partialTicks)/10));
        // The flip and the -1.5 drop are applied in the already-scaled space.
        poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
        poseStack.m_252880_(0.0F, -1.5F, 0.0F);
        this.model.setupAnim(f);
        // Fade-in (life+partial)/20 and fade-out (maxLife-(life+partial))/10 are clamped to 0..1.
        // With maxLife 100 and life 95, the fade-out value is 0.5.
        this.model.scale(t, Mth.m_14036_((t.life + partialTicks) / 20,0,1), f, Mth.m_14036_((t.getMaxLife() - (t.life + partialTicks)) / 10,0,1));
        VertexConsumer vb = multiBufferSource.m_6299_(BravirenRenderType.m_110473_(this.getOtherTextureLocation(t)));
        this.model.m_7695_(poseStack, vb, packedLightIn, OverlayTexture.f_118083_,1.0F, 1.0F, 1.0F, 1.0F);

        vb = multiBufferSource.m_6299_(BravirenRenderType.flowGlowOneSide(this.getOtherTextureLocation(t), 0,0));
        this.model.m_7695_(poseStack, vb, packedLightIn, OverlayTexture.f_118083_,1.0F, 1.0F, 1.0F, 1.0F);

        // The remainder keeps the sign, so the offset runs from 0 to just above -1. At f 150 it is
        // -1.5 % 1 = -0.5, which repeats every 100 ticks.
        vb = multiBufferSource.m_6299_(BravirenRenderType.flowGlowOneSide(this.m_5478_(t), xOffset(f)%1,0));
        this.model.m_7695_(poseStack, vb, packedLightIn, OverlayTexture.f_118083_,1.0F, 1.0F, 1.0F, 1.0F);

        // The chain texture scrolls a quarter as fast as xOffset, one cycle per 400 ticks.
        vb = multiBufferSource.m_6299_(BravirenRenderType.flowGlow(this.getRollTextureLocation(t), xOffsetChain(f)%1,0));
        this.model.m_7695_(poseStack, vb, packedLightIn, OverlayTexture.f_118083_,1.0F, 1.0F, 1.0F, 1.0F);


        // The pose is popped before super, so the base renderer sees the untransformed stack.
        poseStack.m_85849_();
        super.m_7392_(t, entityYaw, partialTicks, poseStack, multiBufferSource, packedLightIn);
    }
    /**
     * Gets the offset used to shift the texture horizontally
     */
    protected float xOffset(float tickCount) {
        return 0.01F * -tickCount;
    }

    protected float xOffsetChain(float tickCount) {
        return 0.0025F * -tickCount;
    }

    @Override
    public ResourceLocation m_5478_(HoldMobEntity holdMobEntity) {
        return holdMobEntity.getTextureLocation();
    }

    public ResourceLocation getOtherTextureLocation(HoldMobEntity holdMobEntity) {
        return holdMobEntity.getOtherTextureLocation();
    }

    public ResourceLocation getRollTextureLocation(HoldMobEntity holdMobEntity) {
        return holdMobEntity.getRollTextureLocation();
    }
}
