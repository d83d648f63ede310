/*
 * Draws a swirl for a CureWoundsEntity in two passes that follow the same geometry rules: textured
 * ribbon quads first, then thin coloured lines. Each pass builds six spiral segments. Their shape
 * comes from a Random seeded per entity and per segment, so it repeats from frame to frame.
 * Elapsed time (the entity's life counter plus the partial tick, both doubled) makes the spiral
 * rise, widen, turn and fade. Segments are cut off below zero and above the entity's target
 * height, and they vanish one after another as time passes.
 */
package com.braviren.braviren.client.renderer;

import com.braviren.braviren.entity.Other.OtherSpell.CureWoundsEntity;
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

public class CureWoundsRenderer extends EntityRenderer<CureWoundsEntity> {

    public CureWoundsRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(CureWoundsEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLightIn) {
        // The pose stack calls here and after the two passes bracket both of them, and the super
        // call comes only after the closing one, so keep the pair matched if passes are added.
        poseStack.m_85836_();
        // The partial tick is doubled to match the doubled life counter in both passes, so time
        // advances two units per tick with no jump between frames.
        renderBeam(entity, partialTicks * 2.0F, poseStack, multiBufferSource);
        renderBeamLine(entity, partialTicks * 2.0F, poseStack, multiBufferSource);

        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, multiBufferSource, packedLightIn);
    }

    /**
     * Builds the same kind of spiral as renderBeam, drawn as one line per step between
     * neighbouring points. Its seed constants (17, 101) differ from renderBeam's (19, 103), so
     * these lines trace spirals of their own rather than outlining the ribbons.
     */
    private void renderBeamLine(CureWoundsEntity entity, float partialTick, PoseStack poseStack, MultiBufferSource buffer) {
        double width = entity.getSize();
        double height = entity.getTargetHeight();
        int life = entity.life * 2;

        VertexConsumer consumer = buffer.m_6299_(RenderType.f_110371_);
        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f matrix = pose.m_252922_();
        Matrix3f normal = pose.m_252943_();

        int numSegments = 6;
        int pointsPerSegment = 20;
        float maxHeight = (float) height;

        // Both grow with time: at time 20 (tick 10) the spiral has risen 0.5 units and turned 4
        // radians before the per-segment speedFactor is applied.
        float riseOffset = (life + partialTick) * 0.025F;
        float baseRotation = (life + partialTick) * 0.2F;

        for (int s = 0; s < numSegments; s++) {
            // The seed uses the entity's m_19879_ value and the segment index, and the Random is
            // rebuilt each frame, so the six draws below come out the same every frame and the
            // segment holds its shape. Changing the order of the draws would reshape every
            // segment.
            Random random = new Random(entity.m_19879_() * 31L + 17L + s * 101L);

            // Later segments vanish sooner, and the division is in float: segment 0 lasts until 30
            // + 5*20/6 ≈ 46.7, while segment 5 lasts only until 30.
            float disappearTime = 30 + (float) (numSegments - 1 - s) * 20 / numSegments;
            if (life >= disappearTime) continue;

            float alphaFactor;
            if (life < 20) {
                alphaFactor = 1.0F;
            } else {
                // Alpha stays full until time 20, then falls linearly to zero at disappearTime.
                // (life - 20) is an int, but dividing by a float gives a fraction; for example,
                // time 25 on segment 5 gives 1 - 5/10 = 0.5.
                alphaFactor = 1.0F - (life - 20) / (disappearTime - 20);
            }
            alphaFactor = Mth.m_14036_(alphaFactor, 0.0F, 1.0F);
            if (alphaFactor < 0.01F) continue;

            // The radius scale grows by 2.5% per time unit, and each segment then takes 0.5 to 2.8
            // times it for draws in [0, 1).
            float maxRadius = (float) width * 0.5F * (1.0F + (life + partialTick) * 0.025F);
            float radiusBase = maxRadius * (0.5F + 2.3F * random.nextFloat());

            // Segments start 0.3 to 0.5 of the height below zero and span 0.6 to 1.0 of it, so
            // their lower parts are dropped by the below-zero check until riseOffset lifts them.
            float yBase = (-0.5F + 0.2F * random.nextFloat()) * maxHeight;
            float segHeight = maxHeight * (0.6F + 0.4F * random.nextFloat());

            float angleOffset = random.nextFloat() * 2.0F * (float)Math.PI;
            float turns = 1.5F + 2.5F * random.nextFloat();
            float speedFactor = 0.2F + 1.8F * random.nextFloat();

            Vec3[] points = new Vec3[pointsPerSegment + 1];
            for (int i = 0; i <= pointsPerSegment; i++) {
                float progress = (float) i / pointsPerSegment;
                // The radius grows linearly from zero at the first point to radiusBase at the
                // last, so each segment opens out as it climbs while making 1.5 to 4 full turns.
                float radius = radiusBase * progress;
                float y = yBase + progress * segHeight + riseOffset;
                float angle = angleOffset + progress * turns * 2.0F * (float)Math.PI + baseRotation * speedFactor;

                float x = radius * Mth.m_14089_(angle);
                float z = radius * Mth.m_14031_(angle);

                points[i] = new Vec3(x, y, z);
            }

            for (int i = 0; i < points.length - 1; i++) {
                Vec3 start = points[i];
                Vec3 end = points[i + 1];

                double y0 = start.f_82480_;
                double y1 = end.f_82480_;
                // Steps that lie wholly below zero or wholly above maxHeight are dropped. A step
                // that crosses either bound is kept and dimmed by the fades below.
                if (y0 < 0.0 && y1 < 0.0) continue;
                if (y0 > maxHeight && y1 > maxHeight) continue;

                // h0 and h1 are the point heights over maxHeight, passed to m_14008_ with bounds 0
                // and 1. They scale alpha, so the spiral brightens as it climbs, and they feed the
                // colour calls.
                float h0 = (float) Mth.m_14008_(y0 / maxHeight, 0.0, 1.0);
                float h1 = (float) Mth.m_14008_(y1 / maxHeight, 0.0, 1.0);

                float edgeFade0 = 1.0F;
                // The lowest and highest tenths of the height fade linearly; with maxHeight 2, y0
                // = 0.1 gives edgeFade0 = 0.5 and h0 = 0.05. Points outside 0..maxHeight give
                // negative fades, which the Math.max below turns into zero.
                if (y0 < 0.1 * maxHeight) edgeFade0 = (float)(y0 / (0.1 * maxHeight));
                if (y0 > 0.9 * maxHeight) edgeFade0 = (float)((maxHeight - y0) / (0.1 * maxHeight));

                float edgeFade1 = 1.0F;
                if (y1 < 0.1 * maxHeight) edgeFade1 = (float)(y1 / (0.1 * maxHeight));
                if (y1 > 0.9 * maxHeight) edgeFade1 = (float)((maxHeight - y1) / (0.1 * maxHeight));

                float alpha0 = alphaFactor * h0 * Math.max(0.0F, edgeFade0);
                float alpha1 = alphaFactor * h1 * Math.max(0.0F, edgeFade1);
                // A step whose two ends are both nearly transparent emits no vertices at all.
                if (alpha0 < 0.005F && alpha1 < 0.005F) continue;

                // Alpha is truncated to 0..255. The red call passes 255 for both bounds, so only
                // green and blue depend on height.
                int a0 = (int)(alpha0 * 255.0F);
                int a1 = (int)(alpha1 * 255.0F);
                int r0 = (int)Mth.m_14179_(h0, 255.0F, 255.0F);
                int g0 = (int)Mth.m_14179_(h0, 239.0F, 220.0F);
                int b0 = (int)Mth.m_14179_(h0, 201.0F, 133.0F);
                int r1 = (int)Mth.m_14179_(h1, 255.0F, 255.0F);
                int g1 = (int)Mth.m_14179_(h1, 239.0F, 220.0F);
                int b1 = (int)Mth.m_14179_(h1, 201.0F, 133.0F);

                // Each segment writes exactly one start and one end vertex, in that order. Adding
                // or removing a vertex would shift every later pair. The lines take their
                // direction as the normal.
                Vec3 dir = end.m_82546_(start).m_82541_();
                consumer.m_252986_(matrix, (float)start.f_82479_, (float)start.f_82480_, (float)start.f_82481_)
                        .m_6122_(r0, g0, b0, a0)
                        .m_7421_(0.0F, 0.0F)
                        .m_86008_(OverlayTexture.f_118083_)
                        .m_85969_(LightTexture.f_109904_)
                        .m_252939_(normal, (float)dir.f_82479_, (float)dir.f_82480_, (float)dir.f_82481_)
                        .m_5752_();

                consumer.m_252986_(matrix, (float)end.f_82479_, (float)end.f_82480_, (float)end.f_82481_)
                        .m_6122_(r1, g1, b1, a1)
                        .m_7421_(0.0F, 0.0F)
                        .m_86008_(OverlayTexture.f_118083_)
                        .m_85969_(LightTexture.f_109904_)
                        .m_252939_(normal, (float)dir.f_82479_, (float)dir.f_82480_, (float)dir.f_82481_)
                        .m_5752_();
            }
        }
    }


    /**
     * Builds the ribbon pass from the same spiral rules as renderBeamLine, using seeds 19 and 103.
     * Each step becomes a textured quad stretched vertically around the spiral line.
     */
    private void renderBeam(CureWoundsEntity entity, float partialTick, PoseStack poseStack, MultiBufferSource buffer) {
        double width = entity.getSize();
        double height = entity.getTargetHeight();
        int life = entity.life * 2;

        VertexConsumer consumer = buffer.m_6299_(BravirenRenderType.glowDoubleSidedTranslucent(this.m_5478_(entity)));
        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f matrix = pose.m_252922_();
        Matrix3f normal = pose.m_252943_();

        int numSegments = 6;
        int pointsPerSegment = 20;
        float maxHeight = (float) height;
        // Half the vertical thickness of the ribbon at full height; the ribbon is thinner toward
        // the bottom.
        float baseHalfWidth = 0.04F;

        float riseOffset = (life + partialTick) * 0.025F;
        float baseRotation = (life + partialTick) * 0.2F;

        for (int s = 0; s < numSegments; s++) {
            Random random = new Random(entity.m_19879_() * 31L + 19L + s * 103L);

            float disappearTime = 30 + (float) (numSegments - 1 - s) * 20 / numSegments;
            if (life >= disappearTime) continue;

            float alphaFactor;
            if (life < 20) {
                alphaFactor = 1.0F;
            } else {
                alphaFactor = 1.0F - (life - 20) / (disappearTime - 20);
            }
            alphaFactor = Mth.m_14036_(alphaFactor, 0.0F, 1.0F);
            if (alphaFactor < 0.01F) continue;

            float maxRadius = (float) width * 0.5F * (1.0F + (life + partialTick) * 0.025F);
            float radiusBase = maxRadius * (0.5F + 2.3F * random.nextFloat());

            float yBase = (-0.5F + 0.2F * random.nextFloat()) * maxHeight;
            float segHeight = maxHeight * (0.6F + 0.4F * random.nextFloat());

            float angleOffset = random.nextFloat() * 2.0F * (float)Math.PI;
            float turns = 1.5F + 2.5F * random.nextFloat();
            float speedFactor = 0.2F + 1.8F * random.nextFloat();

            Vec3[] points = new Vec3[pointsPerSegment + 1];
            for (int i = 0; i <= pointsPerSegment; i++) {
                float progress = (float) i / pointsPerSegment;
                float radius = radiusBase * progress;
                float y = yBase + progress * segHeight + riseOffset;
                float angle = angleOffset + progress * turns * 2.0F * (float)Math.PI + baseRotation * speedFactor;

                float x = radius * Mth.m_14089_(angle);
                float z = radius * Mth.m_14031_(angle);

                points[i] = new Vec3(x, y, z);
            }


            for (int i = 0; i < points.length - 1; i++) {
                Vec3 start = points[i];
                Vec3 end = points[i + 1];

                double y0 = start.f_82480_;
                double y1 = end.f_82480_;
                if (y0 < 0.0 && y1 < 0.0) continue;
                if (y0 > maxHeight && y1 > maxHeight) continue;

                float h0 = (float) Mth.m_14008_(y0 / maxHeight, 0.0, 1.0);
                float h1 = (float) Mth.m_14008_(y1 / maxHeight, 0.0, 1.0);

                float edgeFade0 = 1.0F;
                if (y0 < 0.1 * maxHeight) edgeFade0 = (float)(y0 / (0.1 * maxHeight));
                if (y0 > 0.9 * maxHeight) edgeFade0 = (float)((maxHeight - y0) / (0.1 * maxHeight));

                float edgeFade1 = 1.0F;
                if (y1 < 0.1 * maxHeight) edgeFade1 = (float)(y1 / (0.1 * maxHeight));
                if (y1 > 0.9 * maxHeight) edgeFade1 = (float)((maxHeight - y1) / (0.1 * maxHeight));

                float alpha0 = alphaFactor * h0 * Math.max(0.0F, edgeFade0);
                float alpha1 = alphaFactor * h1 * Math.max(0.0F, edgeFade1);
                if (alpha0 < 0.005F && alpha1 < 0.005F) continue;

                // The half-width goes from 20% at h = 0 (0.008) to the full 0.04 at h = 1, so the
                // ribbon tapers downward.
                float w0 = baseHalfWidth * (0.2F + 0.8F * h0);
                float w1 = baseHalfWidth * (0.2F + 0.8F * h1);
                // The offsets are along y only, so at each point the ribbon's two edges sit one
                // above the other.
                Vec3 offset0 = new Vec3(0, w0, 0);
                Vec3 offset1 = new Vec3(0, w1, 0);

                Vec3 startLeft = start.m_82546_(offset0);
                Vec3 startRight = start.m_82549_(offset0);
                Vec3 endLeft = end.m_82546_(offset1);
                Vec3 endRight = end.m_82549_(offset1);

                float u0 = 0.0F, u1 = 1.0F;
                // v runs along the segment in steps of 1/20 and u spans the ribbon's thickness, so
                // the texture stretches once over each whole segment.
                float v0 = (float) i / pointsPerSegment;
                float v1 = (float) (i + 1) / pointsPerSegment;

                int a0 = (int)(alpha0 * 255.0F);
                int a1 = (int)(alpha1 * 255.0F);
                int r0 = (int)Mth.m_14179_(h0, 255.0F, 255.0F);
                int g0 = (int)Mth.m_14179_(h0, 239.0F, 220.0F);
                int b0 = (int)Mth.m_14179_(h0, 201.0F, 133.0F);

                int r1 = (int)Mth.m_14179_(h1, 255.0F, 255.0F);
                int g1 = (int)Mth.m_14179_(h1, 239.0F, 220.0F);
                int b1 = (int)Mth.m_14179_(h1, 201.0F, 133.0F);
                // The vertices go start-left, start-right, end-right, end-left to form one quad
                // per step; keep exactly four per step in this order.
                addVertex(consumer, matrix, normal, startLeft, r0, g0, b0, a0, u0, v0);
                addVertex(consumer, matrix, normal, startRight, r0, g0, b0, a0, u1, v0);
                addVertex(consumer, matrix, normal, endRight, r1, g1, b1, a1, u1, v1);
                addVertex(consumer, matrix, normal, endLeft, r1, g1, b1, a1, u0, v1);

            }
        }
    }

    /**
     * Writes one vertex with fixed overlay and light constants and an upward normal (0, 1, 0),
     * whatever direction the ribbon runs.
     */
    private void addVertex(VertexConsumer consumer, Matrix4f matrix, Matrix3f normal, Vec3 pos,
                           int r, int g, int b, int a, float u, float v) {
        consumer.m_252986_(matrix, (float)pos.f_82479_, (float)pos.f_82480_, (float)pos.f_82481_)
                .m_6122_(r, g, b, a)
                .m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(LightTexture.f_109904_)
                .m_252939_(normal, 0.0F, 1.0F, 0.0F)
                .m_5752_();
    }

    /**
     * The texture comes from the entity itself; renderBeam passes it into its render type.
     */
    @Override
    public ResourceLocation m_5478_(CureWoundsEntity entity) {
        return entity.getTextureLocation();
    }
}
