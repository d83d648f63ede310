/*
 * Describes a bonfire model for MagicBonfireEntity: a flat ground plane, a pile of logs and two
 * crossed fire planes, all under one "main" part that m_7695_ renders. m_6973_ and setupAnim are
 * empty, so any change in size has to come from calls to scale. scale sizes the whole bonfire
 * uniformly and makes the fire pulse with age.
 */
package com.braviren.braviren.client.model;

import com.braviren.braviren.entity.Other.OtherSpell.MagicBonfireEntity;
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

public class Modelmagic_bonfire<T extends MagicBonfireEntity> extends EntityModel<T> {
	// This layer location should be baked with EntityRendererProvider.Context in the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("braviren", "magic_bonfire"), "main");
	private final ModelPart main;
	private final ModelPart fire;
	private final ModelPart body;
	private final ModelPart bottom;

	/**
	 * Looks up "main" and its three children by the names that createBodyLayer gives them, so the
	 * two must stay in step.
	 */
	public Modelmagic_bonfire(ModelPart root) {
		this.main = root.m_171324_("main");
		this.fire = main.m_171324_("fire");
		this.body = main.m_171324_("body");
		this.bottom = main.m_171324_("bottom");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition main = partdefinition.m_171599_("main", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 24.05F, 0.0F, 0.0F, 0.0F, 0.0F));

		PartDefinition fire = main.m_171599_("fire", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -1.05F, 0.0F));

		// Two zero-thickness 16x16 planes meet at the centre, one spanning y and z and the other x
		// and y. The pose's -0.7854 rotation turns the pair by about 45 degrees.
		PartDefinition cube_r1 = fire.m_171599_("fire_r1", CubeListBuilder.m_171558_().m_171514_(0, -16).m_171488_(0.0F, -8.0F, -8.0F, 0.0F, 16.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 0).m_171488_(-8.0F, -8.0F, 0.0F, 16.0F, 16.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -8.0F, 0.0F, 0.0F, -0.7854F, 0.0F));

		// A thin slab sits under four 16-long logs in two crossing layers: two along z at y -1.1,
		// and two along x at y -4.1 on top of them.
		PartDefinition body = main.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-3.0F, 1.9F, -8.0F, 6.0F, 1.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 33).m_171488_(-7.0F, -1.1F, -8.0F, 4.0F, 4.0F, 16.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 73).m_171488_(-8.0F, -4.1F, -7.0F, 16.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 81).m_171488_(-8.0F, -4.1F, 3.0F, 16.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 53).m_171488_(3.0F, -1.1F, -8.0F, 4.0F, 4.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -2.95F, 0.0F));

		// A zero-height 48x48 plane centred under the pile, just below main's origin.
		PartDefinition bottom = main.m_171599_("bottom", CubeListBuilder.m_171558_().m_171514_(0, 80).m_171488_(-24.0F, 0.0F, -24.0F, 48.0F, 0.0F, 48.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -0.15F, 0.0F));
		return LayerDefinition.m_171565_(meshdefinition, 144, 128);
	}

	@Override
	public void m_6973_(MagicBonfireEntity magicBonfire, float p_102619_, float p_102620_, float p_102621_, float p_102622_, float p_102623_) {

	}

	public void setupAnim(float partialTick) {

	}

	@Override
	public void m_7695_(PoseStack p_102034_, VertexConsumer p_102035_, int p_102036_, int p_102037_, float p_102038_, float p_102039_, float p_102040_, float p_102041_) {
		// Only main is rendered; fire, body and bottom are drawn through it as its children.
		main.m_104306_(p_102034_, p_102035_, p_102036_, p_102037_, p_102038_, p_102039_, p_102040_, p_102041_);
	}

	public void scale(T bonfire, float strength, float ageInTicks, float ageInTicks2, float ageInTicks3, float age, float height) {
		// strength*height goes into all three of main's fields, so the whole bonfire, fire
		// included, scales uniformly; for example, strength 2 with height 0.5 gives 1.
		this.main.f_233554_ = strength*height;
		this.main.f_233553_ = strength*height;
		this.main.f_233555_ = strength*height;
		// This one fire field is the product height*ageInTicks*ageInTicks2*ageInTicks3; the other
		// two are set below from age alone.
		this.fire.f_233554_ = height*ageInTicks*ageInTicks2*ageInTicks3;
		// the fire's y and z scale pulse with age, offset from each other
		float tempTime = (age % 10)-5.0F;
		if(tempTime < 0) {
			tempTime = tempTime * -1;
		}
		this.fire.f_233553_ = 1.3F + tempTime/60.0F;
		// Shifting age by 3 keeps the second field out of step with the first. At age 12 it uses
		// 15 % 10 = 5, which gives 0 and exactly 1.3 while the first field is 1.35.
		tempTime = ((age+3.0F) % 10)-5.0F;
		if(tempTime < 0) {
			tempTime = tempTime * -1;
		}
		this.fire.f_233555_ = 1.3F + tempTime/60.0F;
	}
}
