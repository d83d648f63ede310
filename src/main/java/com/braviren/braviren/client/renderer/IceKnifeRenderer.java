/*
 * Draws the ice knife projectile model along its facing with a single texture. The pose is flipped
 * on x and y, then turned by the entity's m_146908_ and m_146909_ angles. After a final 180-degree
 * turn and an offset, the model is drawn in one pass. super.m_7392_ is not called, so nothing
 * beyond the model is drawn.
 */
package com.braviren.braviren.client.renderer;

import com.braviren.braviren.client.model.Modelice_knife;
import com.braviren.braviren.entity.Shoot.Magic.MagicShoot.IceKnifeEntity;
import com.braviren.braviren.init.BravirenRenderType;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class IceKnifeRenderer extends EntityRenderer<IceKnifeEntity> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("braviren","textures/entity/projectiles/ice_knife.png");
    private final Modelice_knife model;
    public IceKnifeRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new Modelice_knife<>(context.m_174023_(Modelice_knife.LAYER_LOCATION));
    }

    @Override
    public void m_7392_(IceKnifeEntity entityIn, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn) {
        // The buffer is fetched before the transforms, since the render type depends only on the
        // texture.
        VertexConsumer vb = bufferIn.m_6299_(BravirenRenderType.m_110473_(this.m_5478_(entityIn)));
        poseStack.m_85836_();
        float f = entityIn.m_146908_();
        float f1 = entityIn.m_146909_();
        poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
        // This shift is applied before the rotations, so it moves the pivot in the flipped frame
        // and does not follow the knife's direction.
        poseStack.m_252880_(0.0F, -0.25F, 0.0F);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(f));
        // 90 minus the m_146909_ angle tilts the model from upright onto the flight line. The next
        // 180 turn reverses which end leads.
        poseStack.m_252781_(Axis.f_252529_.m_252977_(-f1+90));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(180));
        // This shift comes after the rotations, so it slides the model along its own rotated axis.
        poseStack.m_252880_(0.0F, -0.5F, 0.0F);
        this.model.m_7695_(poseStack, vb, packedLightIn, OverlayTexture.f_118083_,1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85849_();
    }

    @Override
    public ResourceLocation m_5478_(IceKnifeEntity iceKnifeEntity) {
        return TEXTURE;
    }
}
