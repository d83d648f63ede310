/*
 * Draws the mending effect as twelve thin glowing spiral strands that rise and widen around the
 * entity. The render method saves the pose, hands off to renderBeam, then restores it. renderBeam
 * works out an overall alpha from the entity's life and seeds a random generator from the entity
 * id, so every frame rebuilds the same strand shapes. It then samples 21 points per strand and
 * emits each adjacent pair as a coloured quad through addVertex plus a centre line segment. Strand
 * radius, height and twist grow with life plus the frame fraction.
 */
package com.braviren.braviren.client.renderer;

import com.braviren.braviren.entity.Other.OtherSpell.MendingEntity;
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

public class MendingRenderer extends EntityRenderer<MendingEntity> {

    public MendingRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(MendingEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLightIn) {
        poseStack.m_85836_();
        // The time terms in renderBeam use the frame fraction, so between ticks the swirl
        // moves at the same speed as across ticks.
        renderBeam(entity, partialTicks, poseStack, multiBufferSource);
        poseStack.m_85849_();
        // The base renderer is called only after the pose is restored, so it draws in the entity's
        // unmodified frame.
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, multiBufferSource, packedLightIn);
    }

    private void renderBeam(MendingEntity entity, float partialTick, PoseStack poseStack, MultiBufferSource buffer) {
        double width = entity.getSize();        // 整体缩放
        double height = entity.getTargetHeight(); // 总高度

        // 淡入淡出控制
        int life = entity.life;
        // Alpha rises over ticks 0–4, stays at 1 through tick 30 and falls to 0 at tick 50; for
        // example life 2 gives 0.4 and life 40 gives 0.5.
        float totalAlpha = 1.0f;
        if (life < 5) {
            totalAlpha = life / 5.0f;           // 前5tick淡入
        } else if (life > 30) {
            totalAlpha = 1.0f - (life - 30) / 20.0f; // 后20tick淡出
        }
        totalAlpha = Mth.m_14036_(totalAlpha, 0.0f, 1.0f);
        // Past life 50 the clamp yields 0, so the method returns without drawing anything.
        if (totalAlpha < 0.01f) return;

        // The matrices are read once, so every strand in this frame shares the current pose.
        PoseStack.Pose lastPose = poseStack.m_85850_();
        Matrix4f matrix = lastPose.m_252922_();
        Matrix3f normal = lastPose.m_252943_();

        // 以实体ID为种子，产生对每个实体固定的伪随机效果
        Random rand = new Random(entity.m_19879_() * 31L + 17);

        // 参数化
        final int numSegments = 12;             // 环螺旋/触手数量
        final int pointsPerSegment = 20;        // 每条螺旋的采样点数量
        final float maxHeight = (float)height;
        final float baseHalfWidth = 0.04f;      // 较细的基础宽度

        // 时间扰动因子
        float timeOffset = (life + partialTick) * 0.025f; // 向上升的发散速度
        float rotSeed = (life + partialTick) * 0.2f;      // 环自身的旋转偏移速度

        // 对每个螺旋分段做渲染
        for (int s = 0; s < numSegments; s++) {
            // 每条螺旋随机错开淡出时刻
            float seedPhaseOffset = rand.nextFloat() * 0.3f;
            // 半径随时间向外扩散
            float maxRadius = (float)width * 0.5f * (1.0f + (life + partialTick) * 0.025f);
            // With width 2 at life 20, maxRadius is 1.5, so startRadius falls between 0.75 and
            // 4.2. Each strand makes seven nextFloat calls in a fixed order, so adding or
            // reordering one reshapes every later strand.
            float startRadius = maxRadius * (0.5f + rand.nextFloat() * 2.3f); // 可更大以增强爆散感
            // 起始高度 和 高度扩展跨度 使得每条轨迹有差异
            float startY = maxHeight * (-0.5f + rand.nextFloat() * 0.2f); // 从略低开始上升
            // Strands start between -0.5 and -0.3 of maxHeight and climb 0.6 to 1.0 of it, so
            // their lower parts begin below the visible band.
            float deltaY = maxHeight * (0.6f + 0.4f * rand.nextFloat());  // 每条轨迹上升不同高度
            // 角度相位、旋转速度、角度跨度（多缠绕几圈）
            float theta0 = rand.nextFloat() * 2.0f * (float)Math.PI;
            float revolves = 1.5f + rand.nextFloat() * 2.5f; // 每条管道绕转次数
            float rotateStrength = 0.2f + rand.nextFloat() * 1.8f; // 依时间产生不同旋转

            // 采样点
            Vec3[] path = new Vec3[pointsPerSegment + 1];
            // Twenty-one points give twenty pieces. At t = 0 the radius is 0, so every strand
            // starts on the vertical axis at startY plus timeOffset.
            for (int i = 0; i <= pointsPerSegment; i++) {
                float t = (float)i / pointsPerSegment; // 0..1
                // 半径沿 t 增大（越高螺旋越大）
                float curRadius = startRadius * t;
                // 高度按 t 分布并加上时间偏移（向上渐扩）
                float y = startY + t * deltaY + timeOffset;
                // 角度随 t 增加（多缠绕）并加上旋转偏移（节奏由 rotSeed 控制）
                float theta = theta0 + t * revolves * 2.0f * (float)Math.PI + rotSeed * rotateStrength;
                // 计算坐标
                float x = curRadius * Mth.m_14089_(theta);
                float z = curRadius * Mth.m_14031_(theta);
                path[i] = new Vec3(x, y, z);
            }

            // 绘制每段（管道四边形 + 中心细线）
            for (int i = 0; i < path.length - 1; i++) {
                Vec3 start = path[i];
                Vec3 end = path[i + 1];

                double sy = start.f_82480_;
                double ey = end.f_82480_;
                // Pieces lying wholly below 0 or wholly above maxHeight are skipped. As timeOffset
                // lifts the strands, more of each strand enters the band.
                if ((sy < 0 && ey < 0) || (sy > maxHeight && ey > maxHeight)) continue;

                // The relative height, clamped to 0..1, drives the alpha, width and colour of both
                // ends.
                float relStart = (float)Mth.m_14008_(sy / maxHeight, 0.0, 1.0);
                float relEnd = (float)Mth.m_14008_(ey / maxHeight, 0.0, 1.0);

                // 上下边沿淡入/淡出（让端部更柔和）
                float edgeFadeStart = 1.0f;
                // This fades the bottom and top tenth of the band; sy at 0.05·maxHeight gives 0.5.
                // A piece that crosses 0 gets a negative factor here, which the later clamp turns
                // into 0.
                if (sy < maxHeight*0.1) edgeFadeStart = (float)(sy / (maxHeight*0.1));
                if (sy > maxHeight*0.9) edgeFadeStart = (float)((maxHeight - sy) / (maxHeight*0.1));
                float edgeFadeEnd = 1.0f;
                if (ey < maxHeight*0.1) edgeFadeEnd = (float)(ey / (maxHeight*0.1));
                if (ey > maxHeight*0.9) edgeFadeEnd = (float)((maxHeight - ey) / (maxHeight*0.1));

                // 组合透明度：总体 * 高度 * 边沿淡化
                float alphaStart = totalAlpha * relStart * edgeFadeStart;
                float alphaEnd = totalAlpha * relEnd * edgeFadeEnd;

                // 小幅度再次依据 life 做轻微衰减，使经过时长也影响透明度（越往后越淡）
                float lifeFade = 1.0f;
                // This second fade multiplies on top of totalAlpha: at life 40, f = 0.5, and an
                // offset of 0.2 gives lifeFade 0.7. Combined with totalAlpha 0.5, that makes 0.35
                // before the height factors.
                if (life > 30) {
                    float f = (life - 30) / 20.0f;
                    // 错开不同轨迹的淡出时刻
                    float localF = Math.max(0.0f, f - seedPhaseOffset);
                    lifeFade = 1.0f - localF;
                }
                alphaStart *= lifeFade;
                alphaEnd *= lifeFade;

                alphaStart = Mth.m_14036_(alphaStart, 0.0f, 1.0f);
                alphaEnd = Mth.m_14036_(alphaEnd, 0.0f, 1.0f);
                // Pieces whose two ends are both nearly invisible are dropped before any buffer is
                // requested.
                if (alphaStart < 0.005f && alphaEnd < 0.005f) continue;

                // 节点半宽（越低越细）
                float wS = baseHalfWidth * (0.2f + 0.8f * relStart);
                // The half-width runs from 0.008 at the bottom of the band to 0.04 at the top.
                float wE = baseHalfWidth * (0.2f + 0.8f * relEnd);

                // 渲染矩形，顶点顺序为 BL, BR, TR, TL
                Vec3 prevRight = new Vec3(0, wS, 0);
                // Both offsets lie along Y only, so each quad is a ribbon widened vertically
                // around the path, not across it.
                Vec3 nextRight = new Vec3(0, wE, 0);

                Vec3 bl = start.m_82546_(prevRight);
                Vec3 br = start.m_82549_(prevRight);
                Vec3 tr = end.m_82549_(nextRight);
                Vec3 tl = end.m_82546_(nextRight);

                float u0 = 0.0f, u1 = 1.0f;
                // v runs from 0 to 1 along the strand, so the texture is stretched once over the
                // strand's length.
                float v0 = (float)i / pointsPerSegment;
                float v1 = (float)(i + 1) / pointsPerSegment;

                // 颜色渐变和透明度
                int aS = (int)(255.0f * alphaStart);
                // The 0..1 alphas are scaled to 0..255 vertex alpha and truncated.
                int aE = (int)(255.0f * alphaEnd);
                // 蓝色系（从浅蓝到天蓝）
                int rS = (int)Mth.m_14179_(relStart, 201.0f, 133.0f);
                int gS = (int)Mth.m_14179_(relStart, 234.0f, 207.0f);
                int bS = (int)Mth.m_14179_(relStart, 255.0f, 255.0f);

                int rE = (int)Mth.m_14179_(relEnd, 201.0f, 133.0f);
                int gE = (int)Mth.m_14179_(relEnd, 234.0f, 207.0f);
                int bE = (int)Mth.m_14179_(relEnd, 255.0f, 255.0f);

                // 顶点添加（双面）
                // Each piece asks for its buffers again, so faces and lines never share one batch.
                VertexConsumer faceConsumer = buffer.m_6299_(BravirenRenderType.glowDoubleSidedTranslucent(this.m_5478_(entity)));
                // The bottom pair of vertices carries the start colour and the top pair the end
                // colour, so the gradient blends across the quad.
                addVertex(faceConsumer, matrix, normal, bl, rS, gS, bS, aS, u0, v0);
                addVertex(faceConsumer, matrix, normal, br, rS, gS, bS, aS, u1, v0);
                addVertex(faceConsumer, matrix, normal, tr, rE, gE, bE, aE, u1, v1);
                addVertex(faceConsumer, matrix, normal, tl, rE, gE, bE, aE, u0, v1);

                // 中心细线
                VertexConsumer lineConsumer = buffer.m_6299_(RenderType.f_110371_);
                // The line's normal is the piece's unit direction, and both endpoints reuse the
                // quad's colours.
                Vec3 dir = end.m_82546_(start).m_82541_();
                lineConsumer.m_252986_(matrix, (float)start.f_82479_, (float)start.f_82480_, (float)start.f_82481_).m_6122_(rS, gS, bS, aS).m_7421_(0, 0).m_86008_(OverlayTexture.f_118083_).m_85969_(LightTexture.f_109904_).m_252939_(normal, (float)dir.f_82479_, (float)dir.f_82480_, (float)dir.f_82481_).m_5752_();
                lineConsumer.m_252986_(matrix, (float)end.f_82479_, (float)end.f_82480_, (float)end.f_82481_).m_6122_(rE, gE, bE, aE).m_7421_(0, 0).m_86008_(OverlayTexture.f_118083_).m_85969_(LightTexture.f_109904_).m_252939_(normal, (float)dir.f_82479_, (float)dir.f_82480_, (float)dir.f_82481_).m_5752_();
            }
        }
    }

    // 写入单个全亮度顶点
    private void addVertex(VertexConsumer consumer, Matrix4f matrix, Matrix3f normal,
                           Vec3 pos, int r, int g, int b, int a, float u, float v) {
        // Full-bright light, no overlay and a fixed upward normal make the strands ignore world
        // lighting.
        consumer.m_252986_(matrix, (float)pos.f_82479_, (float)pos.f_82480_, (float)pos.f_82481_)
                .m_6122_(r, g, b, a)
                .m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(LightTexture.f_109904_)
                .m_252939_(normal, 0, 1, 0)
                .m_5752_();
    }

    @Override
    public ResourceLocation m_5478_(MendingEntity mendingEntity) {
        // The texture comes from the entity itself.
        return mendingEntity.getTextureLocation();
    }
}
