/*
 * Draws a FingerOfDeathZombieEntity with the Modeljerotes_zombie model, a fixed texture and an
 * armor layer built from two HumanoidArmorModel layers. The model is scaled uniformly by
 * getScaleHeight() / 1.95, and each frame the inherited field f_114477_ is set to half that factor
 * before the normal render runs.
 */
package com.braviren.braviren.client.renderer;

import com.braviren.braviren.client.model.Modeljerotes_zombie;
import com.braviren.braviren.entity.MagicSummoned.Zombie.FingerOfDeathZombieEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class FingerOfDeathZombieRenderer extends HumanoidMobRenderer<FingerOfDeathZombieEntity, Modeljerotes_zombie<FingerOfDeathZombieEntity>> {
    private static final ResourceLocation ZOMBIE_LOCATION = new ResourceLocation("braviren", "textures/entity/zombie/finger_of_death_zombie.png");

    public FingerOfDeathZombieRenderer(EntityRendererProvider.Context context) {
        super(context, new Modeljerotes_zombie<>(context.m_174023_(Modeljerotes_zombie.LAYER_LOCATION)), 0.5F);
        this.m_115326_(new HumanoidArmorLayer<>(this, new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171226_)), new HumanoidArmorModel(context.m_174023_(ModelLayers.f_171227_)), context.m_266367_()));
    }
    @Override
    protected void m_7546_(FingerOfDeathZombieEntity entity, PoseStack poseStack, float f) {
        // A scale height of 1.95 gives factor 1, so the model draws at its own size, while 3.9
        // doubles it.
        poseStack.m_85841_(entity.getScaleHeight() / 1.95F, entity.getScaleHeight() / 1.95F, entity.getScaleHeight() / 1.95F);
        super.m_7546_(entity, poseStack, f);
    }

    @Override
    public void m_7392_(FingerOfDeathZombieEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLightIn) {
        // This is set before super so the parent render sees the value for this entity. A scale
        // height of 1.95 gives 0.5, the same as the constructor argument, and 3.9 gives 1.0.
        this.f_114477_ = entity.getScaleHeight() / 1.95F * 0.5F;
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, multiBufferSource, packedLightIn);
    }


    @Override
    public ResourceLocation m_5478_(FingerOfDeathZombieEntity bravirenZombieEntity) {
        return ZOMBIE_LOCATION;
    }

    @Override
    protected boolean m_5936_(FingerOfDeathZombieEntity bravirenZombieEntity) {
        // Returns true while the entity reports isUnderWaterConverting(), whatever the parent
        // decides.
        return super.m_5936_(bravirenZombieEntity) || bravirenZombieEntity.isUnderWaterConverting();
    }

}
