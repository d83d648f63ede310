/*
 * Draws a magic spray for BaseMagicSprayEntity in two layers: arc strips turning on an inner and
 * an outer ring in front of the caster, and two or three jittering strands that fan out into a
 * cone along the caster's facing. m_7392_ builds a forward/right/up basis from the caster and
 * picks a ring phase from the entity's life and its start and stop thresholds. It then shortens
 * the beam length at the first block collider in its path and hands that length to renderBeam.
 * Ring vertices go through addVertex with world positions made relative to the entity's
 * interpolated position, while strands save a pose per piece and draw square pipes through
 * renderQuadrilateralPipe. Randomness is reseeded from the entity's m_19879_ value or m_20148_
 * hash together with a two-tick time bucket, so shapes hold steady across frames.
 */
package com.braviren.braviren.client.renderer;

import com.braviren.braviren.entity.Shoot.Magic.MagicSpray.BaseMagicSprayEntity;
import com.braviren.braviren.init.BravirenRenderType;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * Renderer for BaseMagicSprayEntity with no per-entity instance fields, so everything it draws is
 * recomputed each frame from the entity's life, its thresholds and seeded randomness.
 */
public class SparksSprayRenderer extends EntityRenderer<BaseMagicSprayEntity> {

    // === Математика/каркас ===
    private static final float FORWARD_OFFSET = 0.4f;

    // === Кольца ===
    private static final float RING_STRIP_HALF_THICK = 0.045f;// толщина кольцевой полоски (пол-ширина)
    /**
     * Angular length of each strip: the quad spans from angleDeg to angleDeg + 4.5, so at radius 1
     * a strip covers about 0.0785 blocks of arc.
     */
    private static final float RING_STRIP_ARC_DEG = 4.5f;// дуга полоски (не "квад", а сегмент дуги)
    /**
     * Degrees per tick before the per-strip 0.85..1.15 multiplier; at life 10 a strip with
     * multiplier 1.0 has turned 140 degrees.
     */
    private static final float RING_SPIN_SPEED = 14.0f;// скорость вращения
    /**
     * Multiplies life inside the flicker term in renderRings; each strip adds its own hashed
     * phase, so strips do not brighten together.
     */
    private static final float FLICKER_FREQ = 1.4f;// мягкое мигание

    // === "Конус искр" ===
    private static final int   CONE_SEGMENTS = 4;// сколько лент
    private static final float CONE_WAVE_AMP = 0.09f;// ширина "волны"
    private static final float CONE_WAVE_FREQ = 1.6f;// частота волны по длине
    private static final float CONE_WAVE_SPEED = 3.0f;// скорость шевеления
    private static final float CONE_MAX_HALF_WIDTH = 0.09f;// максимальная полуширина конуса
    private static final float CONE_FLIGHT_FRAC = 1.00f; // тянем конус почти до конца луча
    private static final float CONE_DRIFT_EXTRA  = 0.0f; // дрейф вперёд своим ходом
    private static final float CONE_TRAIL_LEN_FRAC = 0.30f;  // 30% от длины луча
    private static final float CONE_IGNITE_SPREAD  = 0.35f;  // разлёт начала, как пух

    public SparksSprayRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Runs each frame with partialTicks, which is passed with each position's old and current
     * value to Mth.m_14139_ and also added to life. Order matters: the basis and origin must exist
     * before rings are drawn, and reach must be clipped before renderBeam, which rebuilds its own
     * basis from the same forward.
     */
    @Override
    public void m_7392_(BaseMagicSprayEntity entityIn, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn) {
        // When m_19749_ returns null, the spray entity itself is used as the caster, so position,
        // facing and height all come from the spray; renderBeam returns early in that case, so
        // only rings are drawn.
        Entity ownerRaw = entityIn.m_19749_();
        Entity caster = (ownerRaw != null) ? ownerRaw : entityIn;

        // Caster position for this frame, each axis combining the f_19790_/f_19791_/f_19792_ value
        // with the current coordinate through Mth.m_14139_ and partialTicks.
        Vec3 casterPos = new Vec3(
                Mth.m_14139_(partialTicks, caster.f_19790_, caster.m_20185_()),
                Mth.m_14139_(partialTicks, caster.f_19791_, caster.m_20186_()),
                Mth.m_14139_(partialTicks, caster.f_19792_, caster.m_20189_())
        );

        // Facing for this frame; a result whose m_82556_ is below 1.0e-6 is replaced by +Z, so the
        // basis below always starts from a usable axis.
        Vec3 forward = caster.m_20252_(partialTicks);
        if (forward.m_82556_() < 1.0e-6) forward = new Vec3(0,0,1);
        forward = forward.m_82541_();

        // right is replaced by +X when its m_82556_ falls below 1.0e-6, and up is derived from
        // right and forward afterwards; the rings lie in the right/up plane of this basis.
        Vec3 worldUp = new Vec3(0, 1, 0);
        Vec3 right = forward.m_82537_(worldUp).m_82541_();
        if (right.m_82556_() < 1.0e-6) right = new Vec3(1, 0, 0);
        Vec3 up = right.m_82537_(forward).m_82541_();

        // Ring center: 70% of the caster's m_20206_ above its position (1.26 for a value of 1.8),
        // then FORWARD_OFFSET along forward.
        Vec3 eyePos = casterPos.m_82520_(0.0, caster.m_20206_() * 0.7, 0.0);
        Vec3 origin = eyePos.m_82549_(forward.m_82490_(FORWARD_OFFSET));

        // Interpolated spray position; every ring vertex subtracts it, turning world-space points
        // into offsets from the entity.
        Vec3 entityRenderPos = new Vec3(
                Mth.m_14139_(partialTicks, entityIn.f_19790_, entityIn.m_20185_()),
                Mth.m_14139_(partialTicks, entityIn.f_19791_, entityIn.m_20186_()),
                Mth.m_14139_(partialTicks, entityIn.f_19792_, entityIn.m_20189_())
        );

        // Continuous age in ticks: life 12 and partialTicks 0.25 give 12.25, which keeps spin and
        // phase boundaries smooth between ticks.
        float life = entityIn.life + partialTicks;

        // Thresholds in ticks. With circleStart 10, circleStop 20 and stripeStart 30, life 5 is
        // phase 1, 15 is phase 2, 25 is phase 3, and past 30 no rings are drawn.
        int circleStart = entityIn.getCircleStart();
        int circleStop = entityIn.getCircleStop();
        int stripeStart = entityIn.getStripeStart();
        int stripeStop = entityIn.getStripeStop();
        int maxLife = entityIn.getMaxLife();

        // Общий fade ТОЛЬКО для колец (у луча своё затухание)
        float globalFade = 1.0f;
        // globalFade stays 1 until stripeStop, then falls linearly to 0 at maxLife: stripeStop 40,
        // maxLife 60 and life 50 give 1 - 10/20 = 0.5. Math.max(1, ...) keeps the divisor positive
        // when maxLife is not above stripeStop, and the clamp holds the value at 0 past maxLife.
        if (life > stripeStop) {
            globalFade = 1.0f - Mth.m_14036_((life - stripeStop) / Math.max(1, (maxLife - stripeStop)), 0f, 1f);
        }

        // Skips fetching the buffer and all ring work once the rings have fully faded.
        if (globalFade > 0.001f) {
            // One consumer from the double-sided glow type with the entity's texture serves every
            // ring strip; both matrices are read once because renderRings never changes the pose
            // stack.
            VertexConsumer vc = bufferIn.m_6299_(BravirenRenderType.glowDoubleSided(this.m_5478_(entityIn)));
            Matrix4f mat4 = poseStack.m_85850_().m_252922_();
            Matrix3f mat3 = poseStack.m_85850_().m_252943_();

            // Фаза 1: появление
            if (life <= circleStart) {
                // Phase 1: alpha ramps to full at two thirds of circleStart. With circleStart 12
                // and life 4, t is 0.333 and alphaMul 0.5; at life 8 it reaches 1. Math.max(1,
                // circleStart) avoids dividing by zero when circleStart is 0.
                float radiusMul = entityIn.computeRingRadiusMul(life);
                float t = Mth.m_14036_(life / Math.max(1, circleStart), 0f, 1f);
                float alphaMul = Mth.m_14036_(t * 1.5f, 0f, 1f);

                renderRings(entityIn, vc, mat4, mat3, entityRenderPos,
                        origin, right, up, forward, life, radiusMul, alphaMul, globalFade);
            }
            // Фаза 2: кольца растут
            else if (life <= circleStop) {
                // Phase 2: full alpha while the radius follows computeRingRadiusMul.
                float radiusMul = entityIn.computeRingRadiusMul(life);
                renderRings(entityIn, vc, mat4, mat3, entityRenderPos,
                        origin, right, up, forward, life, radiusMul, 1.0f, globalFade);
            }
            // Фаза 3: пульсирующая прозрачность
            else if (life <= stripeStart) {
                // Phase 3: the alpha multiplier is 0.85 plus an oscillating term of life times 0.9
                // weighted by 0.15, so the rings breathe around 0.85 instead of holding steady.
                float pulse = 0.85f + 0.15f * Mth.m_14031_(life * 0.9f);
                renderRings(entityIn, vc, mat4, mat3, entityRenderPos,
                        origin, right, up, forward, life, entityIn.computeRingRadiusMul(life), pulse, globalFade);
            }
            // Фаза 4: кольца исчезли — здесь больше ничего не рисуем (конус в renderBeam)
        }

        // === Длина луча: обрезаем по первому блоку на пути ===
        float reach = entityIn.getMaxReach();
        {
            // Ray from caster.m_20299_ along forward for the full getMaxReach distance, testing
            // block collider shapes and ignoring fluids, with the caster passed as the context
            // entity.
            Vec3 start = caster.m_20299_(partialTicks);
            Vec3 end = start.m_82549_(forward.m_82490_(reach));
            net.minecraft.world.level.ClipContext ctx = new net.minecraft.world.level.ClipContext(
                    start, end,
                    net.minecraft.world.level.ClipContext.Block.COLLIDER,
                    net.minecraft.world.level.ClipContext.Fluid.NONE,
                    caster
            );
            // On a hit, reach becomes the distance from the ray start to the hit point, so the
            // cone stops at the first block; on a miss the full reach is kept. Example: max reach
            // 10 and a wall 4.2 away give reach 4.2, and the end disk shrinks in proportion.
            BlockHitResult bhr = caster.m_9236_().m_45547_(ctx);
            if (bhr.m_6662_() != HitResult.Type.MISS) {
                reach = (float) start.m_82554_(bhr.m_82450_());
            }
        }
        // Runs in every ring phase; its own fade depends only on life and maxLife.
        renderBeam(entityIn, partialTicks, poseStack, bufferIn, packedLightIn, forward, reach);

        super.m_7392_(entityIn, entityYaw, partialTicks, poseStack, bufferIn, packedLightIn);
    }

        /**
         * Draws stripCount arc strips, each one four-vertex quad. Even indices sit on the inner
         * radius and turn one way, odd indices on the outer radius and turn the other way.
         * Per-strip offsets come from hash01 keyed on m_19879_, so one entity's layout is the same
         * every frame. Thickness runs along forward, so each quad stands across the ring plane
         * like a slice of a short tube. Radii up to 0.001 are skipped, which covers a radiusMul of
         * 0, and a stripCount of 0 draws nothing.
         */
        private void renderRings(BaseMagicSprayEntity entityIn, VertexConsumer vc, Matrix4f mat4, Matrix3f mat3,
                                 Vec3 entityRenderPos, Vec3 origin, Vec3 right, Vec3 up, Vec3 forward,
                                 float life, float radiusMul, float alphaMul, float globalFade) {
        int stripCount = entityIn.getStripCount();
        float innerRadius = entityIn.getInnerCircleRadius();
        float outerRadius = entityIn.getOuterCircleRadius();

        // Три цвета для градиента по углу (I, II, III)
        int colorI = entityIn.beamLightI();
        int colorII = entityIn.beamLightII();
        int colorIII = entityIn.beamLightIII();
        int id = entityIn.m_19879_();

        // Half thickness along forward; scaled per strip by widthPulse, so the band is 2 * 0.045 *
        // widthPulse deep.
        Vec3 thickDir = forward.m_82490_(RING_STRIP_HALF_THICK);

        for (int i = 0; i < stripCount; i++) {
            boolean innerRing = (i % 2 == 0);
            float baseRadius = innerRing ? innerRadius : outerRadius;
            float radius = baseRadius * radiusMul;
            if (radius <= 0.001f) continue;

            // Evenly spaced start angles: with 6 strips they are 0, 60, 120 … 300 degrees, each
            // then shifted by a fixed jitter of up to ±3 degrees.
            float baseAngle = (360f * i) / stripCount;
            float jitterStatic = (hash01(id, i, 1) - 0.5f) * 6f;   // ±3° базовый сдвиг

            float spinDir = innerRing ? +1f : -1f;
            float spinMul = 0.85f + hash01(id, i, 2) * 0.30f;       // 0.85..1.15
            // The angle grows without bound with life: an inner strip with spinMul 1.0 at life 10
            // sits 140 degrees past its base, and an outer strip with the same multiplier sits 140
            // degrees before its base. It is wrapped only for coloring.
            float angleDeg = baseAngle + jitterStatic + spinDir * spinMul * RING_SPIN_SPEED * life;

            // a0 and a1 bound the arc; p0 and p1 combine right and up scaled by Mth.m_14089_ and
            // Mth.m_14031_ of these angles times the radius, so both ends lie in the right/up
            // plane around origin.
            float a0 = (float) Math.toRadians(angleDeg);
            float a1 = (float) Math.toRadians(angleDeg + RING_STRIP_ARC_DEG);

            Vec3 p0 = origin.m_82549_(right.m_82490_(Mth.m_14089_(a0) * radius)).m_82549_(up.m_82490_(Mth.m_14031_(a0) * radius));
            Vec3 p1 = origin.m_82549_(right.m_82490_(Mth.m_14089_(a1) * radius)).m_82549_(up.m_82490_(Mth.m_14031_(a1) * radius));

            // widthPulse oscillates with life at rate 1.1 plus a phase from salt 8 spread over
            // 6.283, so strips swell and thin out of step with each other.
            float widthPulse = 0.80f + 0.20f * Mth.m_14031_(life * 1.1f + hash01(id, i, 8) * 6.283f);
            Vec3 thick = thickDir.m_82490_(widthPulse);

            Vec3 in0  = p0.m_82546_(thick);
            Vec3 out0 = p0.m_82549_(thick);
            Vec3 in1  = p1.m_82546_(thick);
            Vec3 out1 = p1.m_82549_(thick);

            // The flicker phase uses salt 7, so it differs from the width phase. Alpha is alphaMul
            // times flick clamped to 0..1, times globalFade, scaled to at most 200 of 255.
            float phase = hash01(id, i, 7) * 6.283f;
            float flick = 0.8f + 0.2f * Mth.m_14031_(life * FLICKER_FREQ + phase);
            int alpha = (int)(Mth.m_14036_(alphaMul * flick, 0f, 1f) * globalFade * 200f);

            // Интерполяция трёх цветов по углу
            float colorT = ((angleDeg % 360f) + 360f) % 360f / 360f; // нормализация угла в [0, 1]
            // Wrapping handles the negative angles of the reverse-spinning ring: -30 becomes 330,
            // giving colorT 0.917. Each channel is read from the same bit position of all three
            // colors, treating them as 0xRRGGBB and ignoring any alpha bits.
            int r = lerpColorChannel(colorI, colorII, colorIII, colorT, 16);
            int g = lerpColorChannel(colorI, colorII, colorIII, colorT, 8);
            int b = lerpColorChannel(colorI, colorII, colorIII, colorT, 0);

            // Квад как полоса дуги вдоль forward
            addVertex(vc, mat4, mat3, in0.m_82546_(entityRenderPos), r, g, b, alpha, 0f, 0f);
            // Vertex order in0, out0, out1, in1 walks the quad's outline; u runs across the
            // thickness and v along the arc, and positions are made relative to entityRenderPos
            // just before they are written.
            addVertex(vc, mat4, mat3, out0.m_82546_(entityRenderPos), r, g, b, alpha, 1f, 0f);
            addVertex(vc, mat4, mat3, out1.m_82546_(entityRenderPos), r, g, b, alpha, 1f, 1f);
            addVertex(vc, mat4, mat3, in1.m_82546_(entityRenderPos), r, g, b, alpha, 0f, 1f);
        }
    }

    // Вспомогательный метод для интерполяции каналов цвета
    private int lerpColorChannel(int c1, int c2, int c3, float t, int shift) {
        // Two-stop gradient: t below 0.5 blends the first channel toward the second, and the rest
        // blends the second toward the third, each through Mth.m_14179_ with the fraction rescaled
        // to its half. Thus t 0.25 passes 0.5 between the first and second channels, and t 0.75
        // passes 0.5 between the second and third.
        int ch1 = (c1 >> shift) & 0xFF;
        int ch2 = (c2 >> shift) & 0xFF;
        int ch3 = (c3 >> shift) & 0xFF;

        if (t < 0.5f) {
            return (int) Mth.m_14179_(t / 0.5f, ch1, ch2);
        } else {
            return (int) Mth.m_14179_((t - 0.5f) / 0.5f, ch2, ch3);
        }
    }

    /**
     * Draws 2 or 3 strands as polylines from just in front of the entity to random points on an
     * end disk whose radius follows the spell angle. Each polyline is bent by random offsets and
     * two waves, then drawn piece by piece as a wide faint pipe plus a thin core pipe. Coordinates
     * are relative to the pose stack's current origin, not world space. Wave size, width and alpha
     * all shrink with the same fadeFactor.
     */
    private void renderBeam(
            BaseMagicSprayEntity entity, float partialTick, PoseStack poseStack,
            MultiBufferSource buffer, int packedLight,
            Vec3 forward, float reach
    ) {
        // Without an m_19749_ owner, no strands are drawn.
        if (entity.m_19749_() == null) return;

        Vec3 startWorld = entity.m_19749_().m_20182_().m_82520_(0, entity.m_19749_().m_20206_() * 0.7, 0);
        startWorld.m_82549_(forward.m_82490_(-reach));

        // The beam start is lifted by a third of the spray's own m_20206_ and moved FORWARD_OFFSET
        // along forward; the end lies a further reach along forward.
        double raiseY = entity.m_20206_() / 3.0;
        Vec3 startLocal = forward.m_82490_(FORWARD_OFFSET).m_82520_(0.0, raiseY, 0.0);
        Vec3 endLocal   = startLocal.m_82549_(forward.m_82490_(reach));

        // timeSeed changes every two ticks (life 6 and 7 both give 3), and partialTick is not
        // used, so the random choices hold still for two ticks and then jump.
        int timeSeed = entity.life / 2;
        int uuidHash = entity.m_20148_().hashCode();
        RandomSource random = RandomSource.m_216335_(uuidHash + timeSeed * 137L);

        // fadeFactor is 1 for the first half of getMaxLife and drops linearly to 0 at maxLife.
        // With maxLife 60 and life 45, rawProgress is 0.5 and fadeFactor is 0.5. Before the
        // halfway point rawProgress is negative and clamps to 0.
        float half = entity.getMaxLife() / 2f;
        float rawProgress = (entity.life - half) / half;
        float fadeFactor = 1.0f - Mth.m_14036_(rawProgress, 0f, 1f);

        // Wave strength: 0.8 at fadeFactor 1, 0.4 at fadeFactor 0.5.
        float currentAmplitude = 0.8f * fadeFactor;
        // These draws use a random seeded per entity and time bucket, so each bucket picks 2..3
        // strands and 12..17 segments. segments is also mixed into the strand seed.
        final int numStrands = 2 + random.m_188503_(2);
        final int segments = 12 + random.m_188503_(6);
        final float strandWidth = 0.008f;

        int colorI = entity.beamLightI();
        int colorII = entity.beamLightII();

        // Channels of the first two beam colors, unpacked as 0xRRGGBB; the third color plays no
        // part in the strands.
        int baseOuterRI = (colorI >> 16) & 0xFF;
        int baseOuterGI = (colorI >> 8) & 0xFF;
        int baseOuterBI = colorI & 0xFF;
        int baseOuterRII = (colorII >> 16) & 0xFF;
        int baseOuterGII = (colorII >> 8) & 0xFF;
        int baseOuterBII = colorII & 0xFF;

        // Core alpha is 230 at full strength; the glow pass uses 20% of it, so 46 at full strength
        // and 23 at fadeFactor 0.5.
        int lineAlpha = (int)(230 * fadeFactor);

        // All strands share one consumer with a fixed ray texture, independent of m_5478_.
        ResourceLocation tex = new ResourceLocation("braviren", "textures/entity/beam/ray.png");
        VertexConsumer vc = buffer.m_6299_(BravirenRenderType.glowDoubleSidedLightningAdd(tex));

        // End disk radius from the cone half-angle: getSpellAngle 30 and reach 8 give tan(15°) ≈
        // 0.268 and a radius of about 2.14. A shorter clipped reach narrows the disk in
        // proportion.
        float halfAngleRad = (float)Math.toRadians(entity.getSpellAngle() * 0.5f);
        float baseRadius = reach * (float) Math.tan(halfAngleRad);

        // --- Создаём систему координат для конуса ---
        Vec3 worldUp = new Vec3(0, 1, 0);
        // Same basis rule as in m_7392_, rebuilt from the passed forward, so disk offsets and
        // waves use the same right and up as the rings.
        Vec3 right = forward.m_82537_(worldUp).m_82541_();
        if (right.m_82556_() < 1.0e-6) right = new Vec3(1, 0, 0);
        Vec3 up = right.m_82537_(forward).m_82541_();

        // РИСОВАНИЕ: ВТОРОСТЕПЕННЫЕ ЛУЧИ ВНУТРИ КОНУСА
        for (int strand = 0; strand < numStrands; strand++) {
            // The strand seed adds strand * 7 to the bucket seed, so strands differ from each
            // other, while each one replays identically within its two-tick bucket.
            long seed = uuidHash + timeSeed * 137L + segments * 31L + strand * 7L;
            RandomSource strandRandom = RandomSource.m_216335_(seed);

            // Начальная точка
            double startOffX = (strandRandom.m_188500_() - 0.5) * 0.05;
            // Start jitter is at most 0.025 on each axis, so strands leave from nearly one point.
            double startOffY = (strandRandom.m_188500_() - 0.5) * 0.05;
            double startOffZ = (strandRandom.m_188500_() - 0.5) * 0.05;
            Vec3 startPoint = startLocal.m_82520_(startOffX, startOffY, startOffZ);

            // Конечная точка
            double angle = 2.0 * Math.PI * strandRandom.m_188500_();
            // End point on the disk uses a random angle and a radius of baseRadius times the
            // square root of a random value. For a uniform value in 0..1, the square root spreads
            // ends evenly over the disk area instead of crowding the center.
            double radiusFactor = Math.sqrt(strandRandom.m_188500_());
            double endOffX = baseRadius * radiusFactor * Math.cos(angle);
            double endOffY = baseRadius * radiusFactor * Math.sin(angle);
            Vec3 endPoint = endLocal.m_82549_(right.m_82490_(endOffX)).m_82549_(up.m_82490_(endOffY));

            // СОЗДАЕМ ТОЧКИ ДЛЯ СИЛЬНО ИСКРИВЛЕННОЙ (СПИРАЛЬНОЙ) ЛИНИИ
            List<Vec3> points = new ArrayList<>();
            // The polyline holds segments + 1 points: the exact start, segments - 1 displaced
            // middle points and the exact end. Each strand therefore meets both its start and its
            // disk point; 12 segments give 13 points and 12 pieces.
            points.add(startPoint);

            for (int i = 1; i < segments; i++) {
                // Here t stays strictly between 0 and 1; the straight position at t is what gets
                // displaced.
                float t = (float) i / segments;
                Vec3 basePos = startPoint.m_165921_(endPoint, t);

                // Разброс растёт ближе к концу
                float radiusAtT = baseRadius * t;

                // Смещения, которые сохраняют дрожь вокруг основной линии
                float envelope = 0.3f + 0.7f * (float) Math.sin(Math.PI * t);
                // amplitude = t * (0.8 * currentAmplitude + 0.2): at fadeFactor 1 and t 0.5 it is
                // 0.42. Even at fadeFactor 0 it keeps 0.2 * t, so the random offsets still bend
                // the strand as it fades.
                float amplitude = (float)(currentAmplitude * t * 0.8 + 0.2 * t);

                // Случайные смещения
                double noiseAngle = 2.0 * Math.PI * strandRandom.m_188500_();
                // The random side offset grows with t through radiusAtT, up to 40% of the local
                // cone radius, and is scaled again by amplitude and 0.6. offsetZ adds up to ±0.05
                // * t along forward.
                double noiseRadius = radiusAtT * 0.4 * strandRandom.m_188500_();
                double offsetX = noiseRadius * Math.cos(noiseAngle) * amplitude * 0.6;
                double offsetY = noiseRadius * Math.sin(noiseAngle) * amplitude * 0.6;
                double offsetZ = (strandRandom.m_188500_() - 0.5) * 0.1 * t;

                // ОСНОВНАЯ СПИРАЛЬ - сохраняем дрожь вокруг основной линии
                double timeOffset = timeSeed * 0.02;
                // Two waves of different frequency give the spiral look. Their phase depends on
                // strand index, time bucket and the m_20148_ hash, and their size is 0.25 *
                // currentAmplitude * t, so they vanish at the start point and as the beam fades
                // out.
                double wave1 = Math.sin(t * 18.0 + strand * 1.7 + timeOffset + uuidHash * 0.0003) * 0.25 * currentAmplitude * t;
                double wave2 = Math.cos(t * 15.0 + strand * 2.3 + timeOffset * 1.2 + uuidHash * 0.0004) * 0.25 * currentAmplitude * t;

                Vec3 offsetVec = right.m_82490_(offsetX + wave1).m_82549_(up.m_82490_(offsetY + wave2));
                offsetVec = offsetVec.m_82549_(forward.m_82490_(offsetZ));

                points.add(basePos.m_82549_(offsetVec));
            }

            points.add(endPoint);

            // Рисуем ломаную как четырёхгранные трубки
            for (int segIdx = 0; segIdx < points.size() - 1; segIdx++) {
                // Each neighbouring pair of points becomes one pipe. Pieces shorter than 0.001 are
                // skipped before the pose is saved, so saves and restores stay paired.
                Vec3 p1 = points.get(segIdx);
                Vec3 p2 = points.get(segIdx + 1);

                Vec3 segDir = p2.m_82546_(p1);
                float segLen = (float) segDir.m_82553_();
                if (segLen < 0.001f) continue;

                // ВЫЧИСЛЯЕМ ПОВОРОТ ДЛЯ КАЖДОГО СЕГМЕНТА
                float hDist = Mth.m_14116_((float)(segDir.f_82479_ * segDir.f_82479_ + segDir.f_82481_ * segDir.f_82481_));
                // yaw comes from atan2(x, z) and pitch from asin(-y / length). When the horizontal
                // length is nearly 0, yaw is set to 0 and pitch to the ±π/2 that asin would give
                // for a vertical piece, so an upward piece gets -π/2.
                float yaw, pitch;

                if (hDist < 0.0001f) {
                    yaw = 0;
                    pitch = segDir.f_82480_ > 0 ? (float)(-Math.PI / 2) : (float)(Math.PI / 2);
                } else {
                    yaw = (float) Math.atan2(segDir.f_82479_, segDir.f_82481_);
                    pitch = (float) Math.asin(-segDir.f_82480_ / segLen);
                }

                // СОХРАНЯЕМ СОСТОЯНИЕ
                poseStack.m_85836_();

                // ПЕРЕМЕЩАЕМ В НАЧАЛО СЕГМЕНТА
                poseStack.m_85837_(p1.f_82479_, p1.f_82480_, p1.f_82481_);

                // ПОВОРАЧИВАЕМ СИСТЕМУ КООРДИНАТ
                poseStack.m_252781_(Axis.f_252436_.m_252961_(yaw));
                // After moving to p1 the pose turns by yaw, then by pitch; renderQuadrilateralPipe
                // then extends the piece from local z 0 to segLen.
                poseStack.m_252781_(Axis.f_252529_.m_252961_(pitch));

                // ПОЛУЧАЕМ МАТРИЦЫ
                PoseStack.Pose last = poseStack.m_85850_();
                Matrix4f mat = last.m_252922_();
                Matrix3f nrm = last.m_252943_();

                // СОЗДАЕМ РАНДОМ С УЧЕТОМ СЕГМЕНТА ДЛЯ ПЕРЕЛИВОВ
                long colorSeed = strand * 137L + segIdx * 331L + timeSeed * 7L;
                // The color seed uses strand, piece index and time bucket but not the entity hash.
                // Within the same time bucket, equal strand and piece indices therefore pick the
                // same shift in every spray.
                RandomSource colorRandom = RandomSource.m_216335_(colorSeed);
                float shiftFloat = colorRandom.m_188501_();

                // The core weights colorII by 1.5 - shiftFloat, while the glow color below uses 1
                // - shiftFloat, so the core leans further toward colorII and is clamped to 0..255.
                // Example with reds 200 and 100 and shiftFloat 0.4: glow red is 80 + 60 = 140,
                // core red is 80 + 110 = 190.
                int r = (int)Mth.m_14036_(baseOuterRI * (shiftFloat) + baseOuterRII * (1.0f - shiftFloat + 0.5f), 0, 255);
                int g = (int)Mth.m_14036_(baseOuterGI * (shiftFloat) + baseOuterGII * (1.0f - shiftFloat + 0.5f), 0, 255);
                int b = (int)Mth.m_14036_(baseOuterBI * (shiftFloat) + baseOuterBII * (1.0f - shiftFloat + 0.5f), 0, 255);

                int rOut = (int)Mth.m_14036_(baseOuterRI * (shiftFloat) + baseOuterRII * (1.0f - shiftFloat), 0, 255);
                int gOut = (int)Mth.m_14036_(baseOuterGI * (shiftFloat) + baseOuterGII * (1.0f - shiftFloat), 0, 255);
                int bOut = (int)Mth.m_14036_(baseOuterBI * (shiftFloat) + baseOuterBII * (1.0f - shiftFloat), 0, 255);

                // ЯРКОСТЬ ЗАВИСИТ ОТ НОМЕРА НИТИ
                float brightFactor = 0.7f + 0.3f * (strand % 3) / 2.0f;
                // strand % 3 is 0, 1 or 2 because there are at most 3 strands, giving factors 0.7,
                // 0.85 and 1.0 for both glow and core.
                r = (int)(r * brightFactor);
                g = (int)(g * brightFactor);
                b = (int)(b * brightFactor);
                rOut = (int)(rOut * brightFactor);
                gOut = (int)(gOut * brightFactor);
                bOut = (int)(bOut * brightFactor);

                // ТОЛЩИНА - базовая толщина (затухание применяется ниже через widthFade)
                float halfWidth = strandWidth / 2f;

                // Затухающая толщина
                float widthFade = 0.5f + 0.5f * fadeFactor;
                // widthFade ranges from 0.5 to 1 with fadeFactor, so strands thin to half width
                // rather than vanish.
                float currentHalfWidth = halfWidth * widthFade;

                // ВАРИАЦИЯ ТОЛЩИНЫ ВДОЛЬ ЛУЧА
                float segProgress = segIdx / (float)(points.size() - 1); // От 0 до 1 вдоль луча
                // segProgress runs from 0 on the first piece to (n-2)/(n-1) on the last of n
                // points. With 13 points, piece 6 gets 0.5 and widthScale 0.75.
                float widthScale = 0.5f + 0.5f * segProgress; // Начало тоньше, конец толще
                currentHalfWidth *= widthScale;

                // РИСУЕМ ЛИНИЮ: широкое полупрозрачное свечение и тонкое ядро
                renderQuadrilateralPipe(vc, mat, nrm, segLen, currentHalfWidth * 6f, rOut, gOut, bOut, (int)(lineAlpha * 0.2f), packedLight, false);
                renderQuadrilateralPipe(vc, mat, nrm, segLen, currentHalfWidth , r, g, b, lineAlpha, packedLight, false);

                // ВОССТАНАВЛИВАЕМ СОСТОЯНИЕ
                poseStack.m_85849_();
            }
        }
    }

    /**
     * Emits a square tube of side 2 * halfWidth along local z from 0 to length as four side quads
     * of four vertices each, every face with its own constant normal. When capEnds is true, two
     * end quads come first, giving 24 vertices instead of 16; both calls in renderBeam pass false.
     * Unlike addVertex, it uses the caller's packedLight.
     */
    private void renderQuadrilateralPipe(VertexConsumer vc, Matrix4f mat, Matrix3f nrm,
                                         float length, float halfWidth, int r, int g, int b, int alpha, int packedLight, boolean capEnds) {
        float w = halfWidth;
        float L = length;

        if (capEnds) {
            // ТОРЕЦ В КОНЦЕ (z=length)
            vc.m_252986_(mat, (-w), (-w), L)
                    .m_6122_(r, g, b, alpha)
                    .m_7421_(0f, 0f)
                    .m_86008_(OverlayTexture.f_118083_)
                    .m_85969_(packedLight)
                    .m_252939_(nrm, 0f, 0f, 1f)   // Нормаль "наружу" (вперёд)
                    .m_5752_();

            vc.m_252986_(mat, (+w), (-w), L)
                    .m_6122_(r, g, b, alpha)
                    .m_7421_(1f, 0f)
                    .m_86008_(OverlayTexture.f_118083_)
                    .m_85969_(packedLight)
                    .m_252939_(nrm, 0f, 0f, 1f)   // Нормаль "наружу" (вперёд)
                    .m_5752_();

            vc.m_252986_(mat, (+w), (+w), L)
                    .m_6122_(r, g, b, alpha)
                    .m_7421_(1f, 1f)
                    .m_86008_(OverlayTexture.f_118083_)
                    .m_85969_(packedLight)
                    .m_252939_(nrm, 0f, 0f, 1f)   // Нормаль "наружу" (вперёд)
                    .m_5752_();

            vc.m_252986_(mat, (-w), (+w), L)
                    .m_6122_(r, g, b, alpha)
                    .m_7421_(0f, 1f)
                    .m_86008_(OverlayTexture.f_118083_)
                    .m_85969_(packedLight)
                    .m_252939_(nrm, 0f, 0f, 1f)   // Нормаль "наружу" (вперёд)
                    .m_5752_();

            // ТОРЕЦ В НАЧАЛЕ (z=0)
            vc.m_252986_(mat, (-w), (+w), 0f)
                    .m_6122_(r, g, b, alpha)
                    .m_7421_(0f, 1f)
                    .m_86008_(OverlayTexture.f_118083_)
                    .m_85969_(packedLight)
                    .m_252939_(nrm, 0f, 0f, -1f)  // Нормаль "наружу" (назад)
                    .m_5752_();

            vc.m_252986_(mat, (+w), (+w), 0f)
                    .m_6122_(r, g, b, alpha)
                    .m_7421_(1f, 1f)
                    .m_86008_(OverlayTexture.f_118083_)
                    .m_85969_(packedLight)
                    .m_252939_(nrm, 0f, 0f, -1f)  // Нормаль "наружу" (назад)
                    .m_5752_();

            vc.m_252986_(mat, (+w), (-w), 0f)
                    .m_6122_(r, g, b, alpha)
                    .m_7421_(1f, 0f)
                    .m_86008_(OverlayTexture.f_118083_)
                    .m_85969_(packedLight)
                    .m_252939_(nrm, 0f, 0f, -1f)  // Нормаль "наружу" (назад)
                    .m_5752_();

            vc.m_252986_(mat, (-w), (-w), 0f)
                    .m_6122_(r, g, b, alpha)
                    .m_7421_(0f, 0f)
                    .m_86008_(OverlayTexture.f_118083_)
                    .m_85969_(packedLight)
                    .m_252939_(nrm, 0f, 0f, -1f)  // Нормаль "наружу" (назад)
                    .m_5752_();
        }

        // ВЕРХНЯЯ ГРАНЬ (normal: 0,1,0)
        vc.m_252986_(mat, (-w),  (+w), 0f)
                .m_6122_(r, g, b, alpha)
                .m_7421_(0f, 0f)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_252939_(nrm, 0f, 1f, 0f)
                .m_5752_();

        // On every side face, u crosses the face and v goes from 0 at z = 0 to 1 at z = length, so
        // the texture stretches once over each piece however long it is.
        vc.m_252986_(mat, (+w),  (+w), 0f)
                .m_6122_(r, g, b, alpha)
                .m_7421_(1f, 0f)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_252939_(nrm, 0f, 1f, 0f)
                .m_5752_();

        vc.m_252986_(mat, (+w),  (+w), L)
                .m_6122_(r, g, b, alpha)
                .m_7421_(1f, 1f)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_252939_(nrm, 0f, 1f, 0f)
                .m_5752_();

        vc.m_252986_(mat, (-w),  (+w), L)
                .m_6122_(r, g, b, alpha)
                .m_7421_(0f, 1f)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_252939_(nrm, 0f, 1f, 0f)
                .m_5752_();

        // НИЖНЯЯ ГРАНЬ (normal: 0,-1,0)
        vc.m_252986_(mat, (-w),  (-w), L)
                .m_6122_(r, g, b, alpha)
                .m_7421_(0f, 1f)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_252939_(nrm, 0f, -1f, 0f)
                .m_5752_();

        vc.m_252986_(mat, (+w),  (-w), L)
                .m_6122_(r, g, b, alpha)
                .m_7421_(1f, 1f)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_252939_(nrm, 0f, -1f, 0f)
                .m_5752_();

        vc.m_252986_(mat, (+w),  (-w), 0f)
                .m_6122_(r, g, b, alpha)
                .m_7421_(1f, 0f)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_252939_(nrm, 0f, -1f, 0f)
                .m_5752_();

        vc.m_252986_(mat, (-w),  (-w), 0f)
                .m_6122_(r, g, b, alpha)
                .m_7421_(0f, 0f)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(packedLight)
                .m_252939_(nrm, 0f, -1f, 0f)
                .m_5752_();

        // ЛЕВАЯ ГРАНЬ (normal: -1,0,0)
        vc.m_252986_(mat, (-w),  (-w), L)
                .m_6122_(r, g, b, alpha).m_7421_(0f,1f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(nrm, -1f,0f,0f).m_5752_();
        vc.m_252986_(mat, (-w),  (-w), 0f)
                .m_6122_(r, g, b, alpha).m_7421_(0f,0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(nrm, -1f,0f,0f).m_5752_();
        vc.m_252986_(mat, (-w),  (+w), 0f)
                .m_6122_(r, g, b, alpha).m_7421_(1f,0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(nrm, -1f,0f,0f).m_5752_();
        vc.m_252986_(mat, (-w),  (+w), L)
                .m_6122_(r, g, b, alpha).m_7421_(1f,1f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(nrm, -1f,0f,0f).m_5752_();

        // ПРАВАЯ ГРАНЬ (normal: 1,0,0)
        vc.m_252986_(mat, (+w),  (-w), 0f)
                .m_6122_(r, g, b, alpha).m_7421_(0f,0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(nrm, 1f,0f,0f).m_5752_();
        vc.m_252986_(mat, (+w),  (-w), L)
                .m_6122_(r, g, b, alpha).m_7421_(0f,1f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(nrm, 1f,0f,0f).m_5752_();
        vc.m_252986_(mat, (+w),  (+w), L)
                .m_6122_(r, g, b, alpha).m_7421_(1f,1f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(nrm, 1f,0f,0f).m_5752_();
        vc.m_252986_(mat, (+w),  (+w), 0f)
                .m_6122_(r, g, b, alpha).m_7421_(1f,0f).m_86008_(OverlayTexture.f_118083_).m_85969_(packedLight).m_252939_(nrm, 1f,0f,0f).m_5752_();
    }

    /**
     * Builds a flat ribbon from start to end out of segments quads. The centre line bows along
     * waveAxis with a main wave and along sideAxis with a weaker one, both multiplied by sin(πt),
     * so the ribbon sits on the straight start-end line at both ends. Width is shaped from t
     * clamped to 0.02..0.98. Color and alpha move from the tail values at start to the head values
     * at end, and vertices go through addVertex relative to entityRenderPos.
     */
    private void drawWavyRibbon(VertexConsumer vc, Matrix4f mat4, Matrix3f mat3,
                                Vec3 entityRenderPos, Vec3 start, Vec3 end,
                                Vec3 waveAxis, Vec3 sideAxis, float maxHalfWidth,
                                float waveAmp, float waveFreq, float wavePhase,
                                float timeSeed, float alphaHead, float alphaTail,
                                int segments,
                                int rTail, int gTail, int bTail,
                                int rHead, int gHead, int bHead) {
        Vec3 dir = end.m_82546_(start);
        // A start and end that nearly coincide return before any vertex is written.
        if (dir.m_82556_() < 1.0e-8) return;

        // The arrays hold segments + 1 samples so each quad reads samples s and s + 1; segments
        // must be at least 1 for t to be a number.
        Vec3[] centerLine = new Vec3[segments + 1];
        float[] widths = new float[segments + 1];

        for (int s = 0; s <= segments; s++) {
            float t = s / (float) segments;

            Vec3 base = start.m_82549_(dir.m_82490_(t));
            float envelope = (float) Math.sin(Math.PI * t);

            float wave = Mth.m_14031_((float)(t * waveFreq * Math.PI * 2.0 + wavePhase + timeSeed)) * waveAmp * envelope;
            // The secondary drift uses a frequency factor of 1.3π instead of 2π, 1.7 times the
            // phase, 0.7 times the time seed and 40% of waveAmp, so it moves out of step with the
            // main wave.
            float driftSecondary = Mth.m_14089_((float)(t * waveFreq * Math.PI * 1.3f + wavePhase * 1.7f + timeSeed * 0.7f)) * waveAmp * 0.4f * envelope;

            centerLine[s] = base.m_82549_(waveAxis.m_82490_(wave)).m_82549_(sideAxis.m_82490_(driftSecondary));

            widths[s] = maxHalfWidth * (float) Math.pow(Mth.m_14031_(Mth.m_14036_(t, 0.02f, 0.98f) * (float) Math.PI), 0.7f);
        }

        for (int s = 0; s < segments; s++) {
            Vec3 c0 = centerLine[s];
            Vec3 c1 = centerLine[s + 1];
            float t0 = s / (float) segments;
            float t1 = (s + 1) / (float) segments;
            float w0 = widths[s];
            float w1 = widths[s + 1];

            float a0 = Mth.m_14179_(t0, alphaTail, alphaHead);
            float a1 = Mth.m_14179_(t1, alphaTail, alphaHead);

            int r0 = (int) Mth.m_14179_(t0, rTail, rHead);
            int g0 = (int) Mth.m_14179_(t0, gTail, gHead);
            int b0 = (int) Mth.m_14179_(t0, bTail, bHead);

            int r1 = (int) Mth.m_14179_(t1, rTail, rHead);
            int g1 = (int) Mth.m_14179_(t1, gTail, gHead);
            int b1 = (int) Mth.m_14179_(t1, bTail, bHead);

            // Edges are offset along waveAxis, the same axis the main wave bends along, so the
            // ribbon widens within that wave's plane.
            Vec3 p0a = c0.m_82546_(waveAxis.m_82490_(w0));
            Vec3 p0b = c0.m_82549_(waveAxis.m_82490_(w0));
            Vec3 p1a = c1.m_82546_(waveAxis.m_82490_(w1));
            Vec3 p1b = c1.m_82549_(waveAxis.m_82490_(w1));

            // Alpha in 0..1 is scaled to at most 200, matching the ring strips; u is 0 or 1 across
            // the ribbon and v is t along it.
            addVertex(vc, mat4, mat3, p0a.m_82546_(entityRenderPos), r0, g0, b0, (int) (a0 * 200), 0f, t0);
            addVertex(vc, mat4, mat3, p0b.m_82546_(entityRenderPos), r0, g0, b0, (int) (a0 * 200), 1f, t0);
            addVertex(vc, mat4, mat3, p1b.m_82546_(entityRenderPos), r1, g1, b1, (int) (a1 * 200), 1f, t1);
            addVertex(vc, mat4, mat3, p1a.m_82546_(entityRenderPos), r1, g1, b1, (int) (a1 * 200), 0f, t1);
        }
    }

    // Математика
    private static Vec3 lerpVec(Vec3 a, Vec3 b, double t) {
        // Per-component linear blend: t 0 gives a, t 1 gives b, t 0.5 the midpoint, and t outside
        // 0..1 extrapolates.
        return new Vec3(a.f_82479_ + (b.f_82479_ - a.f_82479_) * t, a.f_82480_ + (b.f_82480_ - a.f_82480_) * t, a.f_82481_ + (b.f_82481_ - a.f_82481_) * t);
    }
    /**
     * (t - 1)^3 + 1 gives 0 at t 0, 1 at t 1 and 0.875 at t 0.5, so it rises fast and levels off.
     */
    private static float easeOutCubic(float t) { float f = (t - 1f); return f * f * f + 1f; }

    // Детерминированный хеш [0..1] без рандома (стабильно по id, i и salt)
    private static float hash01(int id, int i, int salt) {
        // Multiplications wrap on int overflow, and the unsigned shifts mix high bits down. Only
        // the low 24 bits are kept and divided by 16777215, so both 0 and 1 can occur. renderRings
        // uses salts 1, 2, 7 and 8 to draw independent values for the same strip.
        int h = id * 374761393 + i * 668265263 + salt * 0x9E3779B9;
        h = (h ^ (h >>> 15)) * 0x85EBCA6B;
        h = (h ^ (h >>> 13)) * 0xC2B2AE35;
        h = (h ^ (h >>> 16));
        return (h & 0xFFFFFF) / 16777215.0f;
    }

    /**
     * Writes one vertex: position through mat4, color, UV, OverlayTexture.f_118083_,
     * LightTexture.f_109904_ instead of the frame's packed light, and a fixed (0,1,0) normal
     * through mat3. Every ring and ribbon vertex goes through here.
     */
    private void addVertex(VertexConsumer vc, Matrix4f mat4, Matrix3f mat3, Vec3 pos, int r, int g, int b, int a, float u, float v) {
        vc.m_252986_(mat4, (float) pos.f_82479_, (float) pos.f_82480_, (float) pos.f_82481_)
                .m_6122_(r, g, b, a)
                .m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(LightTexture.f_109904_)
                .m_252939_(mat3, 0, 1, 0)
                .m_5752_();
    }

    /**
     * The texture comes from the entity's TextureLocation(); m_7392_ uses it for the ring render
     * type, while strands use their own fixed texture.
     */
    @Override
    @Nonnull
    public ResourceLocation m_5478_(BaseMagicSprayEntity entity) {
        return entity.TextureLocation();
    }

    /**
     * There are three outcomes: false when entity.m_6000_ rejects the camera position, true when
     * f_19811_ is set, and otherwise the frustum's m_113029_ on a box grown by 128 in every
     * direction. If the grown box fails m_82392_ or has an m_82309_ of 0, a cube 256 wide centered
     * on the entity position is tested instead.
     */
    @Override
    public boolean m_5523_(BaseMagicSprayEntity entity, Frustum frustum, double camX, double camY, double camZ) {
        if (!entity.m_6000_(camX, camY, camZ)) {
            return false;
        } else if (entity.f_19811_) {
            return true;
        } else {
            AABB aabb = entity.m_6921_().m_82400_((double) 128);
            if (aabb.m_82392_() || aabb.m_82309_() == 0.0D) {
                aabb = new AABB(entity.m_20185_() - 128.0D, entity.m_20186_() - 128.0D, entity.m_20189_() - 128.0D, entity.m_20185_() + 128.0D, entity.m_20186_() + 128.0D, entity.m_20189_() + 128.0D);
            }

            return frustum.m_113029_(aabb);
        }
    }
}
