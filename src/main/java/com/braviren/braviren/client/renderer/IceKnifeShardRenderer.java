/*
 * Draws the ice knife shard model oriented by the entity's m_146908_ and m_146909_ angles. It uses
 * the same texture path as IceKnifeRenderer and draws the model in a single pass. It differs from
 * the knife by adding 90 to the m_146909_ angle instead of subtracting, having no extra 180-degree
 * turn, and using one -1.5 offset applied after the rotations. The base renderer is not called.
 */
package com.braviren.braviren.client.renderer;

import com.braviren.braviren.client.model.Modelice_knife_shard;
import com.braviren.braviren.entity.Shoot.Magic.MagicThrow.IceKnifeShardEntity;
import com.braviren.braviren.init.BravirenRenderType;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class IceKnifeShardRenderer extends EntityRenderer<IceKnifeShardEntity> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("braviren","textures/entity/projectiles/ice_knife.png");
    private final Modelice_knife_shard model;
    public IceKnifeShardRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new Modelice_knife_shard<>(context.m_174023_(Modelice_knife_shard.LAYER_LOCATION));
    }

    @Override
    public void m_7392_(IceKnifeShardEntity entityIn, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn) {
        VertexConsumer vb = bufferIn.m_6299_(BravirenRenderType.m_110473_(this.m_5478_(entityIn)));
        poseStack.m_85836_();
        float f = entityIn.m_146908_();
        float f1 = entityIn.m_146909_();
        // The x and y mirror comes first, so both rotations act in mirrored space.
        poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(f));
        // Adding 90 to the m_146909_ angle tilts the model toward its line of flight; the knife
        // renderer uses 90 minus the angle.
        poseStack.m_252781_(Axis.f_252529_.m_252977_(f1+90));
        // This runs after the rotations, so the 1.5 offset follows the shard's rotated axis.
        poseStack.m_252880_(0.0F, -1.5F, 0.0F);
        this.model.m_7695_(poseStack, vb, packedLightIn, OverlayTexture.f_118083_,1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85849_();
    }

    @Override
    public ResourceLocation m_5478_(IceKnifeShardEntity iceKnifeShardEntity) {
        return TEXTURE;
    }
}
