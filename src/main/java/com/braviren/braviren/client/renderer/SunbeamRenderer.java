/*
 * Draws a beam from the entity toward a target point as layered, textured, translucent geometry,
 * and decides whether the entity is drawn at all. The overridden entry method keeps smoothed start
 * and target positions in fields on the entity, so those fields carry state from one frame to the
 * next. It turns the smoothed positions into a vector and hands it to renderLightLock.
 * renderLightLock rotates the pose so the beam runs along local +Z and calls the beam-core and
 * effect helpers in a fixed order. All geometry goes through addQuad, addDoubleSidedQuad or
 * addVertex, and each pass feeds four vertices at a time into a VertexConsumer.
 */
package com.braviren.braviren.client.renderer;

import com.braviren.braviren.entity.Shoot.Magic.MagicBeam.BaseMagicBeamEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicBeam.SunbeamEntity;
import com.braviren.braviren.init.BravirenRenderType;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Generic over SunbeamEntity subtypes. Every effect helper builds its geometry in a local frame
 * where the beam starts at the origin and ends at z = totalDistance.
 */
public class SunbeamRenderer<T extends SunbeamEntity> extends EntityRenderer<T> {

    /**
     * Returned by the texture override. The beam passes draw with the entity's own
     * getBeamLocation() texture instead.
     */
    private static final ResourceLocation TEXTURE_LOCATION =
            new ResourceLocation("braviren", "textures/item/magic_missile.png");

    public SunbeamRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    /**
     * Hook that scales beam width, band radius, spark size and flare size. Subclasses can override
     * it, and the default returns the entity's beam scale unchanged.
     */
    protected float getBeamWidthMultiplier(SunbeamEntity baseBeamEntity) {
        return baseBeamEntity.getBeamScale();
    }

    /**
     * Updates the entity's smoothed positions before any drawing. Because of that, the progress
     * fields keep changing even in frames that draw nothing.
     */
    @Override
    public void m_7392_(T entity, float entityYaw, float partialTick,
                        PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight) {
        float targetX = entity.getTargetX();
        float targetY = entity.getTargetY();
        float targetZ = entity.getTargetZ();
        float selfX = (float) entity.m_20185_();
        float selfY = (float) entity.m_20186_();
        float selfZ = (float) entity.m_20189_();

        // A renderer that has been initialised and an entity with life of at least 10 take the
        // smoothed path. Any other case snaps both ends, so the beam does not sweep in from stale
        // or default target values.
        if (entity.renderInitialized && entity.life >= 10) {
            // The start point is not smoothed here. It always snaps to the entity's current
            // position, and only the target end carries over between frames.
            entity.selfXProgress = selfX;
            entity.selfYProgress = selfY;
            entity.selfZProgress = selfZ;
            // The previous targetXProgress is passed back into m_14179_ with 0.35 on every call.
            // The result therefore depends on the frame rate as well as on the target.
            float targetSmooth = 0.35F;
            entity.targetXProgress = Mth.m_14179_(targetSmooth, entity.targetXProgress, targetX);
            entity.targetYProgress = Mth.m_14179_(targetSmooth, entity.targetYProgress, targetY);
            entity.targetZProgress = Mth.m_14179_(targetSmooth, entity.targetZProgress, targetZ);
        } else {
            entity.selfXProgress = selfX;
            entity.selfYProgress = selfY;
            entity.selfZProgress = selfZ;
            entity.targetXProgress = targetX;
            entity.targetYProgress = targetY;
            entity.targetZProgress = targetZ;
            // Set only in this branch, so the snap happens on the first frame and again whenever
            // life is below 10.
            entity.renderInitialized = true;
        }

        // Nothing is drawn while f_19797_ is 3 or less. The super call is skipped too, but the
        // progress fields above have already been updated.
        if (entity.f_19797_ <= 3) return;

        // Mixes the stored previous coordinate f_19854_ and the current smoothed position by
        // partialTick, so the start point moves between ticks.
        float startX = Mth.m_14179_(partialTick, (float) entity.f_19854_, entity.selfXProgress);
        float startY = Mth.m_14179_(partialTick, (float) entity.f_19855_, entity.selfYProgress);
        float startZ = Mth.m_14179_(partialTick, (float) entity.f_19856_, entity.selfZProgress);
        // Only the vector from start to target is used. The beam is drawn from the pose-stack
        // origin this renderer receives, not from absolute world coordinates.
        float deltaX = entity.targetXProgress - startX;
        float deltaY = entity.targetYProgress - startY;
        float deltaZ = entity.targetZProgress - startZ;

        // The m_85836_/m_85849_ pair around renderLightLock keeps its pose changes from reaching
        // the super call.
        poseStack.m_85836_();
        renderLightLock(entity, deltaX, deltaY, deltaZ, partialTick, entity.f_19797_,
                poseStack, multiBufferSource, packedLight);
        poseStack.m_85849_();

        super.m_7392_(entity, entityYaw, partialTick, poseStack, multiBufferSource, packedLight);
    }

    /**
     * Texture override. It reports the fixed TEXTURE_LOCATION no matter which entity is passed.
     */
    @Override
    public ResourceLocation m_5478_(T entity) {
        return TEXTURE_LOCATION;
    }

    /**
     * Public pass-through to the entity's beam texture. renderLightLock reads the entity directly
     * instead of calling this method.
     */
    public ResourceLocation getBeamLocation(BaseMagicBeamEntity baseBeamEntity) {
        return baseBeamEntity.getBeamLocation();
    }

    /**
     * Builds the rotation that carries direction from onto direction to. Both inputs are copied
     * and normalised, so the arguments are left unchanged.
     */
    private static Quaternionf rotationBetween(Vector3f from, Vector3f to) {
        Vector3f fromNorm = new Vector3f(from).normalize();
        Vector3f toNorm = new Vector3f(to).normalize();
        float dot = fromNorm.dot(toNorm);

        // Directions that already match within rounding return the identity rotation.
        if (dot > 0.999999f) {
            return new Quaternionf();
        }

        // Opposite directions have no single shortest arc, so the code turns π about any axis
        // perpendicular to from. Example: from (0,0,1) gives (1,0,0)×(0,0,1) = (0,-1,0), so the
        // turn is 180° about -Y.
        if (dot < -0.999999f) {
            Vector3f axis = new Vector3f(1.0f, 0.0f, 0.0f).cross(fromNorm);
            // The X-axis cross product goes to zero when from lies along X, so the Y axis is used
            // instead.
            if (axis.lengthSquared() < 1.0e-6f) {
                axis = new Vector3f(0.0f, 1.0f, 0.0f).cross(fromNorm);
            }
            axis.normalize();
            return new Quaternionf().fromAxisAngleRad(axis.x(), axis.y(), axis.z(), (float) Math.PI);
        }

        // General case, delegated to the JOML shortest-arc rotation.
        return new Quaternionf().rotationTo(fromNorm, toNorm);
    }

    /**
     * Draws the beam and its effects along a vector whose length is totalDistance. The pose is
     * turned so local +Z points along that vector, and every helper below builds its geometry in
     * that frame.
     */
    public void renderLightLock(SunbeamEntity baseBeamEntity, float deltaX, float deltaY, float deltaZ,
                                float partialTick, int tickCount,
                                PoseStack poseStack, MultiBufferSource multiBufferSource, int light) {
        // Euclidean length of the delta vector. It sets how far along local +Z the beam and every
        // effect reach.
        float totalDistance = Mth.m_14116_(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ);

        poseStack.m_85836_();
        Vector3f dir = new Vector3f(deltaX, deltaY, deltaZ);
        // A near-zero delta has no usable direction. The rotation is skipped and the beam stays on
        // local +Z with almost no length.
        if (dir.lengthSquared() > 1.0e-6f) {
            dir.normalize();
            Vector3f zAxis = new Vector3f(0.0f, 0.0f, 1.0f);
            Quaternionf rot = rotationBetween(zAxis, dir);
            poseStack.m_252781_(rot);
        }

        ResourceLocation tex = baseBeamEntity.getBeamLocation();
        float widthMul = getBeamWidthMultiplier(baseBeamEntity);

        // The core is drawn before the length check, so even a very short beam shows its end caps.
        renderBeamCore(tex, partialTick, tickCount, poseStack, multiBufferSource, light, totalDistance, widthMul);

        // Beams shorter than 0.05 get no effects. m_85849_ runs before returning so it still
        // matches the m_85836_ above.
        if (totalDistance < 0.05f) {
            poseStack.m_85849_();
            return;
        }

        // time is fractional ticks, which keeps the animation smooth between ticks. seed is the
        // entity's m_19879_() value, which puts each beam's animation at a different phase.
        float time = tickCount + partialTick;
        int seed = baseBeamEntity.m_19879_();

        // Draw order is fixed: bands, sparkles, origin rays, cube, endpoint orb, then the two
        // flares. All of them share the rotated pose and the same texture.
        renderOrbitingBands(tex, time, seed, poseStack, multiBufferSource, light, totalDistance, widthMul);
        renderSparkles(tex, time, seed, poseStack, multiBufferSource, light, totalDistance, widthMul);
        renderOriginRays(tex, time, seed, poseStack, multiBufferSource, light, totalDistance, widthMul);
        renderPlayerCube(tex, time, seed, poseStack, multiBufferSource, light, totalDistance, widthMul);
        renderEndpointOrb(baseBeamEntity, tex, time, seed, poseStack, multiBufferSource, light, totalDistance, widthMul);
        renderTopFlare(tex, time, seed, poseStack, multiBufferSource, light, totalDistance);
        renderTopFlareSelf(baseBeamEntity, tex, time, seed, poseStack, multiBufferSource, light, totalDistance);

        poseStack.m_85849_();
    }

    /**
     * Draws a square tube of width 0.15 × widthMul from z = 0 to z = totalDistance. It is drawn
     * twice: once as a faint overlay and once as the solid core.
     */
    private void renderBeamCore(ResourceLocation tex, float partialTick, int tickCount,
                                PoseStack poseStack, MultiBufferSource multiBufferSource,
                                int light, float totalDistance, float widthMul) {
        // V scrolls by 0.01 per tick and repeats once per 32 blocks of length. Example: tick 100,
        // partialTick 0 and distance 16 give uvBottom = -1.0 and uvTop = 0.5 - 1.0 = -0.5.
        float uvBottom = (0.0f - (tickCount + partialTick) * 0.01f);
        float uvTop = (totalDistance / 32.0f - (tickCount + partialTick) * 0.01f);

        // Example: widthMul 2 gives a 0.3 wide tube with halfWidth 0.15.
        float beamWidth = 0.15F * widthMul;
        float halfWidth = beamWidth / 2.0f;

        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f matrix4f = pose.m_252922_();
        Matrix3f matrix3f = pose.m_252943_();

        // Every core vertex gets this same normal, whichever way its face points.
        Vector3f fixedNormal = new Vector3f(0.0f, 0.0f, 1.0f);

        // The glow pass comes first with alpha 20, then the main pass with alpha 255. Each pass
        // asks the buffer source for its own VertexConsumer.
        for (boolean glow : new boolean[]{true, false}) {
            VertexConsumer consumer = glow
                    ? multiBufferSource.m_6299_(BravirenRenderType.glowDoubleSidedLightningOverlay(tex))
                    : multiBufferSource.m_6299_(BravirenRenderType.glowDoubleSided(tex));

            int alpha = glow ? 20 : 255;

            // End cap at z = totalDistance. Its UVs span the full texture and do not scroll.
            addQuad(consumer, matrix4f, matrix3f, fixedNormal, light,
                    -halfWidth, -halfWidth, totalDistance, 0.0f, 0.0f,
                    halfWidth,  -halfWidth, totalDistance, 1.0f, 0.0f,
                    halfWidth,  halfWidth, totalDistance, 1.0f, 1.0f,
                    -halfWidth,  halfWidth, totalDistance, 0.0f, 1.0f,
                    255, 255, 255, alpha);

            // End cap at the origin.
            addQuad(consumer, matrix4f, matrix3f, fixedNormal, light,
                    -halfWidth,  halfWidth, 0.0f, 0.0f, 1.0f,
                    halfWidth, halfWidth, 0.0f, 1.0f, 1.0f,
                    halfWidth,  -halfWidth, 0.0f, 1.0f, 0.0f,
                    -halfWidth,  -halfWidth, 0.0f, 0.0f, 0.0f,
                    255, 255, 255, alpha);

            // Four side faces follow. They use the scrolling V range, and each pair has its own
            // tint: 200,200,255 for the y faces and 180,180,255 for the x faces.
            addQuad(consumer, matrix4f, matrix3f, fixedNormal, light,
                    -halfWidth, halfWidth, 0.0f, 0.0f, uvBottom,
                    halfWidth,  halfWidth, 0.0f, 1.0f, uvBottom,
                    halfWidth,  halfWidth, totalDistance, 1.0f, uvTop,
                    -halfWidth, halfWidth, totalDistance, 0.0f, uvTop,
                    200, 200, 255, alpha);

            addQuad(consumer, matrix4f, matrix3f, fixedNormal, light,
                    -halfWidth, -halfWidth, totalDistance, 0.0f, uvTop,
                    halfWidth,  -halfWidth, totalDistance, 1.0f, uvTop,
                    halfWidth,  -halfWidth, 0.0f, 1.0f, uvBottom,
                    -halfWidth, -halfWidth, 0.0f, 0.0f, uvBottom,
                    200, 200, 255, alpha);

            addQuad(consumer, matrix4f, matrix3f, fixedNormal, light,
                    -halfWidth,  -halfWidth, totalDistance, 0.0f, uvTop,
                    -halfWidth, -halfWidth, 0.0f, 0.0f, uvBottom,
                    -halfWidth,  halfWidth, 0.0f, 1.0f, uvBottom,
                    -halfWidth,  halfWidth, totalDistance, 1.0f, uvTop,
                    180, 180, 255, alpha);

            addQuad(consumer, matrix4f, matrix3f, fixedNormal, light,
                    halfWidth, -halfWidth, 0.0f, 0.0f, uvBottom,
                    halfWidth,  -halfWidth, totalDistance, 0.0f, uvTop,
                    halfWidth,  halfWidth, totalDistance, 1.0f, uvTop,
                    halfWidth,  halfWidth, 0.0f, 1.0f, uvBottom,
                    180, 180, 255, alpha);
        }
    }

    /**
     * Draws strandCount twisted ribbons that wrap the core. Each ribbon is a strip of segments
     * quads, built from point arrays filled first and then joined.
     */
    private void renderOrbitingBands(ResourceLocation tex, float time, int seed,
                                     PoseStack poseStack, MultiBufferSource buffer,
                                     int light, float totalDistance, float widthMul) {
        int strandCount = 2;
        int segments = 24;
        float drillSpeed = 0.15f;
        // The angle grows by maxTwist over the full length, so each ribbon makes exactly one turn
        // however long the beam is.
        float maxTwist = (float) Math.PI * 2.0f;
        // The radius and half-width scale with widthMul, the same as the core.
        float wrapRadius = 0.22f * widthMul;
        float bandHalfWidth = 0.045f * widthMul;

        var matrix = poseStack.m_85850_().m_252922_();
        var normal = poseStack.m_85850_().m_252943_();
        var consumer = buffer.m_6299_(BravirenRenderType.glowDoubleSidedLightningOverlay(tex));

        for (int s = 0; s < strandCount; s++) {
            // With two strands the phases are 0 and π, which puts the ribbons on opposite sides.
            // Strand 0 uses the blue colour ramp and strand 1 the warm one.
            float strandPhase = s * (float) Math.PI;
            boolean blueBand = (s == 0);

            // There are segments + 1 entries, because the strip needs both end rows. Example: 24
            // segments need 25 points per edge.
            Vec3[] leftPoints = new Vec3[segments + 1];
            Vec3[] rightPoints = new Vec3[segments + 1];
            int[] rr = new int[segments + 1];
            int[] gg = new int[segments + 1];
            int[] bb = new int[segments + 1];
            int[] aa = new int[segments + 1];

            for (int i = 0; i <= segments; i++) {
                float progress = (float) i / segments;
                // Sample points are spread evenly from z = 0 (progress 0) to z = totalDistance
                // (progress 1).
                float z = progress * totalDistance;
                // The time term turns the ribbon over time. The seed term offsets it per entity.
                float angle = time * drillSpeed + progress * maxTwist + strandPhase + seed * 0.1f;
                float wobble = 0.08f * Mth.m_14031_(time * 0.3f + progress * 6.0f + s);
                // The wobble factor is 0.08, so the radius stays within 0.92 to 1.08 of
                // wrapRadius.
                float currentRadius = wrapRadius * (1.0f + wobble);

                float cos = Mth.m_14089_(angle);
                float sin = Mth.m_14031_(angle);

                Vec3 point = new Vec3(cos * currentRadius, sin * currentRadius, z);
                // (-sin, cos, 0) is at right angles to the radial (cos, sin, 0), so the ribbon's
                // width lies along the direction it winds around the core.
                Vec3 tangent = new Vec3(-sin, cos, 0.0).m_82541_();

                // The left and right edges sit bandHalfWidth either side of the centre point,
                // along that tangent.
                leftPoints[i] = point.m_82549_(tangent.m_82490_(-bandHalfWidth));
                rightPoints[i] = point.m_82549_(tangent.m_82490_(bandHalfWidth));

                // The colour channel ends are fed into m_14179_ with progress. Blue runs 190→225
                // and 215→240 with b fixed at 255. Warm runs g 205→175 and b 140→90 with r fixed
                // at 255.
                if (blueBand) {
                    rr[i] = (int) Mth.m_14179_(progress, 190.0f, 225.0f);
                    gg[i] = (int) Mth.m_14179_(progress, 215.0f, 240.0f);
                    bb[i] = 255;
                } else {
                    rr[i] = 255;
                    gg[i] = (int) Mth.m_14179_(progress, 205.0f, 175.0f);
                    bb[i] = (int) Mth.m_14179_(progress, 140.0f, 90.0f);
                }

                float alpha = 0.9f * (0.5f + 0.5f * Mth.m_14031_(progress * (float) Math.PI));
                // Alpha is limited to the range 30 to 230.
                aa[i] = (int) Mth.m_14036_(alpha * 255.0f, 30.0f, 230.0f);
            }

            // Quad i joins sample rows i and i + 1. U runs along the length and V runs across the
            // ribbon.
            for (int i = 0; i < segments; i++) {
                float u0 = (float) i / segments;
                float u1 = (float) (i + 1) / segments;

                // Double-sided, so each ribbon segment shows from both sides.
                addDoubleSidedQuad(
                        consumer, matrix, normal, light,
                        leftPoints[i],      rr[i],     gg[i],     bb[i],     aa[i], u0, 0.0f,
                        rightPoints[i],     rr[i],     gg[i],     bb[i],     aa[i], u0, 1.0f,
                        rightPoints[i + 1], rr[i + 1], gg[i + 1], bb[i + 1], aa[i + 1], u1, 1.0f,
                        leftPoints[i + 1],  rr[i + 1], gg[i + 1], bb[i + 1], aa[i + 1], u1, 0.0f
                );
            }
        }
    }

    /**
     * Draws sparkCount small quads that rise from origin to target on a repeating 32-tick cycle.
     * Each spark's phase, orbit, size and tint come from hash, so they do not change from frame to
     * frame.
     */
    private void renderSparkles(ResourceLocation tex, float time, int seed,
                                PoseStack poseStack, MultiBufferSource buffer,
                                int light, float totalDistance, float widthMul) {
        int sparkCount = 18;
        float cycleLength = 32.0f;

        var matrix = poseStack.m_85850_().m_252922_();
        var normal = poseStack.m_85850_().m_252943_();
        var consumer = buffer.m_6299_(BravirenRenderType.glowDoubleSidedLightningOverlay(tex));

        for (int i = 0; i < sparkCount; i++) {
            // Separate per-spark base value. Adding 1 through 6 to it gives independent hash
            // inputs for each property.
            float s = i * 63.117f + seed * 9.31f;
            float cycleOffset = hash(s) * cycleLength;
            // Example: time 40 with a cycle offset of 8 gives localTime 16 and riseProgress 0.5,
            // which puts the spark halfway along the beam.
            float localTime = (time + cycleOffset) % cycleLength;
            float riseProgress = localTime / cycleLength;
            float height = riseProgress * totalDistance;

            float angle = hash(s + 1.0f) * (float) Math.PI * 2.0f + time * (0.1f + hash(s + 2.0f) * 0.08f);
            // Orbit radius is 0.06 to 0.16 times widthMul when hash returns a value from 0 to 1.
            float radius = (0.06f + hash(s + 3.0f) * 0.10f) * widthMul;
            float x = Mth.m_14089_(angle) * radius;
            float y = Mth.m_14031_(angle) * radius;

            float size = (0.03f + hash(s + 4.0f) * 0.02f) * widthMul;

            // riseProgress × 8 reaches 1 at 0.125, which is 4 ticks into the cycle. (1 -
            // riseProgress) × 4 drops below 1 after 0.75. Alpha is 200 times both factors.
            float fadeIn = Mth.m_14036_(riseProgress * 8.0f, 0.0f, 1.0f);
            float fadeOut = Mth.m_14036_((1.0f - riseProgress) * 4.0f, 0.0f, 1.0f);
            int alpha = (int) (200.0f * fadeIn * fadeOut);
            // Almost invisible sparks are skipped, so no vertices are sent for them.
            if (alpha <= 2) continue;

            int r = 255;
            // g and b take the same hash input, so a spark's green and blue values move up and
            // down together.
            int g = (int) Mth.m_14179_(hash(s + 6.0f), 235.0f, 250.0f);
            int b = (int) Mth.m_14179_(hash(s + 6.0f), 165.0f, 210.0f);

            Vec3 center = new Vec3(x, y, height);
            // The quad's width axis is turned by a per-spark angle in the XY plane. Its height
            // axis lies along the beam.
            float sparkAngle = hash(s + 5.0f) * (float) Math.PI;
            Vec3 right = new Vec3(Mth.m_14089_(sparkAngle), Mth.m_14031_(sparkAngle), 0.0).m_82490_(size);
            Vec3 up = new Vec3(0.0, 0.0, size);

            Vec3 v0 = center.m_82546_(right).m_82546_(up);
            Vec3 v1 = center.m_82549_(right).m_82546_(up);
            Vec3 v2 = center.m_82549_(right).m_82549_(up);
            Vec3 v3 = center.m_82546_(right).m_82549_(up);

            // One single-sided quad, with corners in the order v0, v1, v2, v3.
            addVertex(consumer, matrix, normal, v0, r, g, b, alpha, 0.0f, 0.0f, light);
            addVertex(consumer, matrix, normal, v1, r, g, b, alpha, 1.0f, 0.0f, light);
            addVertex(consumer, matrix, normal, v2, r, g, b, alpha, 1.0f, 1.0f, light);
            addVertex(consumer, matrix, normal, v3, r, g, b, alpha, 0.0f, 1.0f, light);
        }
    }

    /**
     * Draws rayCount thin fan rays outward from the beam origin. Their length and brightness
     * flicker.
     */
    private void renderOriginRays(ResourceLocation tex, float time, int seed,
                                  PoseStack poseStack, MultiBufferSource buffer,
                                  int light, float totalDistance, float widthMul) {
        int rayCount = 10;
        float spin = time * 0.04f;
        var matrix = poseStack.m_85850_().m_252922_();
        var normal = poseStack.m_85850_().m_252943_();
        var consumer = buffer.m_6299_(BravirenRenderType.glowDoubleSidedLightningOverlay(tex));

        // Rays reach at most 3.5, or 0.6 of the beam length if that is shorter, then scaled by
        // widthMul. Example: distance 4 gives 2.4 and distance 10 gives 3.5.
        float maxRayLength = Math.min(3.5f, totalDistance * 0.6f) * widthMul;
        Vec3 origin = new Vec3(0.0, 0.0, 0.0);

        for (int i = 0; i < rayCount; i++) {
            // Rays sit 36° apart with 10 rays. The fan turns with time, and each ray gets up to
            // 0.5 rad of per-entity jitter. seed + i is an int sum widened to float.
            float angle = (float) (i * 2 * Math.PI / rayCount) + spin + hash(seed + i) * 0.5f;
            float flick = 0.5f + 0.5f * Mth.m_14031_(time * 0.25f + i * 2.1f + seed);
            // Length varies between 0.55 and 1.0 of the maximum when flick stays in 0 to 1.
            float rayLength = maxRayLength * (0.55f + 0.45f * flick);
            float rayHalfWidth = 0.02f * widthMul;

            // The -0.15 z component tilts every ray slightly back from the beam direction.
            Vec3 outDir = new Vec3(Mth.m_14089_(angle), Mth.m_14031_(angle), -0.15f).m_82541_();
            Vec3 tip = origin.m_82549_(outDir.m_82490_(rayLength));
            // Perpendicular to the ray's direction in XY. It gives the ray its width at the base.
            Vec3 perp = new Vec3(-Mth.m_14031_(angle), Mth.m_14089_(angle), 0.0).m_82490_(rayHalfWidth);

            Vec3 v0 = origin.m_82546_(perp);
            Vec3 v1 = origin.m_82549_(perp);
            Vec3 v2 = tip;

            int alphaBase = (int) (60.0f * (0.6f + 0.4f * flick));

            // The two base vertices take alphaBase and the tip takes alpha 0, so each ray fades
            // out toward its end.
            addVertex(consumer, matrix, normal, v0, 255, 205, 155, alphaBase, 0.0f, 0.0f, light);
            addVertex(consumer, matrix, normal, v1, 255, 205, 155, alphaBase, 1.0f, 0.0f, light);
            // The tip is sent twice. The quad collapses into a triangle while keeping the
            // four-vertex rhythm.
            addVertex(consumer, matrix, normal, v2, 255, 225, 195, 0, 0.5f, 1.0f, light);
            addVertex(consumer, matrix, normal, v2, 255, 225, 195, 0, 0.5f, 1.0f, light);
        }
    }

    /**
     * Draws a bright square core with a larger tinted halo just short of the beam end. The size
     * pulses with time.
     */
    private void renderEndpointOrb(SunbeamEntity baseBeamEntity, ResourceLocation tex, float time, int seed,
                                   PoseStack poseStack, MultiBufferSource buffer,
                                   int light, float totalDistance, float widthMul) {
        var matrix = poseStack.m_85850_().m_252922_();
        var normal = poseStack.m_85850_().m_252943_();
        var consumer = buffer.m_6299_(BravirenRenderType.glowDoubleSidedLightningOverlay(tex));

        float pulse = 1.0f + 0.08f * Mth.m_14031_(time * 0.4f + seed);
        // getBeamWidthMultiplier is applied on top of widthMul, and widthMul comes from the same
        // entity, so the scale counts twice. Example: scale 1.5 and pulse 1 give 0.22 × 1.5 × 1.5
        // / 1.5 = 0.33.
        float coreSize = 0.22f * widthMul * pulse * getBeamWidthMultiplier(baseBeamEntity) / 1.5F;
        int coreAlpha = 220;
        // Placed 0.06 before the end of the beam. Both squares lie in the XY plane at that depth.
        Vec3 c = new Vec3(0.0, 0.0, totalDistance - 0.06f);
        Vec3 rgt = new Vec3(coreSize, 0.0, 0.0);
        Vec3 upv = new Vec3(0.0, coreSize, 0.0);

        addVertex(consumer, matrix, normal, c.m_82546_(rgt).m_82546_(upv), 255, 255, 255, coreAlpha, 0.0f, 0.0f, light);
        addVertex(consumer, matrix, normal, c.m_82549_(rgt).m_82546_(upv), 255, 255, 255, coreAlpha, 1.0f, 0.0f, light);
        addVertex(consumer, matrix, normal, c.m_82549_(rgt).m_82549_(upv), 255, 255, 255, coreAlpha, 1.0f, 1.0f, light);
        addVertex(consumer, matrix, normal, c.m_82546_(rgt).m_82549_(upv), 255, 255, 255, coreAlpha, 0.0f, 1.0f, light);

        // The halo is 1.9 times the core, with a paler blue tint and alpha 130.
        float haloSize = coreSize * 1.9f;
        Vec3 rgt2 = new Vec3(haloSize, 0.0, 0.0);
        Vec3 upv2 = new Vec3(0.0, haloSize, 0.0);
        int haloAlpha = 130;

        addVertex(consumer, matrix, normal, c.m_82546_(rgt2).m_82546_(upv2), 210, 225, 255, haloAlpha, 0.0f, 0.0f, light);
        addVertex(consumer, matrix, normal, c.m_82549_(rgt2).m_82546_(upv2), 210, 225, 255, haloAlpha, 1.0f, 0.0f, light);
        addVertex(consumer, matrix, normal, c.m_82549_(rgt2).m_82549_(upv2), 210, 225, 255, haloAlpha, 1.0f, 1.0f, light);
        addVertex(consumer, matrix, normal, c.m_82546_(rgt2).m_82549_(upv2), 210, 225, 255, haloAlpha, 0.0f, 1.0f, light);
    }

    /**
     * Draws a small flare of orange petals around a pale core square at the beam origin. Unlike
     * the other effects, its size does not scale with widthMul.
     */
    private void renderTopFlare(ResourceLocation tex, float time, int seed,
                                PoseStack poseStack, MultiBufferSource buffer,
                                int light, float totalDistance) {
        int petals = 7;
        float spin = time * 0.09f;
        var matrix = poseStack.m_85850_().m_252922_();
        var normal = poseStack.m_85850_().m_252943_();
        var consumer = buffer.m_6299_(BravirenRenderType.glowDoubleSidedLightningOverlay(tex));
        for (int i = 0; i < petals; i++) {
            // Seven petals spaced 2π/7 apart, all turning together at 0.09 rad per tick.
            float angle = (float) (i * 2 * Math.PI / petals) + spin;
            float flick = 0.15f * Mth.m_14031_(time * 0.5f + i * 1.7f + seed);
            float petalLength = 0.28f + flick;
            float petalWidth = 0.05f;
            Vec3 base = new Vec3(0.0, 0.0, 0.0);
            // The +0.35 z component tilts the petals forward along the beam.
            Vec3 dirOut = new Vec3(Mth.m_14089_(angle), Mth.m_14031_(angle), 0.35f).m_82541_();
            Vec3 tip = base.m_82549_(dirOut.m_82490_(petalLength));
            Vec3 perp = new Vec3(-Mth.m_14031_(angle), Mth.m_14089_(angle), 0.0).m_82490_(petalWidth);
            Vec3 v0 = base.m_82546_(perp);
            Vec3 v1 = base.m_82549_(perp);
            Vec3 v2 = tip;
            int alphaBase = 200;
            int alphaTip = 30;

            // The base corners are deep orange with alpha 200. The repeated tip vertex is pale
            // with alpha 30, so each petal is a triangle that fades out.
            addVertex(consumer, matrix, normal, v0, 255, 140, 40, alphaBase, 0.0f, 0.0f, light);
            addVertex(consumer, matrix, normal, v1, 255, 140, 40, alphaBase, 1.0f, 0.0f, light);
            addVertex(consumer, matrix, normal, v2, 255, 220, 160, alphaTip, 0.5f, 1.0f, light);
            addVertex(consumer, matrix, normal, v2, 255, 220, 160, alphaTip, 0.5f, 1.0f, light);
        }

        // Core square at the origin, half-size 0.10.
        float coreSize = 0.10f;
        int coreAlpha = 180;
        Vec3 c = new Vec3(0.0, 0.0, 0.0);
        Vec3 rgt = new Vec3(coreSize, 0.0, 0.0);
        Vec3 upv = new Vec3(0.0, coreSize, 0.0);

        addVertex(consumer, matrix, normal, c.m_82546_(rgt).m_82546_(upv), 255, 255, 220, coreAlpha, 0.0f, 0.0f, light);
        addVertex(consumer, matrix, normal, c.m_82549_(rgt).m_82546_(upv), 255, 255, 220, coreAlpha, 1.0f, 0.0f, light);
        // The upper two corners use a lighter yellow at half alpha (90), which shades the square
        // from bottom to top.
        addVertex(consumer, matrix, normal, c.m_82549_(rgt).m_82549_(upv), 255, 240, 180, (int) (coreAlpha * 0.5f), 1.0f, 1.0f, light);
        addVertex(consumer, matrix, normal, c.m_82546_(rgt).m_82549_(upv), 255, 240, 180, (int) (coreAlpha * 0.5f), 0.0f, 1.0f, light);
    }

    /**
     * Draws a larger petal flare and core near the target end of the beam, scaled by the width
     * multiplier.
     */
    private void renderTopFlareSelf(SunbeamEntity sunbeamEntity, ResourceLocation tex, float time, int seed,
                                    PoseStack poseStack, MultiBufferSource buffer,
                                    int light, float totalDistance) {
        int petals = 7;
        float spin = time * 0.09f;
        // Example: beam scale 1 gives flareScale 2, petals of base length 2.4, and a core
        // half-size of 0.6.
        float flareScale = 2.0f * getBeamWidthMultiplier(sunbeamEntity);

        var matrix = poseStack.m_85850_().m_252922_();
        var normal = poseStack.m_85850_().m_252943_();
        var consumer = buffer.m_6299_(BravirenRenderType.glowDoubleSidedLightningOverlay(tex));

        // Placed 0.28 before the end of the beam.
        float selfZ = totalDistance - 0.28f;

        for (int i = 0; i < petals; i++) {
            float angle = (float) (i * 2 * Math.PI / petals) + spin;
            float flick = 0.4f * Mth.m_14031_(time * 0.5f + i * 1.7f + seed);
            float petalLength = (1.2f + flick) * flareScale;
            float petalWidth = 0.16f * flareScale;
            Vec3 base = new Vec3(0.0, 0.0, selfZ);
            // The -0.35 z component tilts these petals back toward the origin, the opposite of
            // renderTopFlare.
            Vec3 dirOut = new Vec3(Mth.m_14089_(angle), Mth.m_14031_(angle), -0.35f).m_82541_();
            Vec3 tip = base.m_82549_(dirOut.m_82490_(petalLength));
            Vec3 perp = new Vec3(-Mth.m_14031_(angle), Mth.m_14089_(angle), 0.0).m_82490_(petalWidth);
            Vec3 v0 = base.m_82546_(perp);
            Vec3 v1 = base.m_82549_(perp);
            Vec3 v2 = tip;
            int alphaBase = 220;
            int alphaTip = 40;

            addVertex(consumer, matrix, normal, v0, 255, 140, 40, alphaBase, 0.0f, 0.0f, light);
            addVertex(consumer, matrix, normal, v1, 255, 140, 40, alphaBase, 1.0f, 0.0f, light);
            addVertex(consumer, matrix, normal, v2, 255, 220, 160, alphaTip, 0.5f, 1.0f, light);
            addVertex(consumer, matrix, normal, v2, 255, 220, 160, alphaTip, 0.5f, 1.0f, light);
        }

        // The core uses the same shading as renderTopFlare, with alpha 220 at the bottom and 110
        // at the top.
        float coreSize = 0.30f * flareScale;
        int coreAlpha = 220;
        Vec3 c = new Vec3(0.0, 0.0, selfZ);
        Vec3 rgt = new Vec3(coreSize, 0.0, 0.0);
        Vec3 upv = new Vec3(0.0, coreSize, 0.0);

        addVertex(consumer, matrix, normal, c.m_82546_(rgt).m_82546_(upv), 255, 255, 220, coreAlpha, 0.0f, 0.0f, light);
        addVertex(consumer, matrix, normal, c.m_82549_(rgt).m_82546_(upv), 255, 255, 220, coreAlpha, 1.0f, 0.0f, light);
        addVertex(consumer, matrix, normal, c.m_82549_(rgt).m_82549_(upv), 255, 240, 180, (int) (coreAlpha * 0.5f), 1.0f, 1.0f, light);
        addVertex(consumer, matrix, normal, c.m_82546_(rgt).m_82549_(upv), 255, 240, 180, (int) (coreAlpha * 0.5f), 0.0f, 1.0f, light);
    }

    /**
     * Draws a small tumbling cube 0.3 along the beam from the origin, with the corner offsets
     * rotated about their centre.
     */
    private void renderPlayerCube(ResourceLocation tex, float time, int seed,
                                  PoseStack poseStack, MultiBufferSource buffer,
                                  int light, float totalDistance, float widthMul) {
        var matrix = poseStack.m_85850_().m_252922_();
        var normal = poseStack.m_85850_().m_252943_();
        var consumer = buffer.m_6299_(BravirenRenderType.glowDoubleSidedLightningOverlay(tex));

        // Half-edge length, so the edge length is 0.26 × widthMul.
        float size = 0.13f * widthMul;

        float angleY = time * 0.6f + seed * 0.3f;
        float angleX = time * 0.4f + seed * 0.7f;
        // The Y and X rotations turn at different rates, and the seed sets the starting angles per
        // entity.
        Quaternionf spin = new Quaternionf().rotateY(angleY).rotateX(angleX);

        float cubeZ = 0.3f;
        Vec3 center = new Vec3(0.0, 0.0, cubeZ);

        // Bit 0 of the corner index picks the sign of x, bit 1 picks y, and bit 2 picks z.
        // Example: corner 5 (binary 101) is (+size, -size, +size) before rotation.
        Vector3f[] corners = new Vector3f[8];
        for (int corner = 0; corner < 8; corner++) {
            float xs = ((corner & 1) == 0) ? -size : size;
            float ys = ((corner & 2) == 0) ? -size : size;
            float zs = ((corner & 4) == 0) ? -size : size;

            Vector3f v = new Vector3f(xs, ys, zs);
            // Rotates the offset in place. The cube's position is added later in renderCubeFace.
            spin.transform(v);
            corners[corner] = v;
        }

        int red = 235;
        int green = 240;
        int blue = 255;
        int alpha = 170;

        // These six index lists are the six faces: +z, -z, +y, -y, then +x and -x. The last two,
        // the ±x faces, are pure white.
        renderCubeFace(consumer, matrix, normal, light, center, corners, 4, 6, 7, 5, red, green, blue, alpha);
        renderCubeFace(consumer, matrix, normal, light, center, corners, 1, 3, 2, 0, red, green, blue, alpha);
        renderCubeFace(consumer, matrix, normal, light, center, corners, 2, 3, 7, 6, red, green, blue, alpha);
        renderCubeFace(consumer, matrix, normal, light, center, corners, 0, 4, 5, 1, red, green, blue, alpha);
        renderCubeFace(consumer, matrix, normal, light, center, corners, 1, 5, 7, 3, 255, 255, 255, alpha);
        renderCubeFace(consumer, matrix, normal, light, center, corners, 0, 2, 6, 4, 255, 255, 255, alpha);
    }

    /**
     * Sends one cube face as four vertices. Each vertex is a rotated corner offset added to
     * center.
     */
    private static void renderCubeFace(VertexConsumer consumer, Matrix4f matrix, Matrix3f normal, int light,
                                       Vec3 center, Vector3f[] corners, int i0, int i1, int i2, int i3,
                                       int red, int green, int blue, int alpha) {
        addVertex(consumer, matrix, normal, center.m_82549_(new Vec3(corners[i0])), red, green, blue, alpha, 0.0f, 0.0f, light);
        addVertex(consumer, matrix, normal, center.m_82549_(new Vec3(corners[i1])), red, green, blue, alpha, 1.0f, 0.0f, light);
        addVertex(consumer, matrix, normal, center.m_82549_(new Vec3(corners[i2])), red, green, blue, alpha, 1.0f, 1.0f, light);
        addVertex(consumer, matrix, normal, center.m_82549_(new Vec3(corners[i3])), red, green, blue, alpha, 0.0f, 1.0f, light);
    }

    /**
     * Sends the quad once in the given corner order and once in reverse, so it shows from both
     * sides whatever the culling.
     */
    private static void addQuad(VertexConsumer consumer, Matrix4f matrix, Matrix3f normal,
                                Vector3f fixedNormal, int light,
                                float x0, float y0, float z0, float u0, float v0,
                                float x1, float y1, float z1, float u1, float v1,
                                float x2, float y2, float z2, float u2, float v2,
                                float x3, float y3, float z3, float u3, float v3,
                                int red, int green, int blue, int alpha) {
        emitQuad(consumer, matrix, normal, fixedNormal, light,
                x0, y0, z0, u0, v0,
                x1, y1, z1, u1, v1,
                x2, y2, z2, u2, v2,
                x3, y3, z3, u3, v3,
                red, green, blue, alpha);

        // Keeps corner 0 first and swaps corners 1 and 3, which reverses the winding.
        emitQuad(consumer, matrix, normal, fixedNormal, light,
                x0, y0, z0, u0, v0,
                x3, y3, z3, u3, v3,
                x2, y2, z2, u2, v2,
                x1, y1, z1, u1, v1,
                red, green, blue, alpha);
    }

    /**
     * Writes four vertices. Each carries the same colour, the OverlayTexture.f_118083_ value, the
     * packed light, and fixedNormal passed through the normal matrix.
     */
    private static void emitQuad(VertexConsumer consumer, Matrix4f matrix, Matrix3f normal,
                                 Vector3f fixedNormal, int light,
                                 float x0, float y0, float z0, float u0, float v0,
                                 float x1, float y1, float z1, float u1, float v1,
                                 float x2, float y2, float z2, float u2, float v2,
                                 float x3, float y3, float z3, float u3, float v3,
                                 int red, int green, int blue, int alpha) {
        consumer.m_252986_(matrix, x0, y0, z0)
                .m_6122_(red, green, blue, alpha)
                .m_7421_(u0, v0)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(light)
                .m_252939_(normal, fixedNormal.x, fixedNormal.y, fixedNormal.z)
                .m_5752_();

        consumer.m_252986_(matrix, x1, y1, z1)
                .m_6122_(red, green, blue, alpha)
                .m_7421_(u1, v1)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(light)
                .m_252939_(normal, fixedNormal.x, fixedNormal.y, fixedNormal.z)
                .m_5752_();

        consumer.m_252986_(matrix, x2, y2, z2)
                .m_6122_(red, green, blue, alpha)
                .m_7421_(u2, v2)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(light)
                .m_252939_(normal, fixedNormal.x, fixedNormal.y, fixedNormal.z)
                .m_5752_();

        consumer.m_252986_(matrix, x3, y3, z3)
                .m_6122_(red, green, blue, alpha)
                .m_7421_(u3, v3)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(light)
                .m_252939_(normal, fixedNormal.x, fixedNormal.y, fixedNormal.z)
                .m_5752_();
    }

    /**
     * Two-sided quad with colour per vertex. It sends 0-1-2-3, then 0-3-2-1 with reversed winding,
     * eight vertices in all.
     */
    private static void addDoubleSidedQuad(
            VertexConsumer consumer, Matrix4f matrix, Matrix3f normal, int light,
            Vec3 p0, int r0, int g0, int b0, int a0, float u0, float v0,
            Vec3 p1, int r1, int g1, int b1, int a1, float u1, float v1,
            Vec3 p2, int r2, int g2, int b2, int a2, float u2, float v2,
            Vec3 p3, int r3, int g3, int b3, int a3, float u3, float v3
    ) {
        addVertex(consumer, matrix, normal, p0, r0, g0, b0, a0, u0, v0, light);
        addVertex(consumer, matrix, normal, p1, r1, g1, b1, a1, u1, v1, light);
        addVertex(consumer, matrix, normal, p2, r2, g2, b2, a2, u2, v2, light);
        addVertex(consumer, matrix, normal, p3, r3, g3, b3, a3, u3, v3, light);
        addVertex(consumer, matrix, normal, p0, r0, g0, b0, a0, u0, v0, light);
        addVertex(consumer, matrix, normal, p3, r3, g3, b3, a3, u3, v3, light);
        addVertex(consumer, matrix, normal, p2, r2, g2, b2, a2, u2, v2, light);
        addVertex(consumer, matrix, normal, p1, r1, g1, b1, a1, u1, v1, light);
    }

    /**
     * Writes one vertex at pos, converted to float. The normal is fixed at (0,0,1) passed through
     * the normal matrix, whichever way the surface faces.
     */
    private static void addVertex(VertexConsumer consumer, Matrix4f matrix, Matrix3f normal,
                                  Vec3 pos, int red, int green, int blue, int alpha,
                                  float u, float v, int light) {
        consumer.m_252986_(matrix, (float) pos.f_82479_, (float) pos.f_82480_, (float) pos.f_82481_)
                .m_6122_(red, green, blue, alpha)
                .m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(light)
                .m_252939_(normal, 0.0f, 0.0f, 1.0f)
                .m_5752_();
    }

    /**
     * Pure function of its input: the same seed always gives the same value, so hash-driven
     * effects stay the same between frames. It takes m_14031_ of seed × 12.9898, scales it by
     * 43758.5453, and subtracts m_14143_ of the result.
     */
    private static float hash(float seed) {
        float x = Mth.m_14031_(seed * 12.9898f) * 43758.5453f;
        return x - Mth.m_14143_(x);
    }

    /**
     * Visibility check. The entity's own m_6000_ check runs first, then the f_19811_ flag, and
     * only after that the frustum test.
     */
    @Override
    public boolean m_5523_(T entity, Frustum frustum, double x, double y, double z) {
        if (!entity.m_6000_(x, y, z)) {
            return false;
        }

        // When f_19811_ is set, the frustum test is skipped entirely.
        if (entity.f_19811_) {
            return true;
        }

        // Grows the entity's box by 128, which keeps the entity visible while its beam extends
        // beyond its own box.
        AABB aabb = entity.m_6921_().m_82400_(128.0);

        // Fall back to a cube around the entity when the render box is unusable
        if (aabb.m_82392_() || aabb.m_82309_() == 0.0) {
            // 256-block cube centred on the entity's position.
            aabb = new AABB(
                    entity.m_20185_() - 128.0, entity.m_20186_() - 128.0, entity.m_20189_() - 128.0,
                    entity.m_20185_() + 128.0, entity.m_20186_() + 128.0, entity.m_20189_() + 128.0
            );
        }

        return frustum.m_113029_(aabb);
    }
}
