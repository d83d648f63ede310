/*
 * Builds a knife fragment from two rotated pieces under an empty sword part on a 64 by 64 texture;
 * the constructor fetches sword by name and rendering draws it with both children. Nothing in the
 * class changes the parts after they are built.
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

public class Modelice_knife_shard<T extends Entity> extends EntityModel<T> {
	// This layer location should be baked with EntityRendererProvider.Context in the entity renderer and passed into this model's constructor

	public static final ModelLayerLocation LAYER_LOCATION =new ModelLayerLocation(new ResourceLocation("braviren","ice_knife_shard"), "main");
	private final ModelPart sword;

	public Modelice_knife_shard(ModelPart root) {
		this.sword = root.m_171324_("sword");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Uses the same offset as the sword part in Modelice_knife.
		PartDefinition sword = partdefinition.m_171599_("sword", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.75F, 19.5F, 0.5F));

		// Same cube, texture offset and 0.1 growth as that model's sword_r4, but with no rotation.
		sword.m_171599_("sword_r1", CubeListBuilder.m_171558_().m_171514_(28, 17).m_171488_(-0.5F, -2.5F, -1.0F, 1.0F, 5.0F, 2.0F, new CubeDeformation(0.1F))
		, PartPose.m_171423_(0.25F, 4.3F, 0.0F, 0.0F, 0.0F, 0.0F));

		// Same texture offset as that model's sword_r3, but centred on y and z, running -1 to 1,
		// and turned 2.3562 radians, about 135 degrees, on the first axis.
		sword.m_171599_("sword_r2", CubeListBuilder.m_171558_().m_171514_(30, 4).m_171488_(-0.505F, -1.0F, -1.0F, 1.01F, 2.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.25F, 1.7858F, 0.0F, 2.3562F, 0.0F, 0.0F));
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		sword.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
