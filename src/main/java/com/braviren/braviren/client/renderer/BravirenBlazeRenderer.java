/*
 * Draws the summoned blaze with the standard blaze model, baked from its model layer, and the
 * standard blaze texture. It also makes the blaze glow by pinning its block light level at the
 * maximum, whatever the surroundings.
 */
package com.braviren.braviren.client.renderer;

import com.braviren.braviren.entity.MagicSummoned.Blaze.BravirenBlazeEntity;

import net.minecraft.client.model.BlazeModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class BravirenBlazeRenderer extends MobRenderer<BravirenBlazeEntity, BlazeModel<BravirenBlazeEntity>> {
    private static final ResourceLocation BLAZE_LOCATION = new ResourceLocation("textures/entity/blaze.png");

    public BravirenBlazeRenderer(EntityRendererProvider.Context context) {
        // The 0.5F is the shadow radius handed to the mob renderer.
        super(context, new BlazeModel<>(context.m_174023_(ModelLayers.f_171270_)), 0.5F);
    }

    @Override
    protected int m_6086_(BravirenBlazeEntity entity, BlockPos pos) {
        // 15 is the top of the 0–15 block light range, so the mob never darkens in shade or at
        // night.
        return 15;
    }

    @Override
    public ResourceLocation m_5478_(BravirenBlazeEntity bravirenBlazeEntity) {
        return BLAZE_LOCATION;
    }
}
