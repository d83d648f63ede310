/*
 * Renders the summoned iron golem with a custom model, the standard iron golem texture and two
 * extra layers for cracks and a flower. The layers are registered in the constructor and draw over
 * the base model in the order they were added. While the golem walks, the rotation setup adds a
 * side-to-side sway on top of the base rotations.
 */
package com.braviren.braviren.client.renderer;

import com.braviren.braviren.client.layer.BravirenIronGolemCrackinessLayer;
import com.braviren.braviren.client.layer.BravirenIronGolemFlowerLayer;
import com.braviren.braviren.client.model.Modeljerotes_iron_golem;
import com.braviren.braviren.entity.MagicSummoned.IronGolem.BravirenIronGoelmEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class BravirenIronGoelmRenderer extends MobRenderer<BravirenIronGoelmEntity, Modeljerotes_iron_golem<BravirenIronGoelmEntity>> {
    private static final ResourceLocation GOLEM_LOCATION = new ResourceLocation("textures/entity/iron_golem/iron_golem.png");

    public BravirenIronGoelmRenderer(EntityRendererProvider.Context context) {
        super(context, new Modeljerotes_iron_golem<>(context.m_174023_(Modeljerotes_iron_golem.LAYER_LOCATION)), 0.7F);
        this.m_115326_(new BravirenIronGolemCrackinessLayer(this));
        this.m_115326_(new BravirenIronGolemFlowerLayer(this, context.m_234597_()));
    }

    @Override
    public ResourceLocation m_5478_(BravirenIronGoelmEntity bravirenIronGoelmEntity) {
        return GOLEM_LOCATION;
    }

    @Override
    protected void m_7523_(BravirenIronGoelmEntity entity, PoseStack poseStack, float ageInTicks,
            float rotationYaw, float partialTicks) {
        super.m_7523_(entity, poseStack, ageInTicks, rotationYaw, partialTicks);
        // Sway applies only while the walk animation speed is at least 0.01, so a standing golem
        // stays upright.
        if (!(entity.f_267362_.m_267731_() < 0.01D)) {
            float f = 13.0F;
            float f1 = entity.f_267362_.m_267590_(partialTicks) + 6.0F;
            // f2 is a triangle wave in [-1, 1] with a 13-unit period, and the tilt is 6.5 * f2
            // degrees. For walk position 0: f1 = 6, |6 - 6.5| = 0.5, f2 = (0.5 - 3.25) / 3.25 ≈
            // -0.85, a tilt of about -5.5 degrees; the extremes reach ±6.5 degrees.
            float f2 = (Math.abs(f1 % 13.0F - 6.5F) - 3.25F) / 3.25F;
            poseStack.m_252781_(Axis.f_252403_.m_252977_(6.5F * f2));
        }
    }
}
