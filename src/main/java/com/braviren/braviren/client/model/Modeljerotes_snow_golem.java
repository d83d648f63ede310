/*
 * Mesh and per-frame pose for a snow golem shape. createBodyLayer builds a head, two arms and a
 * two-part body, all shrunk by half a pixel. The constructor keeps only the parts that m_6973_
 * moves, so the lower body never turns. Each frame the head follows the view and the upper body
 * turns a quarter of the head yaw. Both arm pivots are then moved around the vertical axis so the
 * arms stay on the body's sides. getHead exposes the head part.
 */
package com.braviren.braviren.client.model;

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
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

/**
 * The vanilla snow golem shape on a 64x64 texture: the upper body turns a quarter of the head's
 * yaw and carries the stick arms round with it.
 */
public class Modeljerotes_snow_golem<T extends Entity> extends HierarchicalModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("braviren", "braviren_snow_golem"), "main");
	private final ModelPart root;
	private final ModelPart upperBody;
	private final ModelPart head;
	private final ModelPart leftArm;
	private final ModelPart rightArm;

	public Modeljerotes_snow_golem(ModelPart root) {
		this.root = root;
		this.head = root.m_171324_("head");
		this.leftArm = root.m_171324_("left_arm");
		this.rightArm = root.m_171324_("right_arm");
		this.upperBody = root.m_171324_("upper_body");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		// A deformation of -0.5 shrinks each cube by half a pixel on every side, so the 8-pixel
		// head draws 7 pixels wide.
		CubeDeformation shrink = new CubeDeformation(-0.5F);
		partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, shrink), PartPose.m_171419_(0.0F, 4.0F, 0.0F));
		// One 12x2x2 arm cube list is reused for both arms. In the right arm's pose, a yaw of pi
		// and a roll of -1 turn it to point out the other side.
		CubeListBuilder arm = CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-1.0F, 0.0F, -1.0F, 12.0F, 2.0F, 2.0F, shrink);
		partdefinition.m_171599_("left_arm", arm, PartPose.m_171423_(5.0F, 6.0F, 1.0F, 0.0F, 0.0F, 1.0F));
		partdefinition.m_171599_("right_arm", arm, PartPose.m_171423_(-5.0F, 6.0F, -1.0F, 0.0F, (float) Math.PI, -1.0F));
		partdefinition.m_171599_("upper_body", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-5.0F, -10.0F, -5.0F, 10.0F, 10.0F, 10.0F, shrink), PartPose.m_171419_(0.0F, 13.0F, 0.0F));
		partdefinition.m_171599_("lower_body", CubeListBuilder.m_171558_().m_171514_(0, 36).m_171488_(-6.0F, -12.0F, -6.0F, 12.0F, 12.0F, 12.0F, shrink), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
		this.head.f_104203_ = headPitch * ((float) Math.PI / 180F);
		// The upper body takes a quarter of the head yaw: a head yaw of 90 degrees becomes pi/8,
		// about 0.393 radians.
		this.upperBody.f_104204_ = netHeadYaw * ((float) Math.PI / 180F) * 0.25F;
		float sin = Mth.m_14031_(this.upperBody.f_104204_);
		float cos = Mth.m_14089_(this.upperBody.f_104204_);
		this.leftArm.f_104204_ = this.upperBody.f_104204_;
		this.rightArm.f_104204_ = this.upperBody.f_104204_ + (float) Math.PI;
		// Arm pivots are the point 5 pixels out, rotated by the body yaw; this replaces the z of 1
		// and -1 set in createBodyLayer. At yaw 0 the pivots sit at x 5 and x -5. At pi/8 the left
		// pivot moves to about x 4.62, z -1.91.
		this.leftArm.f_104200_ = cos * 5.0F;
		this.leftArm.f_104202_ = -sin * 5.0F;
		this.rightArm.f_104200_ = -cos * 5.0F;
		this.rightArm.f_104202_ = sin * 5.0F;
	}

	@Override
	public ModelPart m_142109_() {
		return this.root;
	}

	public ModelPart getHead() {
		return this.head;
	}
}
