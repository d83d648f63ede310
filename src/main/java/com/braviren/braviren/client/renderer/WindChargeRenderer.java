/*
 * Draws a magic projectile with the Modelwind_charge model and a scrolling texture. Each frame
 * derives a time value from the tick count, uses it to offset the texture in the flow render type
 * and to animate the model, then runs the base renderer.
 */
package com.braviren.braviren.client.renderer;

import com.braviren.braviren.client.model.Modelwind_charge;
import com.braviren.braviren.entity.Shoot.Magic.MagicAboutEntity;
import com.braviren.braviren.init.BravirenRenderType;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class WindChargeRenderer extends EntityRenderer<MagicAboutEntity> {
    private final Modelwind_charge model;

    public WindChargeRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new Modelwind_charge<>(context.m_174023_(Modelwind_charge.LAYER_LOCATION));
    }

    @Override
    public void m_7392_(MagicAboutEntity magicAboutEntity, float v, float pPartialTicks, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
        // Tick count plus partial tick gives a smooth time value; tick 40 at partial 0.5 yields
        // 40.5.
        float f = (float)magicAboutEntity.f_19797_ + pPartialTicks;
        // The offset wraps into [0, 1) via % 1.0F: at time 40.5, xOffset gives 1.215, which is
        // passed on as 0.215.
        VertexConsumer vertexConsumer = pBuffer.m_6299_(BravirenRenderType.flow(this.m_5478_(magicAboutEntity), this.xOffset(f) % 1.0F, 0));
        this.model.m_6973_(magicAboutEntity, 0, 0, f, 0, 0);
        // The final four arguments 1, 1, 1, 0.5 draw the model in white at half alpha.
        this.model.m_7695_(pPoseStack, vertexConsumer, pPackedLight, OverlayTexture.f_118083_, 1, 1, 1, 0.5f);
        super.m_7392_(magicAboutEntity, v, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
    }

    /**
     * Grows by 0.03 per tick, so after the wrap the texture scrolls one full width about every 33
     * ticks.
     */
    protected float xOffset(float pTickCount) {
        return pTickCount * 0.03F;
    }

    @Override
    public ResourceLocation m_5478_(MagicAboutEntity magicAboutEntity) {
        return magicAboutEntity.getAsSpecialRendererTextureLocation();
    }
}
