/*
 * Renders the summoned zombie as a humanoid mob with a custom model, the standard zombie texture
 * and an armor layer, so equipped armor is drawn on it. The shaking check is widened to cover an
 * underwater conversion as well.
 */
package com.braviren.braviren.client.renderer;

import com.braviren.braviren.client.model.Modeljerotes_zombie;
import com.braviren.braviren.entity.MagicSummoned.Zombie.BravirenZombieEntity;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class BravirenZombieRenderer extends HumanoidMobRenderer<BravirenZombieEntity, Modeljerotes_zombie<BravirenZombieEntity>> {
    private static final ResourceLocation ZOMBIE_LOCATION = new ResourceLocation("textures/entity/zombie/zombie.png");

    public BravirenZombieRenderer(EntityRendererProvider.Context context) {
        super(context, new Modeljerotes_zombie<>(context.m_174023_(Modeljerotes_zombie.LAYER_LOCATION)), 0.5F);
        // The two HumanoidArmorModel instances are baked from separate layers and serve as the
        // armor layer's inner and outer models. The last argument is a model source taken from the
        // context.
        this.m_115326_(new HumanoidArmorLayer<>(this, new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171226_)), new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171227_)), context.m_266367_()));
    }

    @Override
    public ResourceLocation m_5478_(BravirenZombieEntity bravirenZombieEntity) {
        return ZOMBIE_LOCATION;
    }

    @Override
    protected boolean m_5936_(BravirenZombieEntity bravirenZombieEntity) {
        // Either condition is enough: the base check already shaking the entity, or
        // isUnderWaterConverting reporting a conversion in progress.
        return super.m_5936_(bravirenZombieEntity) || bravirenZombieEntity.isUnderWaterConverting();
    }
}
