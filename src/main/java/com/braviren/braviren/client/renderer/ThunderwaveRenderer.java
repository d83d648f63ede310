/*
 * Renders the thunderwave entity and, when its level's f_46443_ flag is set, a translucent white
 * 4.5 by 4.5 rectangle laid flat from the caster's horizontal facing. The render override calls
 * the base renderer first and then renderRectangleIndicator. That method builds forward and right
 * axes and places four corners relative to the entity. It then derives a fade alpha from the
 * entity's life counter and emits two triangles into one buffer. Corner positions are
 * entity-relative and pass straight through the current pose matrix.
 */
package com.braviren.braviren.client.renderer;

import com.braviren.braviren.entity.Other.OtherSpell.ThunderwaveEntity;
import com.braviren.braviren.init.BravirenRenderType;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class ThunderwaveRenderer extends EntityRenderer<ThunderwaveEntity> {
    /**
     * This one texture covers the indicator quad; the UVs span it exactly once per rectangle.
     */
    private static final ResourceLocation GLOW_LOCATION =
            new ResourceLocation("braviren", "textures/entity/beam/ray.png");

    public ThunderwaveRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
    }

    @Override
    public ResourceLocation m_5478_(ThunderwaveEntity pEntity) {
        return pEntity.getTextureLocation();
    }

    /**
     * Base rendering always runs first; the indicator is added only when the level's f_46443_ flag
     * is true, so otherwise the entity gets only the base behaviour.
     */
    @Override
    public void m_7392_(ThunderwaveEntity pEntity, float pEntityYaw, float pPartialTicks,
                        PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
        if (!pEntity.m_9236_().f_46443_) return;
        renderRectangleIndicator(pEntity, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
    }

    /**
     * Emits six vertices, as triangles p1-p2-p3 and p1-p3-p4, into a single consumer, and draws
     * nothing when the horizontal direction is too short.
     */
    private void renderRectangleIndicator(ThunderwaveEntity entity, float partialTick,
                                          PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Falls back to the thunderwave itself when m_269323_ yields null, so the rectangle then
        // starts at the entity's own position.
        Entity caster = entity.m_269323_() != null ? entity.m_269323_() : entity;
        if (caster == null) return;

        // 仅使用水平朝向
        Vec3 look = caster.m_20154_();
        // The vertical component is zeroed, so the caster's pitch never tilts the rectangle off
        // the ground plane.
        Vec3 forward = new Vec3(look.f_82479_, 0, look.f_82481_).m_82541_();
        // A near-vertical look leaves almost no horizontal part; below the 0.001 threshold there
        // is no usable direction, so drawing is skipped.
        if (forward.m_82556_() < 0.001) return;
        // Combining forward with world up (0, 1, 0) gives a horizontal axis at right angles to
        // forward, used for the width.
        Vec3 right = forward.m_82537_(new Vec3(0, 1, 0)).m_82541_();

        // 尺寸 4.5×4.5
        double halfLen = 4.5, halfWid = 2.25;
        // Takes the caster's position minus the entity's at partialTick, so the quad sits at the
        // caster even though coordinates are entity-relative; the result is raised 0.1.
        Vec3 origin = caster.m_20318_(partialTick).m_82546_(entity.m_20318_(partialTick)).m_82520_(0, 0.1, 0);

        // p1 and p2 lie 2.25 to either side of the origin, and p3 and p4 sit at the same offsets
        // 4.5 ahead. So halfLen is the full length, and the shape is 4.5 long by 4.5 wide,
        // starting at the caster rather than centred on it.
        Vec3 p1 = origin.m_82549_(right.m_82490_(-halfWid));
        Vec3 p2 = origin.m_82549_(right.m_82490_( halfWid));
        Vec3 p3 = origin.m_82549_(forward.m_82490_(halfLen)).m_82549_(right.m_82490_( halfWid));
        Vec3 p4 = origin.m_82549_(forward.m_82490_(halfLen)).m_82549_(right.m_82490_(-halfWid));

        // 透明度（淡入淡出）
        int life = entity.life;
        int alpha;
        // The fade peaks at 80: life 2 gives 80 × 0.4 = 32, lives 5 to 14 give 80, life 20 gives
        // 80 × 0.5 = 40, and life 25 reaches 0.
        if (life < 5) alpha = (int)(80 * ((life - 0) / 5.0F));
        else if (life < 15) alpha = 80;
        else alpha = (int)(80 * (1.0F - ((life - 15) / 10.0F)));
        // Past life 25 the formula goes negative (life 30 gives -80), so the clamp pins it to 0;
        // the upper bound keeps any value within 255.
        alpha = Math.max(0, Math.min(255, alpha));

        int r = 255, g = 255, b = 255;

        // Every vertex goes to this one consumer, using white with the computed alpha, the
        // OverlayTexture.f_118083_ overlay, the passed light and an upward normal.
        VertexConsumer consumer = buffer.m_6299_(
                BravirenRenderType.glowDoubleSidedTranslucent(GLOW_LOCATION)
        );

        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f matrix = pose.m_252922_();
        Matrix3f normalMat = pose.m_252943_();

        float minU = 0.0F, maxU = 1.0F, minV = 0.0F, maxV = 1.0F;

        // 法线向上，2 个三角形
        consumer.m_252986_(matrix, (float)p1.f_82479_, (float)p1.f_82480_, (float)p1.f_82481_)
                .m_6122_(r, g, b, alpha)
                .m_7421_(minU, maxV)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_252939_(normalMat, 0.0F, 1.0F, 0.0F)
                .m_5752_();

        // Each vertex repeats the same chain, and only position and UV change. p1 maps to (minU,
        // maxV), p2 to (maxU, maxV), p3 to (maxU, minV) and p4 to (minU, minV), so the texture
        // fills the quad once.
        consumer.m_252986_(matrix, (float)p2.f_82479_, (float)p2.f_82480_, (float)p2.f_82481_)
                .m_6122_(r, g, b, alpha)
                .m_7421_(maxU, maxV)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_252939_(normalMat, 0.0F, 1.0F, 0.0F)
                .m_5752_();

        consumer.m_252986_(matrix, (float)p3.f_82479_, (float)p3.f_82480_, (float)p3.f_82481_)
                .m_6122_(r, g, b, alpha)
                .m_7421_(maxU, minV)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_252939_(normalMat, 0.0F, 1.0F, 0.0F)
                .m_5752_();

        // The second triangle reuses p1 and p3 with identical UVs, so both triangles share that
        // diagonal and together cover the rectangle with a continuous texture.
        consumer.m_252986_(matrix, (float)p1.f_82479_, (float)p1.f_82480_, (float)p1.f_82481_)
                .m_6122_(r, g, b, alpha)
                .m_7421_(minU, maxV)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_252939_(normalMat, 0.0F, 1.0F, 0.0F)
                .m_5752_();

        consumer.m_252986_(matrix, (float)p3.f_82479_, (float)p3.f_82480_, (float)p3.f_82481_)
                .m_6122_(r, g, b, alpha)
                .m_7421_(maxU, minV)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_252939_(normalMat, 0.0F, 1.0F, 0.0F)
                .m_5752_();

        consumer.m_252986_(matrix, (float)p4.f_82479_, (float)p4.f_82480_, (float)p4.f_82481_)
                .m_6122_(r, g, b, alpha)
                .m_7421_(minU, minV)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_252939_(normalMat, 0.0F, 1.0F, 0.0F)
                .m_5752_();
    }
}
