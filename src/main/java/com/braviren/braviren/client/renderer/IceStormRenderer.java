/*
 * Draws an ice storm spell as a timed sequence driven by the entity's life counter. Nothing shows
 * for the first five ticks; from tick 5 to 25 a fading ground ring appears, and from tick 20 to 40
 * a shower of glowing hail streaks with small tumbling block models. Each hailstone's position,
 * timing and spin come from a hash of its index and the entity id, so every frame rebuilds the
 * same layout without stored state. Both hail passes must derive these values the same way for the
 * models to stay on their streaks.
 */
package com.braviren.braviren.client.renderer;

import com.braviren.braviren.client.model.Modelblock;
import com.braviren.braviren.entity.Other.OtherSpell.IceStormEntity;
import com.braviren.braviren.init.BravirenRenderType;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.AABB;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class IceStormRenderer extends EntityRenderer<IceStormEntity> {
    private static final ResourceLocation RAY_LOCATION = new ResourceLocation("braviren", "textures/entity/beam/ray.png");
    private static final ResourceLocation TEXTURE_LOCATION = new ResourceLocation("braviren", "textures/entity/projectiles/frost_bolt.png");
    private final Modelblock model;

    public IceStormRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new Modelblock(context.m_174023_(Modelblock.LAYER_LOCATION));
    }

    @Override
    public void m_7392_(IceStormEntity entityIn, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn) {
        // Before tick 5 even the base renderer call is skipped.
        if (entityIn.life < 5) return;
        // Adding the partial tick gives smooth time for the hail, while the ring test uses whole
        // ticks; the two phases overlap from 20 to 25.
        float partialLife = entityIn.life + partialTicks;
        poseStack.m_85836_();

        if (entityIn.life >= 5 && entityIn.life <= 25) {
            renderRangeIndicator(entityIn, partialTicks, poseStack, bufferIn);
        }

        if (partialLife >= 20.0f && partialLife <= 40.0f) {
            renderFallingHail(entityIn, partialLife, poseStack, bufferIn);
        }

        poseStack.m_85849_();
        super.m_7392_(entityIn, entityYaw, partialTicks, poseStack, bufferIn, packedLightIn);
    }

    private void renderRangeIndicator(IceStormEntity entity, float partialTick, PoseStack poseStack, MultiBufferSource buffer) {
        // A flat ring between radii 5.5 and 6 at height 0 in the entity's frame, split into 32
        // segments.
        float radius = 6.0f; float innerRadius = 5.5f; int segments = 32; float y = 0.0f;
        VertexConsumer consumer = buffer.m_6299_(BravirenRenderType.glowDoubleSidedTranslucent(RAY_LOCATION));
        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f matrix = pose.m_252922_(); Matrix3f normalMat = pose.m_252943_();
        // Alpha rises linearly from 0 at tick 5 to 80 at tick 15, then falls to 0 at tick 25; at
        // tick 10 it is 80 * 0.5 = 40, at tick 20 it is 80 * (1 - 0.5) = 40.
        int alpha = (int)(80.0f * (entity.life >= 15 ? 1.0f - (entity.life - 15) / 10.0f : (entity.life - 5) / 10.0f));
        int r = 255, g = 255, b = 255;

        // Each segment is one quad ordered outer1, outer2, inner2, inner1 so its edges don't
        // cross. The whole texture stretches over each segment, with an upward normal and
        // full-bright light.
        for(int i = 0; i < segments; i++) {
            float angle1 = (float)i / segments * 2.0f * (float)Math.PI; float angle2 = (float)(i + 1) / segments * 2.0f * (float)Math.PI;
            float x1o = radius * (float)Math.cos(angle1); float z1o = radius * (float)Math.sin(angle1);
            float x2o = radius * (float)Math.cos(angle2); float z2o = radius * (float)Math.sin(angle2);
            float x1i = innerRadius * (float)Math.cos(angle1); float z1i = innerRadius * (float)Math.sin(angle1);
            float x2i = innerRadius * (float)Math.cos(angle2); float z2i = innerRadius * (float)Math.sin(angle2);
            consumer.m_252986_(matrix, x1o, y, z1o).m_6122_(r, g, b, alpha).m_7421_(0.0f, 0.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(LightTexture.f_109904_).m_252939_(normalMat, 0.0f, 1.0f, 0.0f).m_5752_();
            consumer.m_252986_(matrix, x2o, y, z2o).m_6122_(r, g, b, alpha).m_7421_(1.0f, 0.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(LightTexture.f_109904_).m_252939_(normalMat, 0.0f, 1.0f, 0.0f).m_5752_();
            consumer.m_252986_(matrix, x2i, y, z2i).m_6122_(r, g, b, alpha).m_7421_(1.0f, 1.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(LightTexture.f_109904_).m_252939_(normalMat, 0.0f, 1.0f, 0.0f).m_5752_();
            consumer.m_252986_(matrix, x1i, y, z1i).m_6122_(r, g, b, alpha).m_7421_(0.0f, 1.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(LightTexture.f_109904_).m_252939_(normalMat, 0.0f, 1.0f, 0.0f).m_5752_();
        }
    }

    private void renderFallingHail(IceStormEntity entity, float partialLife, PoseStack poseStack, MultiBufferSource buffer) {
        int hailCount = 40; float radius = 5.6f; float fallSpeed = 1.4f; float trailLength = 1.6f; float hailWidth = 0.08f;
        float stormLife = partialLife - 20.0f; float fade = 1.0f;
        // Full opacity for 15 ticks, then a linear fade to 0 at tick 20; at stormLife 17.5, fade =
        // 1 - 2.5 / 5 = 0.5.
        if (stormLife > 15.0f) { fade = 1.0f - (stormLife - 15.0f) / 5.0f; fade = Mth.m_14036_(fade, 0.0f, 1.0f); }

        // Seeding with the entity id gives separate storms different layouts while one storm keeps
        // its layout every frame.
        int seed = entity.m_19879_();
        float localLife = partialLife - 20.0f;
        float topY = 13.0f;

        VertexConsumer consumer = buffer.m_6299_(BravirenRenderType.glowDoubleSidedLightning(RAY_LOCATION));
        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f matrix = pose.m_252922_(); Matrix3f normalMat = pose.m_252943_();

        for (int i = 0; i < hailCount; i++) {
            // Offsets of s feed separate hash calls, so radius, angle, cycle, phase and drift each
            // get their own value in [0, 1).
            float s = i * 53.173f + seed * 3.7f;
            float radiusOffset = hash(s) * radius;
            float angle = hash(s + 1.0f) * ((float)Math.PI * 2.0f);
            float x = Mth.m_14089_(angle) * radiusOffset;
            float z = Mth.m_14031_(angle) * radiusOffset;
            float cycle = 14.0f + hash(s + 2.0f) * 6.0f;
            float phase = hash(s + 3.0f) * cycle;
            // Each stone loops over its own 14 to 20 block cycle with a random phase. Example:
            // localLife 5, phase 3, cycle 16 gives localTime = (7 + 3) % 16 = 10 and y = 3. Since
            // y can drop to 13 - 20 = -7, stones more than one block below the origin are skipped
            // for that part of their cycle.
            float localTime = (localLife * fallSpeed + phase) % cycle;
            float y = topY - localTime;
            if (y < -1.0f || y > topY) continue;

            float driftX = (hash(s + 4.0f) - 0.5f) * 0.06f;
            float driftZ = (hash(s + 5.0f) - 0.5f) * 0.06f;
            float yTail = y + trailLength;
            // Head alpha fades over the cycle, 220 * (1 - 10 / 16) = 82.5, cast to 82 in the
            // example, then scaled by fade. The tail vertices stay at 15 * fade, so each streak
            // thins toward its top.
            int alpha = (int)Mth.m_14036_(220.0f * (1.0f - localTime / cycle) * fade, 0.0f, 220.0f);
            int tailAlpha = (int)(15.0f * fade);

            // The quad runs from 0.12 below y up to y + 1.6, is 0.16 wide, and its top is slanted
            // by the drift of at most ±0.03.
            consumer.m_252986_(matrix, x - hailWidth, y - 0.12f, z).m_6122_(255, 255, 255, alpha).m_7421_(0.0f, 0.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(LightTexture.f_109904_).m_252939_(normalMat, 0.0f, 0.0f, 1.0f).m_5752_();
            consumer.m_252986_(matrix, x + hailWidth, y - 0.12f, z).m_6122_(255, 255, 255, alpha).m_7421_(1.0f, 0.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(LightTexture.f_109904_).m_252939_(normalMat, 0.0f, 0.0f, 1.0f).m_5752_();
            consumer.m_252986_(matrix, x + hailWidth + driftX, yTail, z + driftZ).m_6122_(255, 255, 255, tailAlpha).m_7421_(1.0f, 1.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(LightTexture.f_109904_).m_252939_(normalMat, 0.0f, 0.0f, 1.0f).m_5752_();
            consumer.m_252986_(matrix, x - hailWidth + driftX, yTail, z + driftZ).m_6122_(255, 255, 255, tailAlpha).m_7421_(0.0f, 1.0f).m_86008_(OverlayTexture.f_118083_).m_85969_(LightTexture.f_109904_).m_252939_(normalMat, 0.0f, 0.0f, 1.0f).m_5752_();
        }

        // This pass repeats the first loop's derivation step for step, so each model lands at the
        // head of its streak; changing one loop alone makes them drift apart.
        VertexConsumer modelConsumer = buffer.m_6299_(BravirenRenderType.glowDoubleSidedTranslucent(TEXTURE_LOCATION));
        for (int i = 0; i < hailCount; i++) {
            float s = i * 53.173f + seed * 3.7f;
            float radiusOffset = hash(s) * radius;
            float angle = hash(s + 1.0f) * ((float)Math.PI * 2.0f);
            float x = Mth.m_14089_(angle) * radiusOffset;
            float z = Mth.m_14031_(angle) * radiusOffset;
            float cycle = 14.0f + hash(s + 2.0f) * 6.0f;
            float phase = hash(s + 3.0f) * cycle;
            float localTime = (localLife * fallSpeed + phase) % cycle;
            float y = topY - localTime;
            if (y < -1.0f || y > topY) continue;

            poseStack.m_85836_();
            poseStack.m_252880_(x, y + 0.1f, z);
            // Hash offsets 10 to 12 give each stone a fixed random orientation on three axes.
            poseStack.m_252781_(Axis.f_252529_.m_252977_(hash(s + 10.0f) * 360.0f));
            poseStack.m_252781_(Axis.f_252436_.m_252977_(hash(s + 11.0f) * 360.0f));
            poseStack.m_252781_(Axis.f_252403_.m_252977_(hash(s + 12.0f) * 360.0f));
            float scale = 0.12f + hash(s + 13.0f) * 0.06f;
            // Scale ranges from 0.12 to 0.18. The following -1.25 shift happens in this flipped,
            // scaled and rotated frame, not along world y.
            poseStack.m_85841_(-scale, -scale, scale);
            poseStack.m_252880_(0.0f, -1.25f, 0.0f);
            // The storm fade is passed as alpha, so the models vanish together with the streaks.
            this.model.m_7695_(poseStack, modelConsumer, LightTexture.f_109904_, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, fade);
            poseStack.m_85849_();
        }
    }

    /**
     * Returns a repeatable value in [0, 1) for a float seed. The seed's bit pattern is mixed with
     * xor-shifts and multiplies, its low 24 bits become a fraction, and the fractional part of a
     * scaled sine of that fraction is returned; equal seeds give equal results.
     */
    private static float hash(float seed) {
        int i = Float.floatToIntBits(seed);
        i ^= i >>> 16; i *= 0x7feb352d; i ^= i >>> 15; i *= 0x846ca68b; i ^= i >>> 16;
        float mixed = (i & 0x00FFFFFF) * (1.0f / 16777216.0f);
        float x = Mth.m_14031_(mixed * ((float)Math.PI * 2.0f) + seed * 0.001f) * 43758.547f;
        return x - Mth.m_14143_(x);
    }

    @Override
    public ResourceLocation m_5478_(IceStormEntity iceStormEntity) {
        return RAY_LOCATION;
    }

    @Override
    public boolean m_5523_(IceStormEntity livingEntity, Frustum camera, double camX, double camY, double camZ) {
        if (!livingEntity.m_6000_(camX, camY, camZ)) return false;
        if (livingEntity.f_19811_) return true;
        // The 128-block margin keeps the storm drawn while the entity's own box is off screen but
        // its ring or hail is not.
        AABB aabb = livingEntity.m_6921_().m_82400_(128.0D);
        // A box with NaN coordinates or zero size is replaced by a 256-block cube around the
        // entity position, so the frustum test still has a usable box.
        if (aabb.m_82392_() || aabb.m_82309_() == 0.0D) aabb = new AABB(livingEntity.m_20185_() - 128.0D, livingEntity.m_20186_() - 128.0D, livingEntity.m_20189_() - 128.0D, livingEntity.m_20185_() + 128.0D, livingEntity.m_20186_() + 128.0D, livingEntity.m_20189_() + 128.0D);
        return camera.m_113029_(aabb);
    }
}
