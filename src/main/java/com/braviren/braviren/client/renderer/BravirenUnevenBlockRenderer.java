/*
 * Draws a falling-block entity as the block state it carries, turned by the entity's yaw and pitch
 * around the block's centre. All transforms sit inside one push/pop pair so they don't leak into
 * later entities. The reported texture is the block atlas, because the block dispatcher draws from
 * it.
 */
package com.braviren.braviren.client.renderer;

import com.braviren.braviren.entity.Other.FallingBlock.BaseFallingBlock;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class BravirenUnevenBlockRenderer extends EntityRenderer<BaseFallingBlock> {

    public BravirenUnevenBlockRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(BaseFallingBlock entityIn, float entityYaw, float partialTicks, PoseStack matrixStackIn,  @NotNull MultiBufferSource bufferIn, int packedLightIn) {
        matrixStackIn.m_85836_();
        BlockRenderDispatcher blockrenderdispatcher = Minecraft.m_91087_().m_91289_();
        // Shrinking by 0.05% keeps the faces just inside the unit cube, so they don't coincide
        // with faces of neighbouring blocks.
        matrixStackIn.m_85841_(0.9995F, 0.9995F, 0.9995F);
        matrixStackIn.m_252880_(-0.5F, 0.0F, -0.5F);
        // With the previous shift the net move is (0, 0.5, 0), the pivot for both rotations. The
        // later (-0.5, -0.5, -0.5) shift centres the block on that pivot, so it is centred
        // horizontally on the entity and half a block above its feet.
        matrixStackIn.m_252880_(0.5f, 0.5f, 0.5f);
        // Both angles get 90 added, so an entity with zero yaw and pitch is still drawn turned 90
        // degrees on each axis.
        final float xRot = entityIn.m_146909_()+90; final float yRot = entityIn.m_146908_()+90;
        matrixStackIn.m_252781_(Axis.f_252436_.m_252977_(-yRot));
        matrixStackIn.m_252781_(Axis.f_252403_.m_252977_(-xRot));
        matrixStackIn.m_252880_(-0.5f, -0.5f, -0.5f);
        blockrenderdispatcher.m_110912_(entityIn.getBlockState(), matrixStackIn, bufferIn, packedLightIn, OverlayTexture.f_118083_);
        matrixStackIn.m_85849_();
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull BaseFallingBlock baseFallingBlock) {
        return TextureAtlas.f_118259_;
    }
}
