/*
 * Draws a spell effect for a BaseMagicSprayEntity as glowing quads placed in front of the caster,
 * choosing by the entity's tick thresholds between spinning ring strips and a cone of wavy ribbons
 * shooting outward. m_7392_ builds an origin and an orthonormal forward/right/up basis from the
 * caster, computes a global fade, then hands off to renderRings or renderCone. Both emit quads
 * through addVertex, with positions made relative to the entity's interpolated position and colors
 * blended from three entity colors by lerpColorChannel. hash01 gives each strip fixed
 * pseudo-random traits keyed by entity id, strip index and a salt, so jitter stays stable from
 * frame to frame.
 */
package com.braviren.braviren.client.renderer;

import com.braviren.braviren.entity.Shoot.Magic.MagicSpray.BaseMagicSprayEntity;
import com.braviren.braviren.init.BravirenRenderType;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import javax.annotation.Nonnull;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class MagicSprayRenderer extends EntityRenderer<BaseMagicSprayEntity> {

    // ── Zauberpositionierung ──────────────────────────────────────────────────
    private static final float FORWARD_OFFSET = 0.4f;

    // ── Animation ─────────────────────────────────────────────────────────────
    private static final float RING_STRIP_HALF_THICK = 0.045f;
    /**
     * Angular width of each ring strip: a strip's two edges sit at angleDeg and angleDeg + 4.5
     * degrees on its circle.
     */
    private static final float RING_STRIP_ARC_DEG = 4.5f;
    /**
     * Degrees added per tick of life, scaled per strip by 0.85 to 1.15; at life 10 with spinMul
     * 1.0 a strip has turned 140 degrees.
     */
    private static final float RING_SPIN_SPEED = 14.0f;
    /**
     * Multiplies life inside the ring flicker sine, so flick = 0.8 + 0.2 * sin(life * 1.4 + phase)
     * stays between 0.6 and 1.0.
     */
    private static final float FLICKER_FREQ = 1.4f;

    // ── Kegel: Zackenzahl + Dimensionen ───────────────────────────────────────
    private static final int CONE_SEGMENTS = 4;
    /**
     * Wave amplitude and frequency feed drawWavyRibbon, where the sideways offset is scaled by an
     * envelope that is zero at both ribbon ends.
     */
    private static final float CONE_WAVE_AMP = 0.09f;
    private static final float CONE_WAVE_FREQ = 1.6f;
    private static final float CONE_WAVE_SPEED = 3.0f;
    /**
     * Largest half width of a cone ribbon before the per-strip widthScale of 0.6 to 1.2 is
     * applied.
     */
    private static final float CONE_MAX_HALF_WIDTH = 0.09f;

    // ── Partikel fliegen NUR bis vorne – keine Gegenbewegung ──────────────────
    private static final float CONE_FLIGHT_FRAC = 1.0f;
    // ── Drift ist 0 ───────────────────────────────────────────────────────────
    private static final float CONE_DRIFT_EXTRA = 0.0f;
    /**
     * How far the tail lags behind the head as a fraction of the origin-to-endpoint path; a head
     * at 0.8 gives a tail at 0.5.
     */
    private static final float CONE_TRAIL_LEN_FRAC = 0.3f;
    // ── Streuung des Zündzeitpunkts je Zacke ──────────────────────────────────
    private static final float CONE_IGNITE_SPREAD = 0.35f;

    public MagicSprayRenderer(EntityRendererProvider.Context context) { super(context); }

    @Override
    public void m_7392_(BaseMagicSprayEntity entityIn, float entityYaw, float partialTicks,
                      PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn) {

        // When ownerRaw is null the spray entity itself serves as the caster, so the effect stays
        // anchored to something.
        Entity ownerRaw = entityIn.m_19749_();
        Entity caster = ownerRaw != null ? ownerRaw : entityIn;

        // Each coordinate is computed from partialTicks, a stored field and the current
        // coordinate, giving a smooth position between ticks.
        Vec3 casterPos = new Vec3(
                Mth.m_14139_(partialTicks, caster.f_19790_, caster.m_20185_()),
                Mth.m_14139_(partialTicks, caster.f_19791_, caster.m_20186_()),
                Mth.m_14139_(partialTicks, caster.f_19792_, caster.m_20189_())
        );

        Vec3 forward = caster.m_20252_(partialTicks);
        // A near-zero view vector cannot be normalized, so +Z is used as the forward direction
        // instead.
        if (forward.m_82556_() < 1.0e-6) forward = new Vec3(0, 0, 1);
        forward = forward.m_82541_();

        Vec3 worldUp = new Vec3(0, 1, 0);
        // When forward is straight up or down, the cross product with world up vanishes and +X is
        // taken as right.
        Vec3 right = forward.m_82537_(worldUp).m_82541_();
        if (right.m_82556_() < 1.0e-6) right = new Vec3(1, 0, 0);
        // Rebuilding up from right and forward keeps the basis orthogonal even when forward is
        // tilted.
        Vec3 up = right.m_82537_(forward).m_82541_();

        // The effect origin is lifted by 0.7 times caster.m_20206_() and pushed FORWARD_OFFSET
        // along forward, so it sits just ahead of the caster.
        Vec3 origin = casterPos
                .m_82520_(0.0, caster.m_20206_() * 0.7, 0.0)
                .m_82549_(forward.m_82490_(FORWARD_OFFSET));

        // The pose stack is positioned at the entity, so every vertex later has this position
        // subtracted to turn world points into local ones.
        Vec3 entityRenderPos = new Vec3(
                Mth.m_14139_(partialTicks, entityIn.f_19790_, entityIn.m_20185_()),
                Mth.m_14139_(partialTicks, entityIn.f_19791_, entityIn.m_20186_()),
                Mth.m_14139_(partialTicks, entityIn.f_19792_, entityIn.m_20189_())
        );

        // Adding partialTicks gives a fractional age, so spin, flicker and waves advance smoothly
        // within a tick.
        float life = entityIn.life + partialTicks;

        int circleStart = entityIn.getCircleStart();
        int circleStop  = entityIn.getCircleStop();
        int stripeStart = entityIn.getStripeStart();
        int stripeStop  = entityIn.getStripeStop();
        int maxLife     = entityIn.getMaxLife();

        float globalFade = 1.0f;
        if (life > stripeStop) {
            // Fade after stripeStop, e.g. stripeStop 40, maxLife 60, life 50: 1 - 10/20 = 0.5;
            // Math.max(1, ...) prevents a zero divisor when maxLife is not past stripeStop.
            globalFade = 1.0f - Mth.m_14036_((life - stripeStop) / Math.max(1, maxLife - stripeStop), 0.0f, 1.0f);
        }
        // A fully faded effect emits no quads but still calls the superclass render.
        if (globalFade <= 0.001f) {
            super.m_7392_(entityIn, entityYaw, partialTicks, poseStack, bufferIn, packedLightIn);
            return;
        }

        // One vertex consumer with the entity's texture is shared by every quad drawn this frame.
        VertexConsumer c = bufferIn.m_6299_(BravirenRenderType.glowDoubleSided(this.m_5478_(entityIn)));
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        Matrix3f normal = poseStack.m_85850_().m_252943_();

        // Ring phases: fade in up to circleStart, full strength up to circleStop, then a 0.7–1.0
        // pulse until stripeStart. After stripeStart the cone is drawn instead of the rings.
        if (life <= circleStart) {
            float radiusMul = entityIn.computeRingRadiusMul(life);
            // Alpha reaches full at two thirds of circleStart: with circleStart 30 and life 10, t
            // = 0.333 and alphaMul = 0.5.
            float t = Mth.m_14036_(life / Math.max(1, circleStart), 0.0f, 1.0f);
            float alphaMul = Mth.m_14036_(t * 1.5f, 0.0f, 1.0f);
            renderRings(entityIn, c, matrix, normal, entityRenderPos,
                    origin, right, up, forward, life, radiusMul, alphaMul, globalFade);
        } else if (life <= circleStop) {
            float radiusMul = entityIn.computeRingRadiusMul(life);
            renderRings(entityIn, c, matrix, normal, entityRenderPos,
                    origin, right, up, forward, life, radiusMul, 1.0f, globalFade);
        } else if (life <= stripeStart) {
            // The ring alpha multiplier swings between 0.7 and 1.0 until the cone takes over.
            float pulse = 0.85f + 0.15f * Mth.m_14031_(life * 0.9f);
            renderRings(entityIn, c, matrix, normal, entityRenderPos,
                    origin, right, up, forward, life, entityIn.computeRingRadiusMul(life), pulse, globalFade);
        } else {
            // Cone progress maps stripeStart..stripeStop onto 0..1, e.g. start 40, stop 60, life
            // 45 gives coneT 0.25.
            float coneT = Mth.m_14036_((life - stripeStart) / Math.max(1, stripeStop - stripeStart), 0.0f, 1.0f);
            renderCone(entityIn, c, matrix, normal, entityRenderPos,
                    origin, forward, right, up, coneT, life, globalFade);
        }

        super.m_7392_(entityIn, entityYaw, partialTicks, poseStack, bufferIn, packedLightIn);
    }

    // ── Ringe ─────────────────────────────────────────────────────────────────

    private void renderRings(BaseMagicSprayEntity entityIn, VertexConsumer c, Matrix4f matrix, Matrix3f normal,
                              Vec3 entityRenderPos, Vec3 origin, Vec3 right, Vec3 up, Vec3 forward,
                              float life, float radiusMul, float alphaMul, float globalFade) {

        // Quad count equals stripCount, and strips alternate between the inner and outer radius.
        int stripCount = entityIn.getStripCount();
        float innerR = entityIn.getInnerCircleRadius();
        float outerR = entityIn.getOuterCircleRadius();

        int cI = entityIn.beamLightI(), cII = entityIn.beamLightII(), cIII = entityIn.beamLightIII();

        int id = entityIn.m_19879_();
        // Strip thickness runs along forward, so each quad spans a short arc in the right/up plane
        // and extends ±0.045 (times widthPulse) toward and away from the caster.
        Vec3 thickDir = forward.m_82490_(RING_STRIP_HALF_THICK);

        for (int i = 0; i < stripCount; i++) {
            // Even indices go on the inner ring and spin one way; odd indices go on the outer ring
            // and spin the other way.
            boolean innerRing = (i & 1) == 0;
            float baseR = innerRing ? innerR : outerR;
            float rr = baseR * radiusMul;
            // A radius collapsed to near zero would make a degenerate quad, so the strip is
            // skipped.
            if (rr <= 0.001f) continue;

            // Strips are evenly spaced, then shifted by a fixed jitter of up to ±3 degrees from
            // hash01.
            float baseAngle = (i * 360.0f / stripCount);
            float jitterStatic = (hash01(id, i, 1) - 0.5f) * 6.0f;
            float dir = innerRing ? 1.0f : -1.0f;
            float spinMul = 0.85f + hash01(id, i, 2) * 0.3f;
            // Example for strip 0 of 8 on the inner ring with no jitter, spinMul 1.0 and life 10:
            // 0 + 14 * 10 = 140 degrees.
            float angleDeg = baseAngle + jitterStatic + dir * spinMul * RING_SPIN_SPEED * life;

            float a0 = (float) Math.toRadians(angleDeg);
            float a1 = (float) Math.toRadians(angleDeg + RING_STRIP_ARC_DEG);

            // Points lie on a circle of radius rr around origin in the plane of right and up.
            Vec3 p0 = origin.m_82549_(right.m_82490_(Mth.m_14089_(a0) * rr)).m_82549_(up.m_82490_(Mth.m_14031_(a0) * rr));
            Vec3 p1 = origin.m_82549_(right.m_82490_(Mth.m_14089_(a1) * rr)).m_82549_(up.m_82490_(Mth.m_14031_(a1) * rr));

            float widthPulse = 0.8f + 0.2f * Mth.m_14031_(life * 1.1f + hash01(id, i, 8) * 6.283f);
            Vec3 thick = thickDir.m_82490_(widthPulse);
            Vec3 in0 = p0.m_82546_(thick), out0 = p0.m_82549_(thick);
            Vec3 in1 = p1.m_82546_(thick), out1 = p1.m_82549_(thick);

            float phase = hash01(id, i, 7) * 6.283f;
            float flick = 0.8f + 0.2f * Mth.m_14031_(life * FLICKER_FREQ + phase);
            // Alpha is capped at 200 of 255 before the global fade is applied.
            int alpha = (int) (Mth.m_14036_(alphaMul * flick, 0.0f, 1.0f) * globalFade * 200);
            // The angle is folded into [0, 1) even when negative: -30 degrees becomes 330/360 ≈
            // 0.917, so color follows position around the ring.
            float colorT = ((angleDeg % 360f) + 360f) % 360f / 360f;

            int r = lerpColorChannel(cI, cII, cIII, colorT, 16);
            int g = lerpColorChannel(cI, cII, cIII, colorT, 8);
            int b = lerpColorChannel(cI, cII, cIII, colorT, 0);
            // Corner order in0, out0, out1, in1 walks the quad's edge with UVs matching each
            // corner.
            addVertex(c, matrix, normal, in0.m_82546_(entityRenderPos), r, g, b, alpha, 0f, 0f);
            addVertex(c, matrix, normal, out0.m_82546_(entityRenderPos), r, g, b, alpha, 1f, 0f);
            addVertex(c, matrix, normal, out1.m_82546_(entityRenderPos), r, g, b, alpha, 1f, 1f);
            addVertex(c, matrix, normal, in1.m_82546_(entityRenderPos), r, g, b, alpha, 0f, 1f);
        }
    }

    // ── Kegel (Zauberstab-Zacken) ─────────────────────────────────────────────

    private void renderCone(BaseMagicSprayEntity entityIn, VertexConsumer c, Matrix4f matrix, Matrix3f normal,
                              Vec3 entityRenderPos, Vec3 origin, Vec3 forward, Vec3 right, Vec3 up,
                              float coneT, float life, float globalFade) {

        int stripCount = entityIn.getStripCount();
        float range = entityIn.getMaxReach();
        // The cone's rim radius is range times the tangent of half the spell angle: range 8 and
        // angle 60 give 8 * tan(30°) ≈ 4.62.
        float halfAngleRad = (float) Math.toRadians(entityIn.getSpellAngle() * 0.5f);
        float baseRadius = range * (float) Math.tan(halfAngleRad);

        int cI = entityIn.beamLightI(), cII = entityIn.beamLightII(), cIII = entityIn.beamLightIII();

        int id = entityIn.m_19879_();

        for (int i = 0; i < stripCount; i++) {
            // 1. Hochfahren
            float ignite = hash01(id, i, 3) * CONE_IGNITE_SPREAD;
            // Each strip starts late by up to 0.35 of coneT, then runs its own 0..1 clock; with
            // ignite 0.2 and coneT 0.6, local = 0.4 / 0.8 = 0.5.
            float local  = Mth.m_14036_((coneT - ignite) / Math.max(1e-4f, 1f - ignite), 0f, 1f);
            if (local <= 0f) continue;

            // 2. Fixpunkte
            float edgeBias = (float) Math.pow(hash01(id, i, 4), 0.4f);
            float rotAngle = hash01(id, i, 5) * 360f;
            float lenVar   = 0.75f + hash01(id, i, 6) * 0.5f;

            float ra = (float) Math.toRadians(rotAngle);
            Vec3 radialDir = right.m_82490_(Mth.m_14089_(ra)).m_82549_(up.m_82490_(Mth.m_14031_(ra)));

            // The endpoint goes range * lenVar along forward and radially out by the scaled rim
            // radius, so shorter strips also stay nearer the axis.
            Vec3 endPoint = origin.m_82549_(forward.m_82490_(range * lenVar))
                    .m_82549_(radialDir.m_82490_(baseRadius * edgeBias * lenVar));

            // 3. Partikel fliegen nur bis nach vorne
            float travel = Mth.m_14036_(local / CONE_FLIGHT_FRAC, 0f, 1f);
            // easeOutCubic makes the head fly quickly and slow near the end; travel 0.5 puts it at
            // 0.875 of the path.
            float posFrac = easeOutCubic(travel);

            // 4. Drift über das Flugende hinaus (local ist auf 1 begrenzt)
            if (local > 1f) {
                float driftT = (local - 1f) / (1f - CONE_FLIGHT_FRAC);
                // easeOutCubic ist bei 1 schon 1
                posFrac += driftT * CONE_DRIFT_EXTRA;
            }

            // The head never sits exactly on origin, and while it is under 0.3 the tail stays
            // pinned at origin, so the ribbon grows out from the wand.
            float headFrac  = Math.max(0.001f, posFrac);
            float tailFrac  = Math.max(0f, headFrac - CONE_TRAIL_LEN_FRAC);

            float headFracClamped = Mth.m_14036_(headFrac, 0f, 1f);
            float tailFracClamped = Mth.m_14036_(tailFrac, 0f, 1f);

            Vec3 head = lerpVec(origin, endPoint, headFrac);
            Vec3 tail = lerpVec(origin, endPoint, tailFrac);

            // 5. Richtungsvektoren
            Vec3 dir = endPoint.m_82546_(origin).m_82541_();
            // The reference axis switches to +X when dir is nearly vertical, keeping the cross
            // product from collapsing.
            Vec3 sideRef = Math.abs(dir.f_82480_) < 0.9 ? new Vec3(0, 1, 0) : new Vec3(1, 0, 0);
            Vec3 waveAxis = dir.m_82537_(sideRef).m_82541_();
            Vec3 sideAxis = dir.m_82537_(waveAxis).m_82541_();

            // 6. Alpha
            float alphaIn = Mth.m_14036_(travel * 2.5f, 0f, 1f);
            // Alpha rises to full by travel 0.4 and falls from local 0.55 to zero at local 1.0.
            float alphaOut = 1f - Mth.m_14036_((local - 0.55f) / 0.45f, 0f, 1f);
            float alpha = alphaIn * alphaOut * globalFade;
            // Nearly invisible ribbons are skipped rather than drawn.
            if (alpha <= 0.005f) continue;

            // 7. Form-Parameter
            float widthScale = 0.6f + hash01(id, i, 9) * 0.6f;
            float wavePhase = hash01(id, i, 10) * 6.283f;
            float timeSeed = life * CONE_WAVE_SPEED;

            // 8. Farben
            int rHead = lerpColorChannel(cI, cII, cIII, headFracClamped, 16);
            int gHead = lerpColorChannel(cI, cII, cIII, headFracClamped, 8);
            int bHead = lerpColorChannel(cI, cII, cIII, headFracClamped, 0);
            int rTail = lerpColorChannel(cI, cII, cIII, tailFracClamped, 16);
            int gTail = lerpColorChannel(cI, cII, cIII, tailFracClamped, 8);
            int bTail = lerpColorChannel(cI, cII, cIII, tailFracClamped, 0);

            // The tail alpha is 15% of the head alpha, giving a fading trail.
            drawWavyRibbon(c, matrix, normal, entityRenderPos,
                    tail, head, waveAxis, sideAxis,
                    CONE_MAX_HALF_WIDTH * widthScale, CONE_WAVE_AMP, CONE_WAVE_FREQ,
                    wavePhase, timeSeed, alpha, alpha * 0.15f, CONE_SEGMENTS,
                    rTail, gTail, bTail, rHead, gHead, bHead);
        }
    }

    private void drawWavyRibbon(VertexConsumer c, Matrix4f matrix, Matrix3f normal, Vec3 entityRenderPos,
                                  Vec3 start, Vec3 end, Vec3 waveAxis, Vec3 sideAxis,
                                  float maxHalfWidth, float waveAmp, float waveFreq,
                                  float wavePhase, float timeSeed, float alphaHead, float alphaTail,
                                  int segments,
                                  int rTail, int gTail, int bTail, int rHead, int gHead, int bHead) {

        Vec3 dir = end.m_82546_(start);
        // A head and tail at the same point give no direction, so nothing is drawn.
        if (dir.m_82556_() < 1e-8) return;

        Vec3[] centerLine = new Vec3[segments + 1];
        float[] widths = new float[segments + 1];

        for (int s = 0; s <= segments; s++) {
            float t = (float) s / segments;

            Vec3 base = start.m_82549_(dir.m_82490_(t));
            // The sine envelope is zero at both ends, so the wave and drift offsets leave the
            // ribbon's endpoints in place.
            float envelope = Mth.m_14031_(t * (float) Math.PI);
            float wave = Mth.m_14031_((float) (t * waveFreq * Math.PI * 2.0 + wavePhase + timeSeed))
                    * waveAmp * envelope;
            float driftSecondary = Mth.m_14089_((float) (t * waveFreq * Math.PI * 1.3f + wavePhase * 1.7f + timeSeed * 0.7f))
                    * waveAmp * 0.4f * envelope;

            centerLine[s] = base.m_82549_(waveAxis.m_82490_(wave)).m_82549_(sideAxis.m_82490_(driftSecondary));
            // Clamping t to 0.02..0.98 keeps the end widths above zero: sin(0.02π) ≈ 0.063, raised
            // to 0.7 is about 0.144 of the maximum.
            widths[s] = maxHalfWidth * (float) Math.pow(Mth.m_14031_(Mth.m_14036_(t, 0.02f, 0.98f) * (float) Math.PI), 0.7f);
        }

        for (int s = 0; s < segments; s++) {
            Vec3 c0 = centerLine[s], c1 = centerLine[s + 1];
            float t0 = (float) s / segments, t1 = (float) (s + 1) / segments;
            float w0 = widths[s], w1 = widths[s + 1];
            // Alpha and color run linearly from the tail values at t = 0 to the head values at t =
            // 1.
            float a0 = Mth.m_14179_(t0, alphaTail, alphaHead);
            float a1 = Mth.m_14179_(t1, alphaTail, alphaHead);

            int r0 = (int) Mth.m_14179_(t0, rTail, rHead), g0 = (int) Mth.m_14179_(t0, gTail, gHead), b0 = (int) Mth.m_14179_(t0, bTail, bHead);
            int r1 = (int) Mth.m_14179_(t1, rTail, rHead), g1 = (int) Mth.m_14179_(t1, gTail, gHead), b1 = (int) Mth.m_14179_(t1, bTail, bHead);

            // Ribbon width is spread along waveAxis around each center-line sample.
            Vec3 p0a = c0.m_82546_(waveAxis.m_82490_(w0)), p0b = c0.m_82549_(waveAxis.m_82490_(w0));
            Vec3 p1a = c1.m_82546_(waveAxis.m_82490_(w1)), p1b = c1.m_82549_(waveAxis.m_82490_(w1));

            addVertex(c, matrix, normal, p0a.m_82546_(entityRenderPos), r0, g0, b0, (int) (a0 * 200), 0f, t0);
            addVertex(c, matrix, normal, p0b.m_82546_(entityRenderPos), r0, g0, b0, (int) (a0 * 200), 1f, t0);
            addVertex(c, matrix, normal, p1b.m_82546_(entityRenderPos), r1, g1, b1, (int) (a1 * 200), 1f, t1);
            addVertex(c, matrix, normal, p1a.m_82546_(entityRenderPos), r1, g1, b1, (int) (a1 * 200), 0f, t1);
        }
    }

    // ── Helfer ────────────────────────────────────────────────────────────────

    private static Vec3 lerpVec(Vec3 a, Vec3 b, double t) {
        // t is not clamped, so values outside 0..1 extrapolate past a or b.
        return new Vec3(a.f_82479_ + (b.f_82479_ - a.f_82479_) * t,
                a.f_82480_ + (b.f_82480_ - a.f_82480_) * t,
                a.f_82481_ + (b.f_82481_ - a.f_82481_) * t);
    }

    private static float easeOutCubic(float t) {
        // (t - 1)^3 + 1 maps 0 to 0 and 1 to 1 with a steep start.
        float s = t - 1.0f;
        return s * s * s + 1.0f;
    }

    private static float hash01(int id, int i, int salt) {
        // Multiplications wrap in 32-bit int arithmetic; the shifts and multiplies mix id, index
        // and salt so different salts give unrelated values.
        int h = id * 374761393 + i * 668265263 + salt * 0x9E3779B9;
        h = (h ^ (h >>> 15)) * 0x85EBCA6B;
        h = (h ^ (h >>> 13)) * 0xC2B2AE35;
        h ^= h >>> 16;
        // Only the low 24 bits are kept and divided by their maximum, giving a value from 0 to 1
        // inclusive.
        return (h & 0x00FFFFFF) / (float) 0x00FFFFFF;
    }

    /**
     * Three color stops sit at t = 0, 0.5 and 1, and shift picks the channel (16 red, 8 green, 0
     * blue); with ch1 0 and ch2 200, t = 0.25 gives 100.
     */
    private int lerpColorChannel(int c1, int c2, int c3, float t, int shift) {
        int ch1 = (c1 >> shift) & 0xFF;
        int ch2 = (c2 >> shift) & 0xFF;
        int ch3 = (c3 >> shift) & 0xFF;
        if (t < 0.5f) return (int) Mth.m_14179_(t / 0.5f, ch1, ch2);
        return (int) Mth.m_14179_((t - 0.5f) / 0.5f, ch2, ch3);
    }

    private void addVertex(VertexConsumer c, Matrix4f matrix, Matrix3f normal, Vec3 pos,
                             int r, int g, int b, int a, float u, float v) {
        // Every vertex gets the same overlay and light constants and an up-pointing normal, so
        // lighting does not change with the quad's facing.
        c.m_252986_(matrix, (float) pos.f_82479_, (float) pos.f_82480_, (float) pos.f_82481_)
                .m_6122_(r, g, b, a).m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_).m_85969_(LightTexture.f_109904_)
                .m_252939_(normal, 0f, 1f, 0f).m_5752_();
    }

    @Override @Nonnull
    public ResourceLocation m_5478_(BaseMagicSprayEntity entity) { return entity.TextureLocation(); }

    @Override
    public boolean m_5523_(BaseMagicSprayEntity entity, Frustum frustum, double camX, double camY, double camZ) {
        // Visibility first requires entity.m_6000_ to accept the camera position, then returns
        // true at once when f_19811_ is set.
        if (!entity.m_6000_(camX, camY, camZ)) return false;
        if (entity.f_19811_) return true;
        // The entity's box is inflated by 128 so effects reaching far from it are not culled; if
        // the result fails either check, a 256-wide cube around the entity's position is tested
        // instead.
        AABB aabb = entity.m_6921_().m_82400_(128.0);
        if (aabb.m_82392_() || aabb.m_82309_() == 0.0)
            aabb = new AABB(entity.m_20185_()-128, entity.m_20186_()-128, entity.m_20189_()-128,
                    entity.m_20185_()+128, entity.m_20186_()+128, entity.m_20189_()+128);
        return frustum.m_113029_(aabb);
    }
}
