/*
 * Builds a hierarchical model for InsectPlagueEntity: a 192-unit flat floor and, far from it, two
 * overlapping 32-unit cubes, another 32-unit cube and a 48-unit plane, on a 384 by 384 texture.
 * The constructor keeps the root, which m_142109_ returns, and fetches the named parts below it.
 * The per-entity hook is empty; scale is the only code that poses parts, calling m_233569_ on
 * every part, applying InsectPlagueAnimation.START and then sizing bottom.
 */
package com.braviren.braviren.client.model;

import com.braviren.braviren.client.animation.InsectPlagueAnimation;
import com.braviren.braviren.entity.Other.OtherSpell.InsectPlagueEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

import org.joml.Vector3f;

public class Modelinsect_plague<T extends InsectPlagueEntity> extends HierarchicalModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION=new ModelLayerLocation(new ResourceLocation("braviren","insect_plague"), "main");
	private final ModelPart root;
	private final ModelPart body;
	private final ModelPart bottom;
	private final ModelPart out;
	private final ModelPart ball_out;
	private final ModelPart ball_in;
	private final ModelPart ball_other;

	public Modelinsect_plague(ModelPart root) {
		this.root = root;
		this.body = root.m_171324_("body");
		this.bottom = body.m_171324_("bottom");
		this.out = body.m_171324_("out");
		this.ball_out = out.m_171324_("ball_out");
		this.ball_in = out.m_171324_("ball_in");
		this.ball_other = out.m_171324_("ball_other");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		body.m_171599_("bottom", CubeListBuilder.m_171558_().m_171514_(-192, 0).m_171488_(-96.0F, 0.0F, -96.0F, 192.0F, 0.0F, 192.0F, new CubeDeformation(0.0F))
		, PartPose.m_171419_(0.0F, -0.1F, 0.0F));

		// out holds no cubes; its -0.1 plus each ball part's -95.9 places them at y -96 relative
		// to body, the same as bottom's 96 half-width.
		PartDefinition out = body.m_171599_("out", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -0.1F, 0.0F));

		// Both cubes share the same bounds; the second's -34 deformation is more than half its 32
		// size, so its extent comes out as 32 - 2 * 34 = -36 on each axis.
		out.m_171599_("ball_out", CubeListBuilder.m_171558_().m_171514_(0, 192).m_171488_(-16.0F, -16.0F, -16.0F, 32.0F, 32.0F, 32.0F, new CubeDeformation(0.0F))
				.m_171514_(128, 192).m_171488_(-16.0F, -16.0F, -16.0F, 32.0F, 32.0F, 32.0F, new CubeDeformation(-34.0F))
		, PartPose.m_171419_(0.0F, -95.9F, 0.0F));

		out.m_171599_("ball_in", CubeListBuilder.m_171558_().m_171514_(0, 256).m_171488_(-16.0F, -16.0F, -16.0F, 32.0F, 32.0F, 32.0F, new CubeDeformation(0.0F))
		, PartPose.m_171419_(0.0F, -95.9F, 0.0F));

		out.m_171599_("ball_other", CubeListBuilder.m_171558_().m_171514_(-48, 320).m_171488_(-24.0F, 0.0F, -24.0F, 48.0F, 0.0F, 48.0F, new CubeDeformation(0.0F))
		, PartPose.m_171419_(0.0F, -95.9F, 0.0F));
		return LayerDefinition.m_171565_(meshdefinition, 384, 384);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	public void scale(T entity,float f,float time) {
		// The m_233569_ pass over every part runs before the animation and the bottom values, so
		// those are what remain set.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		KeyframeAnimations.m_232319_(this, InsectPlagueAnimation.START, 1L, 1f, new Vector3f(0,0,0));
		// bottom's first field grows with both inputs, the other two with time alone; f 2 and time
		// 3 give 2 * 0.65 * 3 = 3.9 and 3.
		bottom.f_233554_=f*0.65f*time;
		bottom.f_233553_=time;
		bottom.f_233555_=time;
	}

	@Override
	public ModelPart m_142109_() {
		return root;
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		body.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
