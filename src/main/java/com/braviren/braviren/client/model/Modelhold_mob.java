/*
 * Defines the geometry and posing of a flat 48-unit square with eight wall panels and an inset
 * box, for OtherSpellBaseEntity subclasses. createBodyLayer declares the part tree, the
 * constructor fetches body, out and in by the names declared there, and rendering draws body with
 * its children. The per-entity hook is empty, so within this class setupAnim(float) and scale are
 * the only code that changes the parts.
 */
package com.braviren.braviren.client.model;

import com.braviren.braviren.entity.Other.OtherSpell.OtherSpellBaseEntity;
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

public class Modelhold_mob<T extends OtherSpellBaseEntity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION =new ModelLayerLocation(new ResourceLocation("braviren","hold_mob"), "main");
	private final ModelPart body;
	private final ModelPart out;
	private final ModelPart in;

	/**
	 * The names must match createBodyLayer; out and in are read from body because they were added
	 * under it.
	 */
	public Modelhold_mob(ModelPart root) {
		this.body = root.m_171324_("body");
		this.out = body.m_171324_("out");
		this.in = body.m_171324_("in");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(-48, 0).m_171488_(-24.0F, -0.1F, -24.0F, 48.0F, 0.0F, 48.0F, new CubeDeformation(0.0F))
		, PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// Each panel is 13 wide by 15 tall with no depth; along z = 24 one spans x -24 to -11 and
		// the other 11 to 24, leaving a 22-unit gap in the middle of each side.
		body.m_171599_("out", CubeListBuilder.m_171558_().m_171514_(84, 113).m_171488_(-24.0F, -15.0F, 24.0F, 13.0F, 15.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(102, 100).m_171488_(24.0F, -15.0F, -24.0F, 0.0F, 15.0F, 13.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 100).m_171488_(24.0F, -15.0F, 11.0F, 0.0F, 15.0F, 13.0F, new CubeDeformation(0.0F))
				.m_171514_(78, 100).m_171488_(-24.0F, -15.0F, 11.0F, 0.0F, 15.0F, 13.0F, new CubeDeformation(0.0F))
				.m_171514_(48, 100).m_171488_(-24.0F, -15.0F, -24.0F, 0.0F, 15.0F, 13.0F, new CubeDeformation(0.0F))
				.m_171514_(52, 113).m_171488_(-24.0F, -15.0F, -24.0F, 13.0F, 15.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(26, 113).m_171488_(11.0F, -15.0F, -24.0F, 13.0F, 15.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(26, 113).m_171488_(11.0F, -15.0F, 24.0F, 13.0F, 15.0F, 0.0F, new CubeDeformation(0.0F))
		, PartPose.m_171419_(0.0F, -0.1F, 0.0F));

		// The -3 deformation shrinks the 32 by 21 by 32 box by 3 on every face, to 26 by 15 by 26.
		body.m_171599_("in", CubeListBuilder.m_171558_().m_171514_(0, 48).m_171488_(-16.0F, -10.5F, -16.0F, 32.0F, 21.0F, 32.0F, new CubeDeformation(-3.0F))
		, PartPose.m_171419_(0.0F, -7.6F, 0.0F));
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	@Override
	public void m_6973_(T otherSpellBaseEntity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	/**
	 * Negative input keeps the previous value; 20 gives -20 * 0.0775 = -1.55.
	 */
	public void setupAnim(float float1) {
		if(float1<0)
			return;
		in.f_104204_=-float1*0.0775f;
	}

	public void scale(T otherSpellBaseEntity,float f,float time, float size) {
		body.f_233554_=f*size;
		body.f_233553_=f*size;
		body.f_233555_=f*size;
		in.f_233554_=f;
		// |time % 10 - 5| is a triangle wave from 0 to 5, so in.f_233554_ runs from 1.0 to 1.05;
		// time 12 gives |2 - 5| = 3, hence 1.03.
		float float1=time%10f-5f;
		if(float1<0f)
			float1*=-1f;
		in.f_233554_=1f+float1/100f;
		// out uses time + 3 and divides by 80, ranging from 0.15 to 0.2125; time 12 gives |15 % 10
		// - 5| = 0, hence 0.15.
		float1=(time+3f)%10f-5f;
		if(float1<0f)
			float1*=-1f;
		out.f_233554_=0.15f+float1/80f;
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		body.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
