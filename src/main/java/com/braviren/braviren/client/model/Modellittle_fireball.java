/*
 * Model for a small fireball projectile made of one 8-pixel cube. m_6973_ forwards the view angles
 * to setupAnim, which turns the cube to that yaw and pitch about its own pivot. m_7695_ then draws
 * just that part.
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
 * An 8-pixel ball centred at model y 22; the renderer's flip and -1.625 shift put it a quarter
 * block above the entity's origin.
 */
public class Modellittle_fireball extends EntityModel<Entity> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("braviren", "little_fireball"), "main");
	/**
	 * This is the only part kept; the root is not stored, so m_7695_ draws this part alone.
	 */
	private final ModelPart fireball;

	public Modellittle_fireball(ModelPart root) {
		this.fireball = root.m_171324_("fireball");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		partdefinition.m_171599_("fireball", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 22.0F, 0.0F));
		// 32x16 is exactly the box layout of an 8-pixel cube: 2 x (8 + 8) = 32 wide and 8 + 8 = 16
		// tall.
		return LayerDefinition.m_171565_(meshdefinition, 32, 16);
	}

	@Override
	public void m_6973_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// ageInTicks is truncated to an int, and netHeadYaw and headPitch serve as the ball's yaw
		// and pitch.
		setupAnim((int) ageInTicks, netHeadYaw, headPitch);
	}

	/**
	 * Turns the ball to the projectile's yaw and pitch, given in degrees; the tick is unused.
	 */
	public void setupAnim(int tick, float yRot, float xRot) {
		// Angles are converted from degrees to radians, so 90 becomes about 1.571.
		this.fireball.f_104204_ = yRot * ((float) Math.PI / 180F);
		this.fireball.f_104203_ = xRot * ((float) Math.PI / 180F);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		fireball.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
