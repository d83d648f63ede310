/*
 * Model for a wind charge projectile: a flat ring and a cube core, both children of one empty bone
 * part at the origin. m_6973_ spins the two parts in opposite directions about the vertical axis,
 * using ageInTicks alone. m_7695_ renders the bone, which draws both children with it.
 */
package com.braviren.braviren.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * A breeze-style wind charge: a 6-pixel core inside a flat 8-pixel ring, spinning opposite ways
 * at 16 degrees per tick.
 */
public class Modelwind_charge<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("braviren", "wind_charge"), "main");
	/**
	 * This is the render root; the two spinning parts are reached through it and are not drawn
	 * separately.
	 */
	private final ModelPart bone;
	private final ModelPart wind;
	private final ModelPart windCharge;

	public Modelwind_charge(ModelPart root) {
		this.bone = root.m_171324_("bone");
		this.wind = this.bone.m_171324_("wind");
		this.windCharge = this.bone.m_171324_("wind_charge");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// The cube list is empty, so the bone only groups the children and adds no geometry.
		PartDefinition bone = meshdefinition.m_171576_().m_171599_("bone", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		bone.m_171599_("wind", CubeListBuilder.m_171558_().m_171514_(15, 20).m_171488_(-4.0F, -1.0F, -4.0F, 8.0F, 2.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		// Both pivots sit at the origin, so the ring and the core spin about the same centre.
		bone.m_171599_("wind_charge", CubeListBuilder.m_171558_().m_171514_(0, 9).m_171488_(-3.0F, -3.0F, -3.0F, 6.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		return LayerDefinition.m_171565_(meshdefinition, 64, 32);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// The rate is 16 degrees per tick, negated for the core. At ageInTicks 10 the core sits at
		// -160 degrees and the ring at 160, and each makes a full turn every 22.5 ticks. The angle
		// grows without wrapping, which is harmless since rotation repeats every 360 degrees.
		this.windCharge.f_104204_ = -ageInTicks * 16.0F * ((float) Math.PI / 180F);
		this.wind.f_104204_ = ageInTicks * 16.0F * ((float) Math.PI / 180F);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.bone.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
