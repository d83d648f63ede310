/*
 * Draws a wind-charge projectile from one time value, windCharge.f_19797_ plus p_114814_. That
 * value sets both the model's animation and a scrolling texture offset for the flow render type.
 * The model is drawn half transparent.
 */
package com.braviren.braviren.client.renderer;

import com.braviren.braviren.client.model.Modelwind_charge;
import com.braviren.braviren.entity.Shoot.Magic.MagicShoot.BreezeWindChargeEntity;
import com.braviren.braviren.init.BravirenRenderType;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class BreezeWindChargeRenderer extends EntityRenderer<BreezeWindChargeEntity> {
    private static final ResourceLocation TEXTURE_LOCATION = new ResourceLocation("braviren", "textures/entity/projectiles/wind_charge.png");
    private final Modelwind_charge model;

    public BreezeWindChargeRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager);
        this.model = new Modelwind_charge(renderManager.m_174023_(Modelwind_charge.LAYER_LOCATION));
    }

    public void m_7392_(BreezeWindChargeEntity windCharge, float p_114813_, float p_114814_, PoseStack poseStack, MultiBufferSource multiBufferSource, int p_114817_) {
        // f drives both the scroll and the model animation below, which keeps the two in step.
        float f = (float)windCharge.f_19797_ + p_114814_;
        // Only the fractional part of the offset is passed on, so the scroll wraps: at f = 50 the
        // offset is 1.5, which is passed as 0.5.
        VertexConsumer vertexconsumer = multiBufferSource.m_6299_(BravirenRenderType.flow(TEXTURE_LOCATION, this.xOffset(f) % 1.0F, 0.0F));
        this.model.m_6973_(windCharge, 0.0F, 0.0F, f, 0.0F, 0.0F);
        // A white tint with alpha 0.5 lets the world show through the charge.
        this.model.m_7695_(poseStack, vertexconsumer, p_114817_, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 0.5F);
        super.m_7392_(windCharge, p_114813_, p_114814_, poseStack, multiBufferSource, p_114817_);
    }

    /**
     * Scrolls 0.03 texture widths per unit of time; a subclass can override it to change the
     * speed.
     */
    protected float xOffset(float time) {
        return time * 0.03F;
    }

    public ResourceLocation m_5478_(BreezeWindChargeEntity windCharge) {
        return TEXTURE_LOCATION;
    }
}
