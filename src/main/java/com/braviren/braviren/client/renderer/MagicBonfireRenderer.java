/*
 * Renders a MagicBonfireEntity with its model in two passes over the same pose, first with the
 * entity's other texture and then with its main texture through a flow render type scrolled by
 * xOffset. Before drawing, a factor that grows with the entity's start counter is applied, and
 * model.scale receives values derived from life, cook cooldown, attack tick, ageInTicks and max
 * life. model.scale has to run before both passes so they draw the same state.
 */
package com.braviren.braviren.client.renderer;

import com.braviren.braviren.client.model.Modelmagic_bonfire;
import com.braviren.braviren.entity.Other.OtherSpell.MagicBonfireEntity;
import com.braviren.braviren.init.BravirenRenderType;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class MagicBonfireRenderer extends EntityRenderer<MagicBonfireEntity> {
    private final Modelmagic_bonfire<MagicBonfireEntity> model;

    public MagicBonfireRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new Modelmagic_bonfire<>(context.m_174023_(Modelmagic_bonfire.LAYER_LOCATION));
    }

    @Override
    public void m_7392_(MagicBonfireEntity magicBonfireEntity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLightIn) {
        float ageInTicks = (float)magicBonfireEntity.f_19797_ + partialTicks;
        poseStack.m_85836_();
        // The same factor goes to all three axes and grows over the first 10 ticks of start, e.g.
        // start 5 gives 0.5, capped at 1 from start 10.
        poseStack.m_85841_(Math.min(1.0F, (magicBonfireEntity.start + partialTicks) / 10.0F), Math.min(1.0F, (magicBonfireEntity.start + partialTicks) / 10.0F), Math.min(1.0F, (magicBonfireEntity.start + partialTicks) / 10.0F));
        poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
        poseStack.m_252880_(0.0F, -1.5F, 0.0F);
        this.model.setupAnim(ageInTicks - 20.0F);

        // Values passed: life/20 (full at life 20), (life-10)/20 (starts at life 10, full at 30),
        // 1 minus cooldown/120 (cooldown 60 gives 0.5), 1 plus attackTick/50 capped at 1.2
        // (attackTick 5 gives 1.1), ageInTicks, and remaining life/10, which falls from 1 to 0
        // over the last 10 ticks (maxLife 200 and life 195 give 0.5); partialTicks is added to
        // life and subtracted from the countdowns.
        model.scale(magicBonfireEntity,
                Mth.m_14036_((magicBonfireEntity.life + partialTicks) / 20.0F, 0, 1),
                Mth.m_14036_(((magicBonfireEntity.life + partialTicks) - 10) / 20.0F, 0, 1),
                1 - Mth.m_14036_((magicBonfireEntity.getCookCooldown() - partialTicks) / 120.0F, 0, 1),
                1 + Mth.m_14036_((magicBonfireEntity.getAttackTick() - partialTicks) / 50.0F, 0, 0.2f),
                ageInTicks,
                Mth.m_14036_((magicBonfireEntity.getMaxLife() - (magicBonfireEntity.life + partialTicks)) / 10.0F, 0, 1)
                );

        VertexConsumer vertexConsumer = multiBufferSource.m_6299_(BravirenRenderType.m_110473_(this.getOtherTextureLocation(magicBonfireEntity)));
        this.model.m_7695_(poseStack, vertexConsumer, packedLightIn, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0f);

        // The second pass reuses the pose and model state with the main texture, scrolling 0.01
        // per tick and wrapping every 100 ticks, so ageInTicks 150 gives 0.5.
        vertexConsumer = multiBufferSource.m_6299_(BravirenRenderType.flow(m_5478_(magicBonfireEntity), xOffset(ageInTicks) % 1.0F, 0));
        this.model.m_7695_(poseStack, vertexConsumer, packedLightIn, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0f);

        poseStack.m_85849_();
        super.m_7392_(magicBonfireEntity, entityYaw, partialTicks, poseStack, multiBufferSource, packedLightIn);
    }

    protected float xOffset(float time) {
        return time * 0.01F;
    }

    @Override
    public ResourceLocation m_5478_(MagicBonfireEntity magicBonfireEntity) {
        return magicBonfireEntity.getTextureLocation();
    }

    public ResourceLocation getOtherTextureLocation(MagicBonfireEntity magicBonfireEntity){
        return magicBonfireEntity.getOtherTextureLocation();
    }
}
