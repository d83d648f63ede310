/*
 * Renders the summoned snow golem with a custom model, the standard snow golem texture and a 0.5
 * shadow radius. A head layer is added in the constructor and gets two rendering helpers taken
 * from the context; this renderer is passed along as its parent.
 */
package com.braviren.braviren.client.renderer;

import com.braviren.braviren.client.layer.BravirenSnowGolemHeadLayer;
import com.braviren.braviren.client.model.Modeljerotes_snow_golem;
import com.braviren.braviren.entity.MagicSummoned.SnowGolem.BravirenSnowGoelmEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class BravirenSnowGoelmRenderer extends MobRenderer<BravirenSnowGoelmEntity, Modeljerotes_snow_golem<BravirenSnowGoelmEntity>> {
    private static final ResourceLocation SNOW_GOLEM_LOCATION = new ResourceLocation("textures/entity/snow_golem.png");

    public BravirenSnowGoelmRenderer(EntityRendererProvider.Context context) {
        super(context, new Modeljerotes_snow_golem<>(context.m_174023_(Modeljerotes_snow_golem.LAYER_LOCATION)), 0.5F);
        // Layers added here draw after the base model in registration order.
        this.m_115326_(new BravirenSnowGolemHeadLayer(this, context.m_234597_(), context.m_174025_()));
    }

    @Override
    public ResourceLocation m_5478_(BravirenSnowGoelmEntity bravirenSnowGoelmEntity) {
        return SNOW_GOLEM_LOCATION;
    }
}
