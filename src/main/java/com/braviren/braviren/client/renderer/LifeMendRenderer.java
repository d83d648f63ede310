/*
 * Draws a spell effect as a bundle of twelve translucent spiral ribbons that rise and widen as the
 * entity ages, each ribbon also traced by a thin line along its spine. renderBeam reads the
 * entity's size, target height and life, builds each spiral's points from a random generator
 * seeded from the entity, then emits one textured quad and one line per spiral step, with
 * addVertex writing the quad corners. Opacity fades in over the first five ticks of life and fades
 * out from life 30 to 50, and each ribbon begins its own fade-out after a random delay. The
 * texture comes from the entity through m_5478_.
 */
package com.braviren.braviren.client.renderer;

import com.braviren.braviren.entity.Other.OtherSpell.LifeMendEntity;
import com.braviren.braviren.init.BravirenRenderType;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Random;

public class LifeMendRenderer extends EntityRenderer<LifeMendEntity> {
    public LifeMendRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(LifeMendEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLightIn) {
        poseStack.m_85836_();
        // Partial ticks are passed as they are, so the rise and spin within a frame move at the
        // per-tick rate.
        renderBeam(entity, partialTicks, poseStack, multiBufferSource);
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, multiBufferSource, packedLightIn);
    }

    private void renderBeam(LifeMendEntity entity, float partialTick, PoseStack poseStack, MultiBufferSource buffer) {
        double width = (double)entity.getSize();
        double height = (double)entity.getTargetHeight();
        int life = entity.life;

        // 渐变透明度（开始/结束时渐变）
        float totalAlpha = 1.0f;
        // Global opacity: life 0 to 4 ramps as life/5 (life 2 gives 0.4), life 5 to 30 stays 1,
        // and above 30 it drops by 1/20 per tick (life 40 gives 0.5, life 50 gives 0); only the
        // whole tick count is used here, not partialTick.
        if (life < 5) {
            totalAlpha = (float) life / 5;
        } else if (life > 30) {
            totalAlpha = 1.0f - (float) (life - 30) / 20;
        }
        totalAlpha = Mth.m_14036_(totalAlpha, 0.0f, 1.0f);
        // Once the clamped opacity is under 0.01 (life 0, life 50 or later, or a negative life)
        // nothing is drawn and the random generator below is never created.
        if (totalAlpha < 0.01f) return;


        // 获取矩阵数据
        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f matrix = pose.m_252922_();
        Matrix3f normal = pose.m_252943_();

        // 初始化随机数生成器（使用实体ID保证一致性）
        Random random = new Random((long) entity.m_19879_() * 31 + 17);

        // 主柱参数
        int numSegments = 12;          // 柱体数量
        int pointsPerSegment = 20;     // 每条柱体的线段数
        float maxHeight = (float) height;
        float baseHalfWidth = 0.04f;   // 基础半宽
        // The whole spiral rises 0.025 units per tick, so at life 20 every point sits 0.5 higher;
        // the height filter and edge fades below test y after this shift.
        float riseOffset = (life + partialTick) * 0.025f;

        // 基础旋转
        float baseRotation = (life + partialTick) * 0.2f;

        // Each ribbon takes seven floats from the generator in a fixed order, so the same seed
        // gives the same ribbon shapes every frame; adding, removing or reordering a draw reshapes
        // every ribbon after it.
        for (int s = 0; s < numSegments; s++) {
            // This delay, in [0, 0.3), postpones this ribbon's own fade-out in the second fade
            // stage below.
            float segmentFadeOffset = random.nextFloat() * 0.3f;
            // 随机参数（每根柱体不同）
            float maxRadius = ((float) width * 0.5f) * (1.0f + (life + partialTick) * 0.025f);
            // maxRadius grows with age and does not depend on s (life 20 gives 1.5 times half the
            // width); each ribbon's top radius is 0.5 to 2.8 times it, so width 1 at life 0 gives
            // 0.25 to 1.4.
            float radiusBase = (0.5f + random.nextFloat() * 2.3f) * maxRadius;
            float yBase = (-0.5f + random.nextFloat() * 0.2f) * maxHeight; // -0.5 ~ -0.3
            // With yBase from -0.5 and segHeight up to 1.0, a ribbon's top lands between 0.1 and
            // 0.7 of maxHeight before riseOffset, so young ribbons partly start below 0 and are
            // cut by the height filter.
            float segHeight = (0.6f + random.nextFloat() * 0.4f) * maxHeight; // 0.6 ~ 1.0
            float angleOffset = random.nextFloat() * 2 * (float) Math.PI;
            float turns = 1.5f + random.nextFloat() * 2.5f;               // 圈数 1.5~4
            float speedFactor = 0.2f + random.nextFloat() * 1.8f;         // 速度系数 0.2~2.0

            // 生成螺旋点
            Vec3[] points = new Vec3[pointsPerSegment + 1];
            // Radius grows linearly from 0 at progress 0 to radiusBase at progress 1, making a
            // conical spiral that widens upward over turns full circles, and the whole ribbon
            // spins by baseRotation times its speedFactor; i = 10 gives progress 0.5, half the
            // radius, half of segHeight and turns*π radians past angleOffset.
            for (int i = 0; i <= pointsPerSegment; i++) {
                float progress = (float) i / pointsPerSegment;
                float radius = radiusBase * progress;
                float y = yBase + progress * segHeight + riseOffset;
                float angle = angleOffset + progress * turns * 2 * (float) Math.PI + baseRotation * speedFactor;

                float x = radius * Mth.m_14089_(angle);
                float z = radius * Mth.m_14031_(angle);
                points[i] = new Vec3(x, y, z);
            }

            // 渲染主光线面（实心）
            for (int i = 0; i < points.length - 1; i++) {
                Vec3 start = points[i];
                Vec3 end = points[i + 1];

                // 高度过滤
                double y0 = start.f_82480_;
                double y1 = end.f_82480_;
                // Pieces wholly below 0 or wholly above maxHeight are skipped; a piece crossing
                // either bound is still drawn, with its outside end faded by the clamps below.
                if ((y0 < 0 && y1 < 0) || (y0 > maxHeight && y1 > maxHeight)) continue;

                // 计算当前点的相对高度（0~1）
                float h0 = (float) Mth.m_14008_(y0 / maxHeight, 0.0, 1.0);
                float h1 = (float) Mth.m_14008_(y1 / maxHeight, 0.0, 1.0);

                // 渐变边缘
                float edgeFade0 = 1.0f;
                // Within the bottom and top tenth, opacity scales linearly to 0 at y = 0 and at y
                // = maxHeight, e.g. maxHeight 2 and y0 0.1 gives 0.5; a y below 0 makes it
                // negative, and the clamp on alpha0 turns that into 0.
                if (y0 < maxHeight * 0.1) edgeFade0 = (float) (y0 / (maxHeight * 0.1));
                if (y0 > maxHeight * 0.9) edgeFade0 = (float) ((maxHeight - y0) / (maxHeight * 0.1));
                float edgeFade1 = 1.0f;
                if (y1 < maxHeight * 0.1) edgeFade1 = (float) (y1 / (maxHeight * 0.1));
                if (y1 > maxHeight * 0.9) edgeFade1 = (float) ((maxHeight - y1) / (maxHeight * 0.1));

                float baseAlpha0 = totalAlpha * h0 * edgeFade0;
                float baseAlpha1 = totalAlpha * h1 * edgeFade1;

                // ===== 两级透明度逻辑 =====
                float fadeFactor0 = 1.0f;
                float fadeFactor1 = 1.0f;
                // This fade stacks on totalAlpha: a ribbon with delay 0.1 at life 40 has localFade
                // 0.5, offsetFade 0.4 and factor 0.6, so with totalAlpha 0.5 its base alpha is
                // scaled by 0.3, while a ribbon with delay 0.3 only enters this stage after life
                // 36.
                if (life > 30) {
                    float localFade = (life - 30) / 20.0f;
                    // 每根柱体按随机偏移延迟淡出
                    float offsetFade = Math.max(0.0f, localFade - segmentFadeOffset);
                    fadeFactor0 = 1.0f - offsetFade;
                    fadeFactor1 = 1.0f - offsetFade;
                }

                float alpha0 = Mth.m_14036_(baseAlpha0 * fadeFactor0, 0.0f, 1.0f);
                float alpha1 = Mth.m_14036_(baseAlpha1 * fadeFactor1, 0.0f, 1.0f);
                // When both ends are under 0.005 opacity neither the quad nor the line is emitted.
                if (alpha0 < 0.005f && alpha1 < 0.005f) continue;

                // 动态宽度
                float w0 = baseHalfWidth * (0.2f + 0.8f * h0);
                float w1 = baseHalfWidth * (0.2f + 0.8f * h1);

                // 平行于Y轴的四边形顶点
                Vec3 offset0 = new Vec3(0, w0, 0);
                Vec3 offset1 = new Vec3(0, w1, 0);

                Vec3 startLeft = start.m_82546_(offset0);
                Vec3 startRight = start.m_82549_(offset0);
                Vec3 endLeft = end.m_82546_(offset1);
                Vec3 endRight = end.m_82549_(offset1);

                // 纹理坐标
                float u0 = 0.0f, u1 = 1.0f;
                // v follows the step index, so the texture runs once along the whole ribbon from v
                // 0 at the bottom to v 1 at the top, while u spans its width.
                float v0 = (float) i / pointsPerSegment;
                float v1 = (float) (i + 1) / pointsPerSegment;

                // 颜色（从浅青到浅蓝）
                int a0 = (int) (255 * alpha0);
                int a1 = (int) (255 * alpha1);
                // Each end takes its colour from its own h, so the tint shifts gradually along the
                // ribbon.
                int r0 = (int) Mth.m_14179_(h0, 201, 133);
                int g0 = (int) Mth.m_14179_(h0, 234, 207);
                int b0 = (int) Mth.m_14179_(h0, 255, 255);
                int r1 = (int) Mth.m_14179_(h1, 201, 133);
                int g1 = (int) Mth.m_14179_(h1, 234, 207);
                int b1 = (int) Mth.m_14179_(h1, 255, 255);

                // 添加四边形
                // Each piece asks for its buffers again, so faces and lines never share one batch.
                VertexConsumer faceConsumer = buffer.m_6299_(BravirenRenderType.glowDoubleSidedTranslucent(m_5478_(entity)));
                // The corners go around the quad's edge in order; swapping two of them would make
                // its edges cross.
                addVertex(faceConsumer, matrix, normal, startLeft, r0, g0, b0, a0, u0, v0);
                addVertex(faceConsumer, matrix, normal, startRight, r0, g0, b0, a0, u1, v0);
                addVertex(faceConsumer, matrix, normal, endRight, r1, g1, b1, a1, u1, v1);
                addVertex(faceConsumer, matrix, normal, endLeft, r1, g1, b1, a1, u0, v1);

                // 辅助线
                VertexConsumer lineConsumer = buffer.m_6299_(RenderType.f_110371_);
                // The normalised step direction is written as the normal of both line vertices.
                Vec3 dir = end.m_82546_(start).m_82541_();
                lineConsumer.m_252986_(matrix, (float) start.f_82479_, (float) start.f_82480_, (float) start.f_82481_)
                        .m_6122_((int) (r0 * 1.0f), (int) (g0 * 1.0f), (int) (b0 * 1.0f), a0)
                        .m_7421_(0, 0)
                        .m_86008_(OverlayTexture.f_118083_)
                        .m_85969_(LightTexture.f_109904_)
                        .m_252939_(normal, (float) dir.f_82479_, (float) dir.f_82480_, (float) dir.f_82481_)
                        .m_5752_();
                lineConsumer.m_252986_(matrix, (float) end.f_82479_, (float) end.f_82480_, (float) end.f_82481_)
                        .m_6122_((int) (r1 * 1.0f), (int) (g1 * 1.0f), (int) (b1 * 1.0f), a1)
                        .m_7421_(0, 0)
                        .m_86008_(OverlayTexture.f_118083_)
                        .m_85969_(LightTexture.f_109904_)
                        .m_252939_(normal, (float) dir.f_82479_, (float) dir.f_82480_, (float) dir.f_82481_)
                        .m_5752_();
            }
        }
    }

    private void addVertex(VertexConsumer consumer, Matrix4f matrix, Matrix3f normal,
                           Vec3 pos, int r, int g, int b, int a, float u, float v) {
        // Every quad corner gets the fixed normal (0, 1, 0) and the same overlay and light
        // constants, so only position, colour and texture coordinate differ between vertices.
        consumer.m_252986_(matrix, (float) pos.f_82479_, (float) pos.f_82480_, (float) pos.f_82481_)
                .m_6122_(r, g, b, a)
                .m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(LightTexture.f_109904_)
                .m_252939_(normal, 0, 1, 0)
                .m_5752_();
    }

    @Override
    public ResourceLocation m_5478_(LifeMendEntity entity) {
        return entity.getTextureLocation();
    }
}
