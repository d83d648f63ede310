/*
 * Renders a MagicAboutEntity with the little fireball model through a scrolling flow render type
 * at half alpha, turned by two angles computed for the frame. The scroll offset comes from xOffset
 * on the entity's ticks plus partialTicks, and m_6086_ returns a fixed 15 for the normal little
 * fireball variant instead of the base value.
 */
package com.braviren.braviren.client.renderer;

import com.braviren.braviren.client.model.Modellittle_fireball;
import com.braviren.braviren.entity.Shoot.Magic.MagicAboutEntity;
import com.braviren.braviren.init.BravirenRenderType;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class LittleFireballRenderer extends EntityRenderer<MagicAboutEntity> {
    private final Modellittle_fireball model;

    public LittleFireballRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new Modellittle_fireball(context.m_174023_(Modellittle_fireball.LAYER_LOCATION));
    }

    @Override
    protected int m_6086_(MagicAboutEntity magicAboutEntity, BlockPos blockPos) {
        // Only entities where isNormalLittleFireball() holds get the fixed 15; every other variant
        // keeps the base rule.
        return magicAboutEntity.isNormalLittleFireball() ? 15 : super.m_6086_(magicAboutEntity, blockPos);
    }

    @Override
    public void m_7392_(MagicAboutEntity magicAboutEntity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLightIn) {
        poseStack.m_85836_();
        float animationTime = (float) magicAboutEntity.f_19797_ + partialTicks;
        // The scroll offset grows 0.03 per tick and wraps through % 1.0, so time 50 gives 1.5 and
        // then 0.5, repeating about every 33 ticks.
        VertexConsumer vertexConsumer = multiBufferSource.m_6299_(BravirenRenderType.flow(m_5478_(magicAboutEntity), xOffset(animationTime) % 1.0F, 0.0F));
        poseStack.m_85841_(-1.0f, -1.0f, 1.0f);
        poseStack.m_85837_(0, -1.625, 0);
        // Both angles are computed with partialTicks from two entity values each and go to
        // setupAnim as its second and third arguments, with 0 as the first.
        float yRot = Mth.m_14189_(partialTicks, magicAboutEntity.f_19859_, magicAboutEntity.m_146908_());
        float xRot = Mth.m_14179_(partialTicks, magicAboutEntity.f_19860_, magicAboutEntity.m_146909_());
        model.setupAnim(0, yRot, xRot);
        // The last of the four factors is 0.5 while the other three are 1.
        model.m_7695_(poseStack, vertexConsumer, packedLightIn, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 0.5f);
        poseStack.m_85849_();
        super.m_7392_(magicAboutEntity, entityYaw, partialTicks, poseStack, multiBufferSource, packedLightIn);
    }

    protected float xOffset(float time) {
        return time * 0.03F;
    }

    @Override
    public ResourceLocation m_5478_(MagicAboutEntity magicAboutEntity) {
        return magicAboutEntity.getAsSpecialRendererTextureLocation();
    }
}
