package com.braviren.braviren.client.renderer;

import com.braviren.braviren.entity.Other.OtherSpell.ColorMagicWindEntity;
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

public class ColorMagicWindRenderer extends EntityRenderer<ColorMagicWindEntity> {

    public ColorMagicWindRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(ColorMagicWindEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLightIn) {
        poseStack.m_85836_();
        // Partial ticks are doubled because both passes also double entity.life, so life +
        // partialTick moves two units per tick without jumping at tick boundaries.
        renderBeam(entity, partialTicks * 2.0f, poseStack, multiBufferSource);
        renderBeamLine(entity, partialTicks * 2.0f, poseStack, multiBufferSource);
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, multiBufferSource, packedLightIn);
    }

    /**
     * Draws each strand as a chain of two-vertex line pieces through the same kind of spiral as
     * renderBeam. Its seed constants are 17 and 101, not 19 and 103, so the lines follow different
     * paths from the ribbons.
     */
    private void renderBeamLine(ColorMagicWindEntity entity, float partialTick, PoseStack poseStack, MultiBufferSource buffer) {
        double width = entity.getSize();
        double height = entity.getTargetHeight();
        int life = entity.life * 2;

        int colorIII = entity.getColorIII();
        int colorIV = entity.getColorIV();

        // Colors are read as 0xRRGGBB; bits above 24 are masked off, so alpha comes only from the
        // fade computed below.
        int rIII = (colorIII >> 16) & 0xFF;
        int gIII = (colorIII >> 8) & 0xFF;
        int bIII = colorIII & 0xFF;

        int rIV = (colorIV >> 16) & 0xFF;
        int gIV = (colorIV >> 8) & 0xFF;
        int bIV = colorIV & 0xFF;

        VertexConsumer consumer = buffer.m_6299_(RenderType.f_110371_);

        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f matrix = pose.m_252922_();
        Matrix3f normal = pose.m_252943_();

        float widthOffset = (float) (width - 1.0);
        float heightOffset = (float) (height - 2.0);
        // Counts grow with size beyond width 1 and height 2. At exactly that size both offsets are
        // 0, which gives 6 strands of 20 pieces. The results pass through Mth.m_14045_ with bounds
        // 6 to 24 and 20 to 50.
        int numSegments = 6 + (int) (widthOffset * 2.0f + heightOffset * 1.5);
        numSegments = Mth.m_14045_(numSegments, 6, 24);

        int pointsPerSegment = 20 + (int) (widthOffset * 2.0f + heightOffset * 2.0f);
        pointsPerSegment = Mth.m_14045_(pointsPerSegment, 20, 50);

        float maxHeight = (float) height;
        // Per entity tick, riseOffset lifts every strand by 0.05 and baseRotation adds 0.4
        // radians, which each strand scales by its speedFactor.
        float riseOffset = (life + partialTick) * 0.025f;
        float baseRotation = (life + partialTick) * 0.2f;
        float baseMaxRadius = (float) width * 0.5f;

        for (int s = 0; s < numSegments; s++) {
            // A new generator per strand, seeded from entity.m_19879_() and s, returns the same
            // values each frame, so only the time-driven terms move a strand.
            Random random = new Random(entity.m_19879_() * 31L + 17L + s * 101L);

            // Strands vanish in reverse index order. With 6 strands, s = 5 vanishes at life 30 and
            // s = 0 at about 46.7. Before life 20, every strand is at full alpha.
            float disappearTime = 30.0f + (numSegments - 1 - s) * 20.0f / numSegments;
            if (life >= disappearTime) continue;

            float alphaFactor;
            if (life < 20) {
                alphaFactor = 1.0f;
            } else {
                // This is a linear fade from life 20 to disappearTime: with disappearTime 30 and
                // life 25, the factor is 0.5.
                alphaFactor = 1.0f - (life - 20) / (disappearTime - 20.0f);
            }
            alphaFactor = Mth.m_14036_(alphaFactor, 0.0f, 1.0f);
            if (alphaFactor < 0.01f) continue;

            // Radius grows 5% of its base per entity tick, then a per-strand random factor scales
            // it by 0.3 to 2.0.
            float radius = baseMaxRadius * (1.0f + (life + partialTick) * 0.025f);
            float randomScale = 0.3f + 1.7f * random.nextFloat();
            float finalRadius = radius * randomScale;
            // The draws must stay in this order, because each one takes the next value from the
            // seeded sequence. The start lies between -0.2 and 0.2 of maxHeight, so a strand can
            // reach below 0 or above maxHeight.
            float yBase = (-0.2f + 0.4f * random.nextFloat()) * maxHeight;
            float segHeight = (0.3f + 0.7f * random.nextFloat()) * maxHeight;
            float angleOffset = random.nextFloat() * 2.0f * (float) Math.PI;
            float turns = 1.5f + 2.5f * random.nextFloat();
            float speedFactor = 0.2f + 1.8f * random.nextFloat();

            Vec3[] points = new Vec3[pointsPerSegment + 1];
            for (int i = 0; i <= pointsPerSegment; i++) {
                float progress = (float) i / pointsPerSegment;

                // Points trace a conical helix: the radius grows from 0 at the first point to
                // finalRadius at the last, over 1.5 to 4 turns plus a time-driven spin.
                float r = finalRadius * progress;
                float y = yBase + progress * segHeight + riseOffset;
                float angle = angleOffset + progress * turns * 2.0f * (float) Math.PI + baseRotation * speedFactor;

                float x = r * Mth.m_14089_(angle);
                float z = r * Mth.m_14031_(angle);

                points[i] = new Vec3(x, y, z);
            }

            for (int i = 0; i < points.length - 1; i++) {
                Vec3 start = points[i];
                Vec3 end = points[i + 1];

                double y0 = start.f_82480_;
                double y1 = end.f_82480_;
                // Only pieces fully outside 0 to maxHeight are skipped; a piece that crosses a
                // bound is still drawn, with its outside end faded to zero below.
                if ((y0 < 0 && y1 < 0) || (y0 > maxHeight && y1 > maxHeight)) continue;

                // h runs from 0 at the base to 1 at maxHeight, so strands are faint low down and
                // strongest high up.
                float h0 = (float) Mth.m_14008_(y0 / maxHeight, 0.0, 1.0);
                float h1 = (float) Mth.m_14008_(y1 / maxHeight, 0.0, 1.0);

                float edgeFade0 = 1.0f;
                // This fades alpha across the lowest and highest tenth of maxHeight. With
                // maxHeight 2, points at y 0.1 and at y 1.9 both get 0.5. Beyond the bounds the
                // value turns negative, and Math.max then yields 0.
                if (y0 < 0.1 * maxHeight) edgeFade0 = (float) (y0 / (0.1 * maxHeight));
                if (y0 > 0.9 * maxHeight) edgeFade0 = (float) ((maxHeight - y0) / (0.1 * maxHeight));

                float edgeFade1 = 1.0f;
                if (y1 < 0.1 * maxHeight) edgeFade1 = (float) (y1 / (0.1 * maxHeight));
                if (y1 > 0.9 * maxHeight) edgeFade1 = (float) ((maxHeight - y1) / (0.1 * maxHeight));

                float alpha0 = Math.max(0.0f, alphaFactor * h0 * edgeFade0);
                float alpha1 = Math.max(0.0f, alphaFactor * h1 * edgeFade1);

                // Pieces whose ends would both get alpha 0 or 1 out of 255 are skipped.
                if (alpha0 < 0.005f && alpha1 < 0.005f) continue;

                int a0 = (int) (255 * alpha0);
                int a1 = (int) (255 * alpha1);

                // Two vertices per piece, start in color III and end in color IV, at full-bright light
                // (block and sky 15).
                Vec3 dir = end.m_82546_(start).m_82541_();
                consumer.m_252986_(matrix, (float) start.f_82479_, (float) start.f_82480_, (float) start.f_82481_)
                        .m_6122_(rIII, gIII, bIII, a0).m_7421_(0, 0)
                        .m_86008_(OverlayTexture.f_118083_).m_85969_(LightTexture.f_109904_).m_252939_(normal, (float) dir.f_82479_, (float) dir.f_82480_, (float) dir.f_82481_).m_5752_();
                consumer.m_252986_(matrix, (float) end.f_82479_, (float) end.f_82480_, (float) end.f_82481_)
                        .m_6122_(rIV, gIV, bIV, a1).m_7421_(0, 0)
                        .m_86008_(OverlayTexture.f_118083_).m_85969_(LightTexture.f_109904_).m_252939_(normal, (float) dir.f_82479_, (float) dir.f_82480_, (float) dir.f_82481_).m_5752_();
            }
        }
    }

    /**
     * Draws each strand as a ribbon of quads using the entity's texture. The sizing, fade and
     * spiral math match renderBeamLine, so the two passes fade on the same schedule only while
     * both are kept alike.
     */
    private void renderBeam(ColorMagicWindEntity entity, float partialTick, PoseStack poseStack, MultiBufferSource buffer) {
        double width = entity.getSize();
        double height = entity.getTargetHeight();
        int life = entity.life * 2;

        int colorI = entity.getColorI();
        int colorII = entity.getColorII();

        int rI = (colorI >> 16) & 0xFF;
        int gI = (colorI >> 8) & 0xFF;
        int bI = colorI & 0xFF;

        int rII = (colorII >> 16) & 0xFF;
        int gII = (colorII >> 8) & 0xFF;
        int bII = colorII & 0xFF;

        VertexConsumer consumer = buffer.m_6299_(BravirenRenderType.glowDoubleSidedTranslucent(this.m_5478_(entity)));

        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f matrix = pose.m_252922_();
        Matrix3f normal = pose.m_252943_();

        float widthOffset = (float) (width - 1.0);
        float heightOffset = (float) (height - 2.0);
        int numSegments = 6 + (int) (widthOffset * 2.0f + heightOffset * 1.5);
        numSegments = Mth.m_14045_(numSegments, 6, 24);

        int pointsPerSegment = 20 + (int) (widthOffset * 2.0f + heightOffset * 2.0f);
        pointsPerSegment = Mth.m_14045_(pointsPerSegment, 20, 50);

        float maxHeight = (float) height;
        // Half width is 0.06 at width 1 and 0.08 at width 2.
        float baseHalfWidth = 0.04f + (float) width * 0.02f;
        float riseOffset = (life + partialTick) * 0.025f;
        float baseRotation = (life + partialTick) * 0.2f;
        float baseMaxRadius = (float) width * 0.5f;

        for (int s = 0; s < numSegments; s++) {
            Random random = new Random(entity.m_19879_() * 31L + 19L + s * 103L);

            float disappearTime = 30.0f + (numSegments - 1 - s) * 20.0f / numSegments;
            if (life >= disappearTime) continue;

            float alphaFactor;
            if (life < 20) {
                alphaFactor = 1.0f;
            } else {
                alphaFactor = 1.0f - (life - 20) / (disappearTime - 20.0f);
            }
            alphaFactor = Mth.m_14036_(alphaFactor, 0.0f, 1.0f);
            if (alphaFactor < 0.01f) continue;

            float radius = baseMaxRadius * (1.0f + (life + partialTick) * 0.025f);
            float randomScale = 0.3f + 1.7f * random.nextFloat();
            float finalRadius = radius * randomScale;
            float yBase = (-0.2f + 0.4f * random.nextFloat()) * maxHeight;
            float segHeight = (0.3f + 0.7f * random.nextFloat()) * maxHeight;
            float angleOffset = random.nextFloat() * 2.0f * (float) Math.PI;
            float turns = 1.5f + 2.5f * random.nextFloat();
            float speedFactor = 0.2f + 1.8f * random.nextFloat();

            Vec3[] points = new Vec3[pointsPerSegment + 1];
            for (int i = 0; i <= pointsPerSegment; i++) {
                float progress = (float) i / pointsPerSegment;

                float r = finalRadius * progress;
                float y = yBase + progress * segHeight + riseOffset;
                float angle = angleOffset + progress * turns * 2.0f * (float) Math.PI + baseRotation * speedFactor;

                float x = r * Mth.m_14089_(angle);
                float z = r * Mth.m_14031_(angle);

                points[i] = new Vec3(x, y, z);
            }

            for (int i = 0; i < points.length - 1; i++) {
                Vec3 start = points[i];
                Vec3 end = points[i + 1];

                double y0 = start.f_82480_;
                double y1 = end.f_82480_;
                if ((y0 < 0 && y1 < 0) || (y0 > maxHeight && y1 > maxHeight)) continue;

                float h0 = (float) Mth.m_14008_(y0 / maxHeight, 0.0, 1.0);
                float h1 = (float) Mth.m_14008_(y1 / maxHeight, 0.0, 1.0);

                float edgeFade0 = 1.0f;
                if (y0 < 0.1 * maxHeight) edgeFade0 = (float) (y0 / (0.1 * maxHeight));
                if (y0 > 0.9 * maxHeight) edgeFade0 = (float) ((maxHeight - y0) / (0.1 * maxHeight));

                float edgeFade1 = 1.0f;
                if (y1 < 0.1 * maxHeight) edgeFade1 = (float) (y1 / (0.1 * maxHeight));
                if (y1 > 0.9 * maxHeight) edgeFade1 = (float) ((maxHeight - y1) / (0.1 * maxHeight));

                float alpha0 = Math.max(0.0f, alphaFactor * h0 * edgeFade0);
                float alpha1 = Math.max(0.0f, alphaFactor * h1 * edgeFade1);

                if (alpha0 < 0.005f && alpha1 < 0.005f) continue;

                // Ribbons taper toward the base, from 20% of baseHalfWidth at h 0 to the full
                // value at h 1.
                float w0 = baseHalfWidth * (0.2f + 0.8f * h0);
                float w1 = baseHalfWidth * (0.2f + 0.8f * h1);

                // The offset is purely vertical, so each quad is a thin vertical band around the
                // strand path.
                Vec3 offset0 = new Vec3(0, w0, 0);
                Vec3 offset1 = new Vec3(0, w1, 0);

                Vec3 startLeft = start.m_82546_(offset0);
                Vec3 startRight = start.m_82549_(offset0);
                Vec3 endLeft = end.m_82546_(offset1);
                Vec3 endRight = end.m_82549_(offset1);

                // u runs across the ribbon and v along it, so each strand maps the texture once;
                // with 20 pieces, piece i spans v from i/20 to (i+1)/20.
                float u0 = 0, u1 = 1;
                float v0 = (float) i / pointsPerSegment;
                float v1 = (float) (i + 1) / pointsPerSegment;

                int a0 = (int) (255 * alpha0);
                int a1 = (int) (255 * alpha1);

                addVertex(consumer, matrix, normal, startLeft, rI, gI, bI, a0, u0, v0);
                addVertex(consumer, matrix, normal, startRight, rII, gII, bII, a0, u1, v0);
                addVertex(consumer, matrix, normal, endRight, rII, gII, bII, a1, u1, v1);
                addVertex(consumer, matrix, normal, endLeft, rI, gI, bI, a1, u0, v1);
            }
        }
    }

    /**
     * Writes one full-bright textured vertex with a fixed upward normal (0, 1, 0) rather than one
     * taken from the ribbon.
     */
    private void addVertex(VertexConsumer consumer, Matrix4f matrix, Matrix3f normal,
                           Vec3 pos, int r, int g, int b, int a, float u, float v) {
        consumer.m_252986_(matrix, (float) pos.f_82479_, (float) pos.f_82480_, (float) pos.f_82481_)
                .m_6122_(r, g, b, a)
                .m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(LightTexture.f_109904_)
                .m_252939_(normal, 0, 1, 0)
                .m_5752_();
    }

    /**
     * Each entity supplies its own texture, and renderBeam reads it through this method.
     */
    @Override
    public ResourceLocation m_5478_(ColorMagicWindEntity entity) {
        return entity.getTextureLocation();
    }
}
