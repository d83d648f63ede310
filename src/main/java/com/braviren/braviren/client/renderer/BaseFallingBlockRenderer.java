/*
 * Renders a block-shaped entity by handing its block state to the client's block render dispatcher
 * inside a temporary pose-stack transform. The render override picks one of two offsets based on
 * the entity's move mode. One is a fixed horizontal centring; the other also follows the entity's
 * animated Y value for the current partial tick.
 */
package com.braviren.braviren.client.renderer;

import com.braviren.braviren.entity.Other.FallingBlock.BaseFallingBlock;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.jetbrains.annotations.NotNull;

public class BaseFallingBlockRenderer extends EntityRenderer<BaseFallingBlock> {
    public BaseFallingBlockRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(BaseFallingBlock entityIn, float entityYaw, float partialTicks, PoseStack matrixStackIn, @NotNull MultiBufferSource bufferIn, int packedLightIn) {
        BlockRenderDispatcher blockrenderdispatcher = Minecraft.m_91087_().m_91289_();
        matrixStackIn.m_85836_();
       //略微缩小一点
        matrixStackIn.m_85841_(0.99995F, 0.99995F, 0.99995F);
        // OVERALL_MOVE shifts by (-0.5, 0, -0.5). Any other mode sums to (-0.5, -1 + anim, -0.5),
        // so an anim value of 0.3 draws the block 0.7 below the entity origin.
        if(entityIn.getMode() == BaseFallingBlock.FallingMoveType.OVERALL_MOVE){
            // 水平居中方块
            matrixStackIn.m_252880_(-0.5F, 0, -0.5F);
        }else {
            matrixStackIn.m_252880_(0, 0.5F, 0);
            // The animated part of the offset is taken from prevAnimY and animY using
            // partialTicks.
            matrixStackIn.m_252880_(0, Mth.m_14179_(partialTicks, entityIn.prevAnimY, entityIn.animY), 0);
            matrixStackIn.m_252880_(0, -1, 0);
            matrixStackIn.m_252880_(-0.5F, -0.5F, -0.5F);
        }
        // 渲染方块本身
        blockrenderdispatcher.m_110912_(entityIn.getBlockState(), matrixStackIn, bufferIn, packedLightIn, OverlayTexture.f_118083_);

        // Matches the pose-stack call at the top of the method; the two calls must stay paired
        // around the scale and offsets.
        matrixStackIn.m_85849_();
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull BaseFallingBlock baseFallingBlock) {
        // Returns the block atlas location; the dispatcher call above does not receive this value.
        return TextureAtlas.f_118259_;
    }
}
