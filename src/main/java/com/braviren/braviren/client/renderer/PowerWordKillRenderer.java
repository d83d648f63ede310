/*
 * Draws a spell effect for a PowerWordKillEntity from raw coloured vertices rather than from a
 * model. The per-frame render override calls five layer methods in a fixed order: toothed rings on
 * the ground, radial rays, rising spikes, orbiting motes, and a burst timed around KILL_TICK. Each
 * layer works out its own 0–1 progress from the entity's life, max life and partial tick. It
 * scales or fades itself by that progress and returns early once it is nearly invisible. Colours
 * come from the entity's two packed RGB values, split by unpackColor, and every size grows with
 * the entity's size times EFFECT_SCALE.
 */
package com.braviren.braviren.client.renderer;

import com.braviren.braviren.entity.Other.OtherSpell.PowerWordKillEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.AABB;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class PowerWordKillRenderer<T extends PowerWordKillEntity> extends EntityRenderer<T> {
	private static final ResourceLocation TEXTURE_LOCATION = new ResourceLocation("braviren", "textures/item/magic_missile.png");
	private static final ResourceLocation GLOW_LOCATION = new ResourceLocation("braviren", "textures/entity/beam/ray.png");
	/**
	 * Life tick at which renderKillBurst is brightest. The burst is non-zero only while life is
	 * within 15 ticks of this value, so from -5 to 25.
	 */
	private static final int KILL_TICK = 10;
	/**
	 * Multiplies the radii, heights and widths of the layers. For example, a ritual base radius of
	 * 2.1 for size 1 becomes 3.36.
	 */
	private static final float EFFECT_SCALE = 1.6f;
	private static final float GROUND_LIFT = 0.03f;
	
	private final ItemRenderer itemRenderer;
	private final float scale;
	private final boolean fullBright;

	public PowerWordKillRenderer(EntityRendererProvider.Context context, float scale, boolean fullBright) {
		super(context);
		this.itemRenderer = context.m_174025_();
		this.scale = scale;
		this.fullBright = fullBright;
	}

	public PowerWordKillRenderer(EntityRendererProvider.Context context) {
		// Defaults to a scale of 1 and full-bright lighting.
		this(context, 1.0f, true);
	}
	
	/**
	 * With fullBright set this reports 15, the top of the 0–15 light range, so the effect does not
	 * darken in unlit places; otherwise the base class value is used.
	 */
	protected int m_6086_(T entity, BlockPos pos) {
	      return this.fullBright ? 15 : super.m_6086_(entity, pos);
	   }

	/**
	 * Later layers are emitted after earlier ones in the same buffers. Each layer decides on its
	 * own whether to draw this frame, then the base class render runs last.
	 */
	public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
	   this.renderRitualCircles(entity, partialTick, poseStack, buffer);
	   this.renderGroundGlyphRays(entity, partialTick, poseStack, buffer);
	   this.renderRisingSpikes(entity, partialTick, poseStack, buffer);
	   this.renderDeathMotes(entity, partialTick, poseStack, buffer);
	   this.renderKillBurst(entity, partialTick, poseStack, buffer);

   super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
}
	
	/**
	 * Vertices 1 and 4 take the bottom colour and bottomAlpha, while 2 and 3 take the top colour
	 * with alpha 0, so the quad fades out toward its top edge. The UVs run over the full 0–1
	 * texture, light is a fixed LightTexture constant, and the normal points straight up.
	 */
	private void addQuad(VertexConsumer consumer, Matrix4f matrix, Matrix3f normal, float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, float x4, float y4, float z4, int br, int bg, int bb, int tr, int tg, int tb, int bottomAlpha) {
	   consumer.m_252986_(matrix, x1, y1, z1).m_6122_(br, bg, bb, bottomAlpha).m_7421_(0.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(LightTexture.f_109904_).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
	   consumer.m_252986_(matrix, x2, y2, z2).m_6122_(tr, tg, tb, 0).m_7421_(0.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(LightTexture.f_109904_).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
	   consumer.m_252986_(matrix, x3, y3, z3).m_6122_(tr, tg, tb, 0).m_7421_(1.0F, 1.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(LightTexture.f_109904_).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
	   consumer.m_252986_(matrix, x4, y4, z4).m_6122_(br, bg, bb, bottomAlpha).m_7421_(1.0F, 0.0F).m_86008_(OverlayTexture.f_118083_).m_85969_(LightTexture.f_109904_).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
	}

	
	private void renderRitualCircles(T entity, float partialTick, PoseStack poseStack, MultiBufferSource buffer) {
	      float time = (float)entity.f_19797_ + partialTick;
	      // Fraction of lifetime elapsed, clamped to 0–1; the ray, spike and mote layers compute
	      // it the same way. Adding partialTick smooths motion between ticks.
	      float t = Mth.m_14036_((entity.life + partialTick) / entity.getMaxLife(), 0.0f, 1.0f);
	      float growth = Mth.m_14036_(t * 4.0f, 0.0f, 1.0f);
	      // Stays 1 until t reaches 0.75, then drops linearly to 0 at t = 1. For example, t =
	      // 0.875 gives 0.5. The growth factor above reaches 1 at t = 0.25.
	      float fadeOut = 1.0f - Mth.m_14036_((t - 0.75f) / 0.25f, 0.0f, 1.0f);
	      float ringScale = growth * fadeOut;
	      if (ringScale <= 0.01f) {
	         return;
	      }
	      float yBase = 0.03f;
	      // For size 1: (0.9 + 1.2) × 1.6 = 3.36.
	      float baseRadius = (entity.getSize() * 0.9f + 1.2f) * EFFECT_SCALE;
	      int[] colorMain = unpackColor(entity.roundLightI());
	      int[] colorEdge = unpackColor(entity.roundLightII());
	      VertexConsumer consumer = buffer.m_6299_(RenderType.m_110502_());
	      Matrix4f matrix = poseStack.m_85850_().m_252922_();
	      int ringCount = 3;
	      for (int ring = 0; ring < ringCount; ring++) {
	         // The three rings sit at 0.5, 0.78 and 1.06 of baseRadius, and all shrink together
	         // with ringScale.
	         float ringRadius = baseRadius * (0.5f + ring * 0.28f) * ringScale;
	         // Even rings turn one way and the odd ring the other. Outer rings spin faster, at
	         // 0.02, 0.035 and 0.05 radians per tick.
	         float spin = time * (0.02f + ring * 0.015f) * (ring % 2 == 0 ? 1 : -1);
	         int teeth = 16 + ring * 4;
	         int segments = teeth * 2;
	         float ringWidth = (0.08f + ring * 0.015f) * EFFECT_SCALE;
	         // At full scale the sine pulse keeps alpha between 140 and 200. The "+ ring" term
	         // offsets the phase so the rings do not pulse in step.
	         int alpha = (int)(200.0f * ringScale * (0.7f + 0.3f * Mth.m_14031_(time * 0.1f + ring)));
	         // Each ring is lifted 0.002 above the previous one so overlapping rings are never
	         // drawn at exactly the same height.
	         float ringY = yBase + ring * 0.002f;
	         for (int i = 0; i < segments; i++) {
	            float a0 = (float)(i * 2 * Math.PI / segments) + spin;
	            float a1 = (float)((i + 1) * 2 * Math.PI / segments) + spin;
	            // Even vertices use the full radius and odd ones 0.85 of it, so the edge zigzags.
	            // segments is twice teeth, giving 16, 20 and 24 teeth.
	            float toothMod0 = (i % 2 == 0) ? 1.0f : 0.85f;
	            float toothMod1 = ((i + 1) % 2 == 0) ? 1.0f : 0.85f;
	            float rOuter0 = ringRadius * toothMod0;
	            float rInner0 = (ringRadius - ringWidth) * toothMod0;
	            float rOuter1 = ringRadius * toothMod1;
	            float rInner1 = (ringRadius - ringWidth) * toothMod1;
	            float ox0 = Mth.m_14089_(a0) * rOuter0;
	            float oz0 = Mth.m_14031_(a0) * rOuter0;
	            float ix0 = Mth.m_14089_(a0) * rInner0;
	            float iz0 = Mth.m_14031_(a0) * rInner0;
	            float ox1 = Mth.m_14089_(a1) * rOuter1;
	            float oz1 = Mth.m_14031_(a1) * rOuter1;
	            float ix1 = Mth.m_14089_(a1) * rInner1;
	            float iz1 = Mth.m_14031_(a1) * rInner1;
	            int r0 = colorMain[0], g0 = colorMain[1], b0 = colorMain[2];
	            int r1 = colorEdge[0], g1 = colorEdge[1], b1 = colorEdge[2];
	            // each segment is emitted with both windings so it shows from above and below
	            this.addVertex(consumer, matrix, ix0, ringY, iz0, r0, g0, b0, alpha);
	            this.addVertex(consumer, matrix, ox0, ringY, oz0, r1, g1, b1, alpha);
	            this.addVertex(consumer, matrix, ox1, ringY, oz1, r1, g1, b1, alpha);
	            this.addVertex(consumer, matrix, ix1, ringY, iz1, r0, g0, b0, alpha);
	            this.addVertex(consumer, matrix, ix1, ringY, iz1, r0, g0, b0, alpha);
	            this.addVertex(consumer, matrix, ox1, ringY, oz1, r1, g1, b1, alpha);
	            this.addVertex(consumer, matrix, ox0, ringY, oz0, r1, g1, b1, alpha);
	            this.addVertex(consumer, matrix, ix0, ringY, iz0, r0, g0, b0, alpha);
	         }
	      }
	   }


	private void renderGroundGlyphRays(T entity, float partialTick, PoseStack poseStack, MultiBufferSource buffer) {
	      float time = (float)entity.f_19797_ + partialTick;
	      float t = Mth.m_14036_((entity.life + partialTick) / entity.getMaxLife(), 0.0f, 1.0f);
	      // Grows like the rings but has no fade-out, so the rays stay at full size until the
	      // entity ends.
	      float scaleT = Mth.m_14036_(t * 4.0f, 0.0f, 1.0f);
	      if (scaleT <= 0.01f) {
	         return;
	      }
	      float yBase = 0.021f;
	      float baseRadius = (entity.getSize() * 0.9f + 1.2f) * EFFECT_SCALE * scaleT;
	      int[] colorEdge = unpackColor(entity.roundLightII());
	      VertexConsumer consumer = buffer.m_6299_(RenderType.m_110502_());
	      Matrix4f matrix = poseStack.m_85850_().m_252922_();
	      int rays = 12;
	      float lineWidth = 0.048f;
	      for (int i = 0; i < rays; i++) {
	         float angle = (float)(i * 2 * Math.PI / rays);
	         float flicker = 0.6f + 0.4f * Mth.m_14031_(time * 0.3f + i * 1.7f);
	         int alpha = (int)(140.0f * scaleT * flicker);
	         float dx = Mth.m_14089_(angle);
	         float dz = Mth.m_14031_(angle);
	         // (px, pz) is the ray direction turned 90° and scaled to lineWidth. Each ray is
	         // therefore a strip 0.096 wide running from the centre to baseRadius.
	         float px = -dz * lineWidth;
	         float pz = dx * lineWidth;
	         float ox = dx * baseRadius;
	         float oz = dz * baseRadius;
	         this.addVertex(consumer, matrix, -px, yBase, -pz, colorEdge[0], colorEdge[1], colorEdge[2], alpha);
	         this.addVertex(consumer, matrix, px, yBase, pz, colorEdge[0], colorEdge[1], colorEdge[2], alpha);
	         // The outer end has alpha 0, so each ray fades from the centre outward. The flicker
	         // keeps the centre alpha between 28 and 140.
	         this.addVertex(consumer, matrix, ox + px, yBase, oz + pz, colorEdge[0], colorEdge[1], colorEdge[2], 0);
	         this.addVertex(consumer, matrix, ox - px, yBase, oz - pz, colorEdge[0], colorEdge[1], colorEdge[2], 0);
	      }
	   }
	
	
	private void renderRisingSpikes(T entity, float partialTick, PoseStack poseStack, MultiBufferSource buffer) {
	      float time = (float)entity.f_19797_ + partialTick;
	      float t = Mth.m_14036_((entity.life + partialTick) / entity.getMaxLife(), 0.0f, 1.0f);
	      // Rises to 1 by t = 1/3 and fades over the last quarter like the rings. For example, t =
	      // 0.2 gives 0.6.
	      float riseT = Mth.m_14036_(t * 3.0f, 0.0f, 1.0f) * (1.0f - Mth.m_14036_((t - 0.75f) / 0.25f, 0.0f, 1.0f));
	      if (riseT <= 0.01f) {
	         return;
	      }
	      float baseRadius = (entity.getSize() * 0.75f + 1.0f) * EFFECT_SCALE;
	      float yBase = 0.03f;
	      // For size 1 at full rise: (0.6 + 2.2) × 1.6 = 4.48 blocks.
	      float maxSpikeHeight = (entity.getSize() * 0.6f + 2.2f) * EFFECT_SCALE * riseT;
	      int[] colorMain = unpackColor(entity.roundLightI());
	      int[] colorEdge = unpackColor(entity.roundLightII());
	      VertexConsumer consumer = buffer.m_6299_(RenderType.m_110502_());
	      Matrix4f matrix = poseStack.m_85850_().m_252922_();
	      int spikeCount = 10;
	      for (int i = 0; i < spikeCount; i++) {
	         float baseAngle = (float)(i * 2 * Math.PI / spikeCount) + time * 0.01f;
	         float twist = time * 0.04f + i * 0.6f;
	         float bx = Mth.m_14089_(baseAngle) * baseRadius;
	         float bz = Mth.m_14031_(baseAngle) * baseRadius;
	         float sway = Mth.m_14031_(time * 0.08f + i) * 0.15f * EFFECT_SCALE;
	         // Tips sit at 0.85 of the base radius and are rotated a little further by twist, so
	         // each spike leans inward and turns slowly. sway shifts x and z equally.
	         float tipAngle = baseAngle + twist * 0.15f;
	         float tipRadius = baseRadius * 0.85f;
	         float tx = Mth.m_14089_(tipAngle) * tipRadius + sway;
	         float tz = Mth.m_14031_(tipAngle) * tipRadius + sway;
	         // Bases narrow from 0.128 to 0.1024 as riseT goes from 0 to 1.
	         float halfW = 0.128f * (1.0f - riseT * 0.2f);
	         float yTip = yBase + maxSpikeHeight;
	         // Two flat triangles per spike, one widened along x and one along z, cross at the
	         // spike axis so the spike keeps some width from most viewing angles.
	         this.renderSpikeQuad(consumer, matrix, bx, yBase, bz, tx, yTip, tz, halfW, true, colorMain[0], colorMain[1], colorMain[2], colorEdge[0], colorEdge[1], colorEdge[2]);
	         this.renderSpikeQuad(consumer, matrix, bx, yBase, bz, tx, yTip, tz, halfW, false, colorMain[0], colorMain[1], colorMain[2], colorEdge[0], colorEdge[1], colorEdge[2]);
	      }
	   }

	   // the tip vertex is repeated so the quad collapses into a triangle
	   private void renderSpikeQuad(VertexConsumer consumer, Matrix4f matrix, float bx, float by, float bz, float tx, float ty, float tz, float halfW, boolean alongX, int r0, int g0, int b0, int r1, int g1, int b1) {
	      // Only one of ox and oz is non-zero, which picks the axis along which the base is
	      // widened by halfW.
	      float ox = alongX ? halfW : 0.0f;
	      float oz = alongX ? 0.0f : halfW;
	      this.addVertex(consumer, matrix, bx - ox, by, bz - oz, r0, g0, b0, 220);
	      this.addVertex(consumer, matrix, bx + ox, by, bz + oz, r0, g0, b0, 220);
	      this.addVertex(consumer, matrix, tx, ty, tz, r1, g1, b1, 40);
	      this.addVertex(consumer, matrix, tx, ty, tz, r1, g1, b1, 40);
	   }


	   private void renderDeathMotes(T entity, float partialTick, PoseStack poseStack, MultiBufferSource buffer) {
	      float time = (float)entity.f_19797_ + partialTick;
	      float t = Mth.m_14036_((entity.life + partialTick) / entity.getMaxLife(), 0.0f, 1.0f);
	      // Motes stay fully visible until t = 0.85 and then fade linearly to nothing at t = 1.
	      float fade = 1.0f - Mth.m_14036_((t - 0.85f) / 0.15f, 0.0f, 1.0f);
	      if (fade <= 0.01f) {
	         return;
	      }
	      float baseRadius = (entity.getSize() * 0.8f + 1.4f) * EFFECT_SCALE;
	      float baseHeight = (entity.getSize() * 0.6f + 2.0f) * EFFECT_SCALE;
	      int[] colorMain = unpackColor(entity.roundLightI());
	      int[] colorEdge = unpackColor(entity.roundLightII());
	      VertexConsumer consumer = buffer.m_6299_(RenderType.m_110502_());
	      Matrix4f matrix = poseStack.m_85850_().m_252922_();
	      int moteCount = 24;
	      // Mixing this entity integer into every mote seed keeps the layout stable from frame to
	      // frame but different between entities.
	      int seedBase = entity.m_19879_();
	      for (int i = 0; i < moteCount; i++) {
	         // From the hashed values: orbit speed is 0.02–0.06 radians per tick, orbit radius is
	         // 0.5–1.3 × baseRadius, height is 0 to baseHeight, and size is 0.04–0.07 ×
	         // EFFECT_SCALE.
	         float hseed = i * 63.71f + seedBase * 9.13f;
	         float orbitAngle = time * (0.02f + hash(hseed) * 0.04f) + hseed;
	         float orbitRadius = baseRadius * (0.5f + hash(hseed + 1.0f) * 0.8f);
	         float height = hash(hseed + 2.0f) * baseHeight;
	         float mx = Mth.m_14089_(orbitAngle) * orbitRadius;
	         float mz = Mth.m_14031_(orbitAngle) * orbitRadius;
	         float twinkle = 0.5f + 0.5f * Mth.m_14031_(time * (0.5f + hash(hseed + 3.0f)) + hseed);
	         float size = (0.04f + hash(hseed + 4.0f) * 0.03f) * EFFECT_SCALE;
	         int alpha = (int)(200.0f * twinkle * fade);
	         // Interpolates by twinkle, so a dim mote (twinkle 0) takes the main colour and a
	         // bright one (twinkle 1) the edge colour.
	         int r = (int)Mth.m_14179_(twinkle, colorMain[0], colorEdge[0]);
	         int g = (int)Mth.m_14179_(twinkle, colorMain[1], colorEdge[1]);
	         int b = (int)Mth.m_14179_(twinkle, colorMain[2], colorEdge[2]);
	         // Two crossed diamonds, one in the x–y plane and one in the z–y plane, make each mote
	         // look like a small star.
	         this.addVertex(consumer, matrix, mx - size, height, mz, r, g, b, alpha);
	         this.addVertex(consumer, matrix, mx, height + size, mz, r, g, b, alpha);
	         this.addVertex(consumer, matrix, mx + size, height, mz, r, g, b, alpha);
	         this.addVertex(consumer, matrix, mx, height - size, mz, r, g, b, alpha);
	         this.addVertex(consumer, matrix, mx, height, mz - size, r, g, b, alpha);
	         this.addVertex(consumer, matrix, mx, height + size, mz, r, g, b, alpha);
	         this.addVertex(consumer, matrix, mx, height, mz + size, r, g, b, alpha);
	         this.addVertex(consumer, matrix, mx, height - size, mz, r, g, b, alpha);
	      }
	   }


	private void renderKillBurst(T entity, float partialTick, PoseStack poseStack, MultiBufferSource buffer) {
	      float lifeF = (float)entity.life + partialTick;
	      // A triangle pulse centred on KILL_TICK. Life 4 gives 1 − 6/15 = 0.6, and life 10 gives
	      // 1.
	      float burst = Mth.m_14036_(1.0f - Math.abs(lifeF - KILL_TICK) / 15.0f, 0.0f, 1.0f);
	      if (burst <= 0.01f) {
	         return;
	      }
	      float yBase = 0.044999998f;
	      float baseRadius = (entity.getSize() * 1.1f + 1.6f) * EFFECT_SCALE;
	      // Subtracting −5 means the shock ring starts expanding at life −5 and reaches its full
	      // 2.1 × baseRadius by life 15. Over the same span ringWidth narrows from 0.4 to 0.2.
	      float expandT = Mth.m_14036_((lifeF - -5.0f) / 20.0f, 0.0f, 1.0f);
	      float shockRadius = baseRadius * (0.3f + expandT * 1.8f);
	      float ringWidth = 0.4f * (1.0f - expandT * 0.5f);
	      int[] colorMain = unpackColor(entity.roundLightI());
	      int[] colorEdge = unpackColor(entity.roundLightII());
	      VertexConsumer consumer = buffer.m_6299_(RenderType.m_110502_());
	      Matrix4f matrix = poseStack.m_85850_().m_252922_();
	      // At life 10, burst is 1 and expandT is 0.75, so alpha = 255 × (1 − 0.45) = 140.
	      int alpha = (int)(255.0f * burst * (1.0f - expandT * 0.6f));
	      int segments = 32;
	      for (int i = 0; i < segments; i++) {
	         float a0 = (float)(i * 2 * Math.PI / segments);
	         float a1 = (float)((i + 1) * 2 * Math.PI / segments);
	         float ox0 = Mth.m_14089_(a0) * shockRadius;
	         float oz0 = Mth.m_14031_(a0) * shockRadius;
	         float ix0 = Mth.m_14089_(a0) * (shockRadius - ringWidth);
	         float iz0 = Mth.m_14031_(a0) * (shockRadius - ringWidth);
	         float ox1 = Mth.m_14089_(a1) * shockRadius;
	         float oz1 = Mth.m_14031_(a1) * shockRadius;
	         float ix1 = Mth.m_14089_(a1) * (shockRadius - ringWidth);
	         float iz1 = Mth.m_14031_(a1) * (shockRadius - ringWidth);
	         this.addVertex(consumer, matrix, ix0, yBase, iz0, colorEdge[0], colorEdge[1], colorEdge[2], alpha);
	         // The outer edge uses the main colour at 30% of the inner alpha, so the shock ring is
	         // brightest on its inside.
	         this.addVertex(consumer, matrix, ox0, yBase, oz0, colorMain[0], colorMain[1], colorMain[2], (int)(alpha * 0.3f));
	         this.addVertex(consumer, matrix, ox1, yBase, oz1, colorMain[0], colorMain[1], colorMain[2], (int)(alpha * 0.3f));
	         this.addVertex(consumer, matrix, ix1, yBase, iz1, colorEdge[0], colorEdge[1], colorEdge[2], alpha);
	      }
	      // The near-white diamond hangs 1.28 above the ring. At life 10 its half-size is (0.5 +
	      // 0.2625) × 1.6 ≈ 1.22, and it shrinks away with burst.
	      float coreSize = (0.5f + expandT * 0.35f) * burst * EFFECT_SCALE;
	      int coreAlpha = (int)(230.0f * burst);
	      float cy = yBase + 1.2800001f;
	      this.addVertex(consumer, matrix, -coreSize, cy, 0.0f, 255, 255, 255, coreAlpha);
	      this.addVertex(consumer, matrix, 0.0f, cy + coreSize, 0.0f, 255, 240, 250, coreAlpha);
	      this.addVertex(consumer, matrix, coreSize, cy, 0.0f, 255, 255, 255, coreAlpha);
	      this.addVertex(consumer, matrix, 0.0f, cy - coreSize, 0.0f, 255, 240, 250, coreAlpha);
	      this.addVertex(consumer, matrix, 0.0f, cy, -coreSize, 255, 255, 255, coreAlpha);
	      this.addVertex(consumer, matrix, 0.0f, cy + coreSize, 0.0f, 255, 240, 250, coreAlpha);
	      this.addVertex(consumer, matrix, 0.0f, cy, coreSize, 255, 255, 255, coreAlpha);
	      this.addVertex(consumer, matrix, 0.0f, cy - coreSize, 0.0f, 255, 240, 250, coreAlpha);
	   }

	   private static int[] unpackColor(int packed) {
	      // Takes the low 24 bits as 0xRRGGBB, so 0x33CCFF gives [51, 204, 255]. The masks discard
	      // any higher bits, including a sign from the shift.
	      return new int[] { packed >> 16 & 255, packed >> 8 & 255, packed & 255 };
	   }

	   private void addVertex(VertexConsumer consumer, Matrix4f matrix, float x, float y, float z, int r, int g, int b, int a) {
	      // Writes only a position transformed by the current pose matrix plus a colour, then ends
	      // the vertex. Unlike addQuad, it sets no UV, overlay, light or normal.
	      consumer.m_252986_(matrix, x, y, z).m_6122_(r, g, b, a).m_5752_();
	   }

	   // pseudo-random value in [0, 1) derived from the seed
	   private static float hash(float seed) {
	      // The sine is multiplied by about 43758, so nearby seeds give unrelated results.
	      // Subtracting the floor keeps only the fractional part.
	      float x = Mth.m_14031_(seed * 12.9898f) * 43758.547f;
	      return x - Mth.m_14143_(x);
	   }

	   /**
	    * The layers above write no texture coordinates, so this location is only what the renderer
	    * reports to callers.
	    */
	   public ResourceLocation m_5478_(T entity) {
		return TEXTURE_LOCATION;
	}

	public boolean m_5523_(T entity, Frustum camera, double x, double y, double z) {
	      // If the entity's own check on the camera coordinates fails, nothing is drawn.
	      if (!entity.m_6000_(x, y, z)) {
	         return false;
	      }
	      // When this entity flag is set, frustum culling is skipped and the effect always draws.
	      if (entity.f_19811_) {
	         return true;
	      }
	      // The effects reach well beyond the entity's box, so the box is grown by 128 on every
	      // side before testing it against the frustum.
	      AABB box = entity.m_6921_().m_82400_(128.0);
	      // If the grown box fails its own check or measures zero, a 256-wide cube centred on the
	      // entity's coordinates is tested instead.
	      if (box.m_82392_() || box.m_82309_() == 0.0) {
	         box = new AABB(entity.m_20185_() - 128.0, entity.m_20186_() - 128.0, entity.m_20189_() - 128.0, entity.m_20185_() + 128.0, entity.m_20186_() + 128.0, entity.m_20189_() + 128.0);
	      }
	      return camera.m_113029_(box);
	   }
	}
