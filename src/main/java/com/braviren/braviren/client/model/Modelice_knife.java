/*
 * Builds a small knife from a blade and a handle grouped under an empty sword part, on a 64 by 64
 * texture. The constructor fetches sword, blade and rod by the names given in createBodyLayer, and
 * rendering sword draws the whole tree. The per-entity hook is empty and nothing else in the class
 * changes the parts, so the knife is drawn exactly as declared.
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

public class Modelice_knife<T extends Entity> extends EntityModel<T> {
	// This layer location should be baked with EntityRendererProvider.Context in the entity renderer and passed into this model's constructor

	public static final ModelLayerLocation LAYER_LOCATION =new ModelLayerLocation(new ResourceLocation("modid","ice_knife"), "main");
	private final ModelPart sword;
	private final ModelPart blade;
	private final ModelPart rod;

	public Modelice_knife(ModelPart root) {
		this.sword = root.m_171324_("sword");
		this.blade = sword.m_171324_("blade");
		this.rod = sword.m_171324_("rod");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// sword holds no cubes; it only sets the shared offset that blade and rod are placed
		// relative to.
		PartDefinition sword = partdefinition.m_171599_("sword", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.75F, 19.5F, 0.5F));

		// A 1 by 18 by 3 core, plus a depthless 17 by 5 plane at x 0.5, the centre of the core's 0
		// to 1 width.
		PartDefinition blade = sword.m_171599_("blade", CubeListBuilder.m_171558_().m_171514_(10, 11).m_171488_(0.0F, -10.0F, -1.5F, 1.0F, 18.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(0, -5).m_171488_(0.5F, -9.0F, -2.5F, 0.0F, 17.0F, 5.0F, new CubeDeformation(0.0F))
		, PartPose.m_171419_(-0.25F, -3.5F, 0.0F));

		// Both planes are turned 0.7854 radians, about 45 degrees, on the first axis, and sit at x
		// 0.59 and 0.61 so they do not share one plane.
		blade.m_171599_("sword_r1", CubeListBuilder.m_171558_().m_171514_(18, 21).m_171488_(0.59F, -1.5F, -3.5F, 0.0F, 5.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(18, 11).m_171488_(0.61F, -1.5F, -3.5F, 0.0F, 5.0F, 5.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(-0.1F, -11.25F, 0.0F, 0.7854F, 0.0F, 0.0F));

		blade.m_171599_("sword_r2", CubeListBuilder.m_171558_().m_171514_(28, 11).m_171488_(-0.5F, -1.5F, -1.5F, 1.0F, 3.0F, 3.0F, new CubeDeformation(0.005F))
		, PartPose.m_171423_(0.5F, -10.0F, 0.0F, 0.7854F, 0.0F, 0.0F));

		// Three cubes: an 8-deep guard spanning z -4 to 4, a 1 by 6 by 3 grip below it, and a 1 by
		// 1 by 3 end grown by 0.25.
		PartDefinition rod = sword.m_171599_("rod", CubeListBuilder.m_171558_().m_171514_(10, 0).m_171488_(-1.0F, 1.0F, -4.0F, 2.0F, 3.0F, 8.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 17).m_171488_(-0.5F, 3.5F, -1.5F, 1.0F, 6.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(30, 0).m_171488_(-0.5F, 9.0F, -1.5F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.25F))
		, PartPose.m_171419_(0.25F, 3.5F, 0.0F));

		// The 1.01 width starting at -0.505 centres the cube on x 0.
		rod.m_171599_("sword_r3", CubeListBuilder.m_171558_().m_171514_(30, 4).m_171488_(-0.505F, -1.505F, -0.495F, 1.01F, 2.0F, 2.0F, new CubeDeformation(0.0F))
		, PartPose.m_171423_(0.0F, 11.0F, 0.0F, 0.7854F, 0.0F, 0.0F));

		rod.m_171599_("sword_r4", CubeListBuilder.m_171558_().m_171514_(28, 17).m_171488_(-0.5F, -2.5F, -1.0F, 1.0F, 5.0F, 2.0F, new CubeDeformation(0.1F))
		, PartPose.m_171423_(0.0F, 1.5F, -4.0F, 0.2182F, 0.0F, 0.0F));

		// Same cube and texture as sword_r4, placed at the guard's other end, z 4 rather than -4,
		// and turned by 3.1416 on the last axis so it faces the other way.
		rod.m_171599_("sword_r5", CubeListBuilder.m_171558_().m_171514_(28, 17).m_171488_(-0.5F, -2.5F, -1.0F, 1.0F, 5.0F, 2.0F, new CubeDeformation(0.1F))
		, PartPose.m_171423_(0.0F, 1.5F, 4.0F, -2.9671F, 0.0F, 3.1416F));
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
