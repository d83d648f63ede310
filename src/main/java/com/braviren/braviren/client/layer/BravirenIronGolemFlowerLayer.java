/*
 * Render layer that draws the block state of Blocks.f_50112_ attached to the golem's
 * flower-holding arm, but only while getOfferFlowerTick is non-zero. The whole transform is
 * wrapped in a push and pop, so the arm and block offsets do not leak into later layers.
 */
package com.braviren.braviren.client.layer;

import com.braviren.braviren.client.model.Modeljerotes_iron_golem;
import com.braviren.braviren.entity.MagicSummoned.IronGolem.BravirenIronGoelmEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.level.block.Blocks;

public class BravirenIronGolemFlowerLayer extends RenderLayer<BravirenIronGoelmEntity, Modeljerotes_iron_golem<BravirenIronGoelmEntity>> {
    private final BlockRenderDispatcher blockRenderer;

    public BravirenIronGolemFlowerLayer(RenderLayerParent<BravirenIronGoelmEntity, Modeljerotes_iron_golem<BravirenIronGoelmEntity>> pRenderer, BlockRenderDispatcher pBlockRenderer) {
        super(pRenderer);
        this.blockRenderer = pBlockRenderer;
    }

    public void m_6494_(PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, BravirenIronGoelmEntity pLivingEntity, float pLimbSwing, float pLimbSwingAmount, float pPartialTick, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        // Zero is the only value that skips drawing; any other tick value, including a negative
        // one, shows the block.
        if(pLivingEntity.getOfferFlowerTick()==0)return;

        pPoseStack.m_85836_();
        ModelPart modelpart = this.m_117386_().getFlowerHoldingArm();
        modelpart.m_104299_(pPoseStack);
        // First moves from the arm's origin to the hand. The translate by 0.5, the scale by 0.5,
        // the -90 degree turn and the translate back by -0.5 then shrink and rotate the unit block
        // about its own centre rather than its corner.
        pPoseStack.m_252880_(-1.1875F, 1.0625F, -0.9375F);
        pPoseStack.m_252880_(0.5F, 0.5F, 0.5F);
        float f = 0.5F;
        pPoseStack.m_85841_(0.5F, 0.5F, 0.5F);
        pPoseStack.m_252781_(Axis.f_252529_.m_252977_(-90.0F));
        pPoseStack.m_252880_(-0.5F, -0.5F, -0.5F);
        this.blockRenderer.m_110912_(Blocks.f_50112_.m_49966_(), pPoseStack, pBuffer, pPackedLight, OverlayTexture.f_118083_);
        pPoseStack.m_85849_();

    }
}
