package com.braviren.braviren.client.layer;

import com.braviren.braviren.client.model.Modeljerotes_snow_golem;
import com.braviren.braviren.entity.MagicSummoned.SnowGolem.BravirenSnowGoelmEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.level.block.Blocks;

/**
 * Draws a carved pumpkin block on the head while the golem has its pumpkin, placed as the vanilla
 * snow golem layer places it. The item renderer is taken for the vanilla signature only.
 */
public class BravirenSnowGolemHeadLayer extends RenderLayer<BravirenSnowGoelmEntity, Modeljerotes_snow_golem<BravirenSnowGoelmEntity>> {
    private final BlockRenderDispatcher blockRenderer;

    public BravirenSnowGolemHeadLayer(RenderLayerParent<BravirenSnowGoelmEntity, Modeljerotes_snow_golem<BravirenSnowGoelmEntity>> renderer, BlockRenderDispatcher blockRenderer, ItemRenderer itemRenderer) {
        super(renderer);
        this.blockRenderer = blockRenderer;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, BravirenSnowGoelmEntity entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        if (!entity.hasPumpkin() || entity.m_20145_()) return;
        poseStack.m_85836_();
        this.m_117386_().getHead().m_104299_(poseStack);
        // A 0.625 cube centred 0.34375 above the head pivot, flipped upright.
        poseStack.m_252880_(0.0F, -0.34375F, 0.0F);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
        poseStack.m_85841_(0.625F, -0.625F, -0.625F);
        poseStack.m_252880_(-0.5F, -0.5F, -0.5F);
        this.blockRenderer.m_110912_(Blocks.f_50143_.m_49966_(), poseStack, buffer, packedLight, OverlayTexture.f_118083_);
        poseStack.m_85849_();
    }
}
