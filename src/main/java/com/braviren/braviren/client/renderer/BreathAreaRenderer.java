/*
 * Draws a breath spell's visual as glowing quads placed in world space around its caster rather
 * than around the spell entity. The render override interpolates the caster's position and builds
 * a forward/right/up frame from its facing. It anchors an origin in front of the chest, then
 * chooses ring opacity by comparing the spell's life against its circle and stripe thresholds,
 * with a global fade after the stripe stop. renderRings, and the cone path through renderCone and
 * drawWavyRibbon, turn per-strip values from hash01 and colours from lerpColorChannel into quads
 * via addVertex, each shifted by the entity's interpolated position.
 */
package com.braviren.braviren.client.renderer;

import com.braviren.braviren.entity.Other.BreathAreaSpell.BaseBreathAreaEntity;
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

/**
 * 渲染吐息范围法术：在施法者前方绘制旋转的光环。
 */
public class BreathAreaRenderer extends EntityRenderer<BaseBreathAreaEntity> {
    /**
     * Distance in blocks that the ring origin sits ahead of the caster's chest along forward.
     */
    private static final float FORWARD_OFFSET = 0.4f;

    private static final float RING_STRIP_HALF_THICK = 0.045f; // 圆弧短带(法线)半厚度，越小越像"一条发光条"
    private static final float RING_STRIP_ARC_DEG = 4.5f;      // 每个圆弧短带角度跨度(度)
    /**
     * Degrees per life tick, scaled per strip by 0.85 to 1.15; at life 10 a strip with multiplier
     * 1.0 has turned 140 degrees.
     */
    private static final float RING_SPIN_SPEED = 14.0f;        // 圆自转速度
    private static final float FLICKER_FREQ = 1.4f;            // 闪烁频率

    // ==== 扇形锥体参数 ====
    // 每条波浪条带的分段数。
    private static final int CONE_SEGMENTS = 4;
    // 条带形状为正弦波。
    private static final float CONE_WAVE_AMP = 0.09f;
    /**
     * Wave cycles along a ribbon's length; 1.6 gives a little over one and a half crests between
     * tail and head.
     */
    private static final float CONE_WAVE_FREQ = 1.6f;
    /**
     * Multiplies life so the wave phase slides along the ribbon over time.
     */
    private static final float CONE_WAVE_SPEED = 3.0f;
    // 条带最大半宽。
    private static final float CONE_MAX_HALF_WIDTH = 0.09f;

    private static final float CONE_FLIGHT_FRAC = 1.0f;       // 其中多少过程用于命中运动
    private static final float CONE_DRIFT_EXTRA = 0.0f;      // 命中后的额外漂移(0 = 不漂移)
    private static final float CONE_TRAIL_LEN_FRAC = 0.30f;   // 尾巴长度 (占路径的比例)
    private static final float CONE_IGNITE_SPREAD = 0.35f;    // 各条带点燃时间的错开范围

    public BreathAreaRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(BaseBreathAreaEntity entityIn, float entityYaw, float partialTicks,
                        PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn) {
        // With no owner, the spell entity itself serves as caster, so the rings then centre on it.
        Entity ownerRaw = entityIn.m_269323_();
        Entity caster = ownerRaw != null ? ownerRaw : entityIn;

        // Position of the caster for this partial tick, built per axis from partialTicks and the
        // caster's two sets of coordinates.
        Vec3 casterPos = new Vec3(
                Mth.m_14139_(partialTicks, caster.f_19790_, caster.m_20185_()),
                Mth.m_14139_(partialTicks, caster.f_19791_, caster.m_20186_()),
                Mth.m_14139_(partialTicks, caster.f_19792_, caster.m_20189_()));

        Vec3 forward = caster.m_20252_(partialTicks);
        // A near-zero facing is replaced by +Z so the frame below has a usable axis.
        if (forward.m_82556_() < 1.0E-6) forward = new Vec3(0, 0, 1);
        forward = forward.m_82541_();

        Vec3 worldUp = new Vec3(0.0D, 1.0D, 0.0D);
        Vec3 right = forward.m_82537_(worldUp).m_82541_();
        // When forward lines up with world up, the right vector comes out near zero length, so X
        // is used instead; up is then derived from right and forward to complete the frame.
        if (right.m_82556_() < 1.0E-6) right = new Vec3(1.0D, 0.0D, 0.0D);
        Vec3 up = right.m_82537_(forward).m_82541_();

       //根据期望将环移动到施法者胸部前方。
        Vec3 origin = casterPos.m_82520_(0.0D, caster.m_20206_() * 0.7D, 0.0D)
                .m_82549_(forward.m_82490_(FORWARD_OFFSET));

        // Every vertex subtracts this interpolated entity position, because the pose stack is
        // placed at the entity while the ring points are world coordinates.
        Vec3 entityRenderPos = new Vec3(
                Mth.m_14139_(partialTicks, entityIn.f_19790_, entityIn.m_20185_()),
                Mth.m_14139_(partialTicks, entityIn.f_19791_, entityIn.m_20186_()),
                Mth.m_14139_(partialTicks, entityIn.f_19792_, entityIn.m_20189_()));

        // Fractional life lets phase changes and spin advance smoothly within a tick.
        float life = entityIn.getLifeTick() + partialTicks;
        int circleStart = entityIn.getCircleStart();
        int circleStop = entityIn.getCircleStop();
        int stripeStart = entityIn.getBallStopStripeStart();

        float globalFade = 1.0F;
        int stripeStop = entityIn.getStripeStop();
        int maxLife = entityIn.getMaxLife();
        // The fade runs from stripeStop to maxLife. With stripeStop 40 and maxLife 60, life 50
        // gives fadeProg 0.5 and globalFade 0.5. Math.max(1, ...) keeps the divisor positive when
        // maxLife is not past stripeStop.
        if (life > stripeStop) {
            float fadeProg = (life - stripeStop) / Math.max(1, maxLife - stripeStop);
            globalFade = 1.0F - Mth.m_14036_(fadeProg, 0.0F, 1.0F);
        }
        // When fully faded, buffer work is skipped but the base render is still called.
        if (globalFade <= 0.001F) {
            super.m_7392_(entityIn, entityYaw, partialTicks, poseStack, bufferIn, packedLightIn);
            return;
        }

        // A single consumer serves all quads, using the double-sided glow render type built from
        // this renderer's texture.
        VertexConsumer consumer = bufferIn.m_6299_(BravirenRenderType.glowDoubleSided(this.m_5478_(entityIn)));
        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        Matrix3f normalMat = poseStack.m_85850_().m_252943_();

        // The phases are tested in order, so each life value falls into the first window it fits;
        // past stripeStart no rings are drawn.
        if (life <= circleStart) {
            // === 流程: 收集圆 ===
            float radiusMul = entityIn.computeRingRadiusMul(life);
            // Fade-in: with circleStart 20, life 10 gives t 0.5 and alphaMul 0.75, and alpha
            // reaches 1 at about life 13.3.
            float t = Mth.m_14036_(life / Math.max(1, circleStart), 0.0F, 1.0F);
            float alphaMul = Mth.m_14036_(t * 1.5F, 0.0F, 1.0F);
            renderRings(entityIn, consumer, matrix, normalMat,
                    entityRenderPos, origin, right, up, forward,
                    life, radiusMul, alphaMul, globalFade);
        } else if (life <= circleStop) {
            // === 完全闪烁的圆 ===
            float radiusMul = entityIn.computeRingRadiusMul(life);
            renderRings(entityIn, consumer, matrix, normalMat,
                    entityRenderPos, origin, right, up, forward,
                    life, radiusMul, 1.0F, globalFade);
        } else if (life <= stripeStart) {
            // === 圆环脉动 ===
            float alphaMul = 0.85F + 0.15F * Mth.m_14031_(life * 0.9F);
            renderRings(entityIn, consumer, matrix, normalMat,
                    entityRenderPos, origin, right, up, forward,
                    life, entityIn.computeRingRadiusMul(life), alphaMul, globalFade);
        }

        // The base renderer call runs after the quads in every path that reaches here.
        super.m_7392_(entityIn, entityYaw, partialTicks, poseStack, bufferIn, packedLightIn);
    }

    /* ==================== 圆渲染 ==================== */

    private void renderRings(BaseBreathAreaEntity entityIn, VertexConsumer consumer,
                             Matrix4f matrix, Matrix3f normalMat,
                             Vec3 entityRenderPos, Vec3 origin, Vec3 right, Vec3 up, Vec3 forward,
                             float life, float radiusMul, float alphaMul, float globalFade) {
        // Each strip is one short arc quad. Even indices sit on the inner circle and odd ones on
        // the outer, so the two rings share stripCount between them.
        int stripCount = entityIn.getStripCount();
        float innerRadius = entityIn.getInnerCircleRadius();
        float outerRadius = entityIn.getOuterCircleRadius();
        int colorI = entityIn.beamLightI();
        int colorII = entityIn.beamLightII();
        int colorIII = entityIn.beamLightIII();
        int id = entityIn.m_19879_();

        // Strip thickness runs along forward, so each quad spans the arc plus a little depth along
        // the caster's facing.
        Vec3 thickDir = forward.m_82490_(RING_STRIP_HALF_THICK);

        for (int i = 0; i < stripCount; i++) {
            boolean innerRing = (i & 1) == 0;
            float baseRadius = innerRing ? innerRadius : outerRadius;
            float radius = baseRadius * radiusMul;
            // Radii scaled to almost zero are skipped, which avoids degenerate quads while the
            // radius multiplier is near 0.
            if (radius <= 0.001F) continue;

            // Strips are spread evenly around the circle, with a fixed offset of up to ±3 degrees
            // from hash01; for example, 8 strips put strip 3 at 135 degrees before jitter.
            float baseAngle = 360.0F * i / stripCount;
            float jitterStatic = (hash01(id, i, 1) - 0.5F) * 6.0F;
            //每隔一个短带反号，制造内外圆相对旋转差以形成波纹/流动光效。
            //引入微弱的按-短带速度变化让流形不再完全同步。
            float spinDir = innerRing ? 1F : -1F;
            float spinMul = 0.85f + hash01(id, i, 2) * 0.30f;
            // The angle grows linearly with life. At life 10 with spinMul 1.0, an outer strip is
            // 140 degrees behind its base angle and an inner one 140 ahead.
            float angleDeg = baseAngle + jitterStatic + spinDir * spinMul * RING_SPIN_SPEED * life;
            float startAngle = (float) Math.toRadians(angleDeg);
            // An end angle 4.5 degrees past the start defines the arc the quad covers.
            float endAngle = (float) Math.toRadians(angleDeg + RING_STRIP_ARC_DEG);

            // Arc end points lie in the right/up plane around origin, found with the Mth angle
            // helpers.
            Vec3 startPoint = origin
                    .m_82549_(right.m_82490_(Mth.m_14089_(startAngle) * radius))
                    .m_82549_(up.m_82490_(Mth.m_14031_(startAngle) * radius));
            Vec3 endPoint = origin
                    .m_82549_(right.m_82490_(Mth.m_14089_(endAngle) * radius))
                    .m_82549_(up.m_82490_(Mth.m_14031_(endAngle) * radius));

            //随时间轻微变化的逐短带宽度，在基础厚度的 0.6..1.0 倍之间。
            float widthPulse = 0.8f + 0.2f * Mth.m_14031_(life * 1.1f + hash01(id, i, 8) * 6.283f);
            Vec3 thick = thickDir.m_82490_(widthPulse);

            // The four corners are each arc end pushed back and forward along thick.
            Vec3 innerStart = startPoint.m_82546_(thick);
            Vec3 outerStart = startPoint.m_82549_(thick);
            Vec3 innerEnd = endPoint.m_82546_(thick);
            Vec3 outerEnd = endPoint.m_82549_(thick);

            //每个短带独立快速闪烁，打破流水线。
            float phase = hash01(id, i, 7) * 6.283f;
            float flick = 0.8f + 0.2f * Mth.m_14031_(life * FLICKER_FREQ + phase);
            // Alpha caps at 200 of 255; globalFade is applied after the clamp, so it scales the
            // whole range.
            int alpha = (int) (Mth.m_14036_(alphaMul * flick, 0.0F, 1.0F) * globalFade * 200.0F);

            //根据角度插值颜色渐变 (角度0..360 映射到 I→II→III)
            float colorT = ((angleDeg % 360.0f) + 360.0f) % 360.0f / 360.0f;
            int r = lerpColorChannel(colorI, colorII, colorIII, colorT, 16);
            int g = lerpColorChannel(colorI, colorII, colorIII, colorT, 8);
            int b = lerpColorChannel(colorI, colorII, colorIII, colorT, 0);

            // The corners go in the order inner-start, outer-start, outer-end, inner-end, with UVs
            // 0..1 across and along, forming one quad.
            addVertex(consumer, matrix, normalMat, innerStart.m_82546_(entityRenderPos), r, g, b, alpha, 0F, 0F);
            addVertex(consumer, matrix, normalMat, outerStart.m_82546_(entityRenderPos), r, g, b, alpha, 1F, 0F);
            addVertex(consumer, matrix, normalMat, outerEnd.m_82546_(entityRenderPos), r, g, b, alpha, 1F, 1F);
            addVertex(consumer, matrix, normalMat, innerEnd.m_82546_(entityRenderPos), r, g, b, alpha, 0F, 1F);
        }
    }

    /* ==================== 扇形渲染 ==================== */

    /**
     * 以从起点飞向锥体内随机终点的光带形式渲染扇形，
     * 每条光带带有波浪形状和拖尾。
     */
    @SuppressWarnings("unused")
    private void renderCone(BaseBreathAreaEntity entityIn, VertexConsumer consumer,
                            Matrix4f matrix, Matrix3f normalMat,
                            Vec3 entityRenderPos, Vec3 origin, Vec3 forward, Vec3 right, Vec3 up,
                            float coneT, float life, float globalFade) {
        // Each strip becomes a ribbon flying from origin toward a random endpoint inside the cone.
        // coneT is the overall progress, and each strip starts its own flight after a delay.
        int stripCount = entityIn.getStripCount();
        float range = entityIn.getMaxReach();
        float halfAngleRad = (float) Math.toRadians(entityIn.getSpellAngle() * 0.5F);
        // This is the cone radius at full reach: range 8 and spell angle 60 give 8·tan(30°) ≈
        // 4.62.
        float baseRadius = range * (float) Math.tan(halfAngleRad);
        int colorI = entityIn.beamLightI();
        int colorII = entityIn.beamLightII();
        int colorIII = entityIn.beamLightIII();
        int id = entityIn.m_19879_();

        for (int i = 0; i < stripCount; i++) {
            float ignite = hash01(id, i, 3) * CONE_IGNITE_SPREAD;
            // Remaps coneT from [ignite,1] to [0,1], so ignite 0.2 and coneT 0.6 give local 0.5;
            // strips not yet ignited are skipped.
            float local = Mth.m_14036_((coneT - ignite) / Math.max(0.0001F, 1.0F - ignite), 0.0F, 1.0F);
            if (local <= 0.0F) continue;

            // 围绕轴心的单一射线。
            // 终点的径向距离与长度都带随机抖动，避免所有条带对齐。
            float edgeBias = (float) Math.pow(hash01(id, i, 4), 0.4F);
            float rotAngle = hash01(id, i, 5) * 360.0F;
            float lenVar = 0.75F + hash01(id, i, 6) * 0.5F; // 长度抖动
            float ra = (float) Math.toRadians(rotAngle);
            Vec3 radialDir = right.m_82490_(Mth.m_14089_(ra)).m_82549_(up.m_82490_(Mth.m_14031_(ra)));

            // 条带的目标终点
            Vec3 endPoint = origin.m_82549_(forward.m_82490_(range * lenVar))
                    .m_82549_(radialDir.m_82490_(baseRadius * edgeBias * lenVar));

            // 主位置过程：缓出至1。
            float travel = Mth.m_14036_(local / CONE_FLIGHT_FRAC, 0.0F, 1.0F);
            // Ease-out: travel 0.5 gives posFrac 0.875, so strips move fast at first and then
            // settle on the endpoint.
            float posFrac = easeOutCubic(travel); // 位置前进到目标最端
            if (local > CONE_FLIGHT_FRAC) {
                // 可选漂移(当 DRIFT_EXTRA>0)延伸最端超过目标。0=固定。
                float driftT = (local - CONE_FLIGHT_FRAC) / (1.0F - CONE_FLIGHT_FRAC);
                posFrac += driftT * CONE_DRIFT_EXTRA;
            }
            // 尾被线性延迟，使条带呈现为移动光。
            float headFrac = Math.max(0.001F, posFrac);
            float tailFrac = Math.max(0.0F, headFrac - CONE_TRAIL_LEN_FRAC);
            float headFracClamped = Mth.m_14036_(headFrac, 0.0F, 1.0F);
            float tailFracClamped = Mth.m_14036_(tailFrac, 0.0F, 1.0F);

            // The unclamped fractions place the ribbon, while the clamped copies only pick
            // colours.
            Vec3 head = lerpVec(origin, endPoint, headFrac);
            Vec3 tail = lerpVec(origin, endPoint, tailFrac);

            // 构建射线坐标系：轴 = origin->endPoint, 两个 横切 轴。
            Vec3 dir = endPoint.m_82546_(origin).m_82541_();
            // The reference swaps to X when dir is nearly vertical, so the two derived axes across
            // dir stay well defined.
            Vec3 sideRef = Math.abs(dir.f_82480_) < 0.9 ? new Vec3(0, 1, 0) : new Vec3(1, 0, 0);
            Vec3 waveAxis = dir.m_82537_(sideRef).m_82541_();
            Vec3 sideAxis = dir.m_82537_(waveAxis).m_82541_();

            // 强度包络：先淡入，local 超过 0.55 后淡出。
            float alphaIn = Mth.m_14036_(travel * 2.5F, 0.0F, 1.0F);
            float fadeStart = 0.55F;
            float fadeLen = 1.0F - fadeStart;
            float alphaOut = 1.0F - Mth.m_14036_((local - fadeStart) / fadeLen, 0.0F, 1.0F);
            float alpha = alphaIn * alphaOut * globalFade;
            if (alpha <= 0.005F) continue;

            // A per-strip width scale of 0.6 to 1.2 and a per-strip wave phase keep the ribbons
            // from looking identical.
            float widthScale = 0.6F + hash01(id, i, 9) * 0.6F;
            float wavePhase = hash01(id, i, 10) * 6.283F;
            float timeSeed = life * CONE_WAVE_SPEED;

            // 基于条带沿路径位置的颜色渐变 (tail->head)
            int rHead = lerpColorChannel(colorI, colorII, colorIII, headFracClamped, 16);
            int gHead = lerpColorChannel(colorI, colorII, colorIII, headFracClamped, 8);
            int bHead = lerpColorChannel(colorI, colorII, colorIII, headFracClamped, 0);
            int rTail = lerpColorChannel(colorI, colorII, colorIII, tailFracClamped, 16);
            int gTail = lerpColorChannel(colorI, colorII, colorIII, tailFracClamped, 8);
            int bTail = lerpColorChannel(colorI, colorII, colorIII, tailFracClamped, 0);

            // Tail alpha is 15% of head alpha, so each ribbon brightens toward its leading end.
            drawWavyRibbon(consumer, matrix, normalMat, entityRenderPos,
                    tail, head, waveAxis, sideAxis,
                    CONE_MAX_HALF_WIDTH * widthScale,
                    CONE_WAVE_AMP, CONE_WAVE_FREQ, wavePhase, timeSeed,
                    alpha, alpha * 0.15F, // 头部亮，尾部暗
                    CONE_SEGMENTS, rTail, gTail, bTail, rHead, gHead, bHead);
        }
    }

    /**
     * 在两端之间渲染单个波浪形发光条带，
     * 条带在两端变细。
     */
    private void drawWavyRibbon(VertexConsumer consumer, Matrix4f matrix, Matrix3f normalMat,
                                Vec3 entityRenderPos,
                                Vec3 start, Vec3 end,
                                Vec3 waveAxis, Vec3 sideAxis,
                                float maxHalfWidth, float waveAmp, float waveFreq,
                                float wavePhase, float timeSeed,
                                float alphaHead, float alphaTail,
                                int segments,
                                int rTail, int gTail, int bTail,
                                int rHead, int gHead, int bHead) {
        // If start and end nearly coincide there is no usable length, so nothing is drawn.
        Vec3 dir = end.m_82546_(start);
        if (dir.m_82556_() < 1.0E-8) return;

        // Samples are taken at segments+1 points from start to end; with 4 segments, t is 0, 0.25,
        // 0.5, 0.75 and 1.
        Vec3[] centerLine = new Vec3[segments + 1];
        float[] widths = new float[segments + 1];
        for (int s = 0; s <= segments; s++) {
            float t = (float) s / segments;
            Vec3 base = start.m_82549_(dir.m_82490_(t));
            //波动包络：中间最大，两端为零。
            float envelope = Mth.m_14031_(t * 3.14159265F);
            //两个正弦叠加错开相位以创建波形状。
            float wave = Mth.m_14031_((float) (t * waveFreq * Math.PI * 2.0 + wavePhase + timeSeed)) * waveAmp * envelope;
            // A secondary offset along sideAxis, at 0.4 of the amplitude and with its own
            // frequency and time rate, makes the ribbon twist rather than wave in one plane.
            float driftSecondary = Mth.m_14089_((float) (t * waveFreq * Math.PI * 1.3f + wavePhase * 1.7f + timeSeed * 0.7f)) * waveAmp * 0.4f * envelope;
            centerLine[s] = base
                    .m_82549_(waveAxis.m_82490_(wave))
                    .m_82549_(sideAxis.m_82490_(driftSecondary));
            //夹紧 t，避免两端宽度完全为零。
            widths[s] = maxHalfWidth * (float) Math.pow(Mth.m_14031_(Mth.m_14036_(t, 0.02f, 0.98f) * 3.14159265F), 0.7F);
        }

        // Each segment is a quad between neighbouring samples. Width is applied along waveAxis
        // only, and colour and alpha blend from the tail values at t 0 to the head values at t 1.
        for (int s = 0; s < segments; s++) {
            Vec3 startCenter = centerLine[s];
            Vec3 endCenter = centerLine[s + 1];
            float startT = (float) s / segments;
            float endT = (float) (s + 1) / segments;
            float startWidth = widths[s];
            float endWidth = widths[s + 1];
            float startAlpha = Mth.m_14179_(startT, alphaTail, alphaHead);
            float endAlpha = Mth.m_14179_(endT, alphaTail, alphaHead);
            int startR = (int) Mth.m_14179_(startT, rTail, rHead);
            int startG = (int) Mth.m_14179_(startT, gTail, gHead);
            int startB = (int) Mth.m_14179_(startT, bTail, bHead);
            int endR = (int) Mth.m_14179_(endT, rTail, rHead);
            int endG = (int) Mth.m_14179_(endT, gTail, gHead);
            int endB = (int) Mth.m_14179_(endT, bTail, bHead);

            Vec3 startLeft = startCenter.m_82546_(waveAxis.m_82490_(startWidth));
            Vec3 startRight = startCenter.m_82549_(waveAxis.m_82490_(startWidth));
            Vec3 endLeft = endCenter.m_82546_(waveAxis.m_82490_(endWidth));
            Vec3 endRight = endCenter.m_82549_(waveAxis.m_82490_(endWidth));

            // Alpha is scaled to at most 200, as in the ring quads; V follows t so the texture
            // runs along the ribbon.
            addVertex(consumer, matrix, normalMat, startLeft.m_82546_(entityRenderPos), startR, startG, startB, (int) (startAlpha * 200.0F), 0F, startT);
            addVertex(consumer, matrix, normalMat, startRight.m_82546_(entityRenderPos), startR, startG, startB, (int) (startAlpha * 200.0F), 1F, startT);
            addVertex(consumer, matrix, normalMat, endRight.m_82546_(entityRenderPos), endR, endG, endB, (int) (endAlpha * 200.0F), 1F, endT);
            addVertex(consumer, matrix, normalMat, endLeft.m_82546_(entityRenderPos), endR, endG, endB, (int) (endAlpha * 200.0F), 0F, endT);
        }
    }

    /* ==================== 辅助函数 ==================== */

    private static Vec3 lerpVec(Vec3 from, Vec3 to, double t) {
        // Component-wise blend: t 0 gives from and t 1 gives to, while values outside 0..1
        // extrapolate.
        return new Vec3(
                from.f_82479_ + (to.f_82479_ - from.f_82479_) * t,
                from.f_82480_ + (to.f_82480_ - from.f_82480_) * t,
                from.f_82481_ + (to.f_82481_ - from.f_82481_) * t);
    }

    /**
     * Computes f³+1 with f = t-1, so 0 maps to 0, 1 to 1, and 0.5 to 0.875.
     */
    private static float easeOutCubic(float t) {
        float f = t - 1.0F;
        return f * f * f + 1.0F;
    }

    //确定性 [0,1] 哈希对于短带抖动/闪烁，使条带闪烁唯一但一致。
    private static float hash01(int id, int i, int salt) {
        // Mixes id, index and salt with int multiplies and shifts; overflow wraps under Java int
        // arithmetic, and different salts give unrelated values for the same strip.
        int h = id * 374761393 + i * 668265263 + salt * -1640531527;
        h = (h ^ (h >>> 15)) * -2048144789;
        h = (h ^ (h >>> 13)) * -1028477387;
        h = h ^ (h >>> 16);
        // The low 24 bits divided by 2^24-1 give a result in [0,1], both ends included.
        return (h & 0xFFFFFF) / 16777215.0F;
    }

    /**
     * Pulls one 8-bit channel from packed colours (shift 16, 8 and 0 for the r, g and b callers)
     * and blends c1 to c2 over t 0 to 0.5, then c2 to c3; t 0.75 gives the midpoint of c2 and c3.
     */
    private int lerpColorChannel(int c1, int c2, int c3, float t, int shift) {
        int ch1 = (c1 >> shift) & 0xFF;
        int ch2 = (c2 >> shift) & 0xFF;
        int ch3 = (c3 >> shift) & 0xFF;
        if (t < 0.5F) return (int) Mth.m_14179_(t / 0.5F, ch1, ch2);
        return (int) Mth.m_14179_((t - 0.5F) / 0.5F, ch2, ch3);
    }

    private void addVertex(VertexConsumer consumer, Matrix4f matrix, Matrix3f normal,
                           Vec3 pos, int r, int g, int b, int a, float u, float v) {
        // The normal is fixed at (0,1,0), and light is the LightTexture constant rather than the
        // packedLightIn passed to render.
        consumer.m_252986_(matrix, (float) pos.f_82479_, (float) pos.f_82480_, (float) pos.f_82481_)
                .m_6122_(r, g, b, a)
                .m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(LightTexture.f_109904_)
                .m_252939_(normal, 0.0F, 1.0F, 0.0F)
                .m_5752_();
    }

    @Nonnull
    @Override
    public ResourceLocation m_5478_(BaseBreathAreaEntity entity) {
        // The texture comes from the entity and also selects the render type used for all quads.
        return entity.getTextureLocation();
    }

    //扩大剔除范围：在渲染距离内时，用向外扩展 128 格的包围盒判断是否可见。
    @Override
    public boolean m_5523_(BaseBreathAreaEntity entity, Frustum frustum, double x, double y, double z) {
        if (!entity.m_6000_(x, y, z)) return false;
        // When the entity flag f_19811_ is set, the entity counts as visible without a frustum
        // test.
        if (entity.f_19811_) return true;
        AABB aabb = entity.m_6921_().m_82400_(128.0D);
        // When the inflated box fails either check, a cube reaching 128 blocks each way from the
        // entity's position is tested instead.
        if (aabb.m_82392_() || aabb.m_82309_() == 0.0D) {
            aabb = new AABB(
                    entity.m_20185_() - 128.0D, entity.m_20186_() - 128.0D, entity.m_20189_() - 128.0D,
                    entity.m_20185_() + 128.0D, entity.m_20186_() + 128.0D, entity.m_20189_() + 128.0D);
        }
        return frustum.m_113029_(aabb);
    }
}
