/*
 * Builds the horse mesh once as a layer definition and, each frame, poses the baked tree by laying
 * keyframe clips over freshly reset parts and then adding the look angles to the head. Clip time
 * comes from ageInTicks for the gait and from countdowns read off BravirenHorseEntity for the
 * angry clips, so the model keeps no timing state of its own.
 */
package com.braviren.braviren.client.model;

import com.braviren.braviren.client.animation.BravirenHorseAnimation;
import com.braviren.braviren.entity.Mob.BravirenHorseEntity;

import net.minecraft.client.animation.AnimationDefinition;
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
import net.minecraft.world.entity.LivingEntity;

import org.joml.Vector3f;

/**
 * The vanilla horse shape split into the parts BravirenHorseAnimation names. Every frame the parts
 * are reset, the head follows the look, and IDLE, WALK or RUN plays by how fast the legs swing; over
 * it, the buck of ANGRY1 while the horse throws its rider, else the rearing of ANGRY2 while it stands.
 */
public class Modeljerotes_horse<T extends LivingEntity> extends HierarchicalModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("braviren", "braviren_horse"), "main");
	private final ModelPart root;
	private final ModelPart head;
	/**
	 * Scratch vector handed to every clip call; its contents carry nothing from one call to the
	 * next.
	 */
	private final Vector3f cache = new Vector3f();

	public Modeljerotes_horse(ModelPart root) {
		this.root = root;
		// The head is reached through main_body, body and neck because createBodyMesh nests it
		// that deep; renaming any of those parts breaks this lookup.
		this.head = root.m_171324_("main_body").m_171324_("body").m_171324_("neck").m_171324_("head");
	}

	public static MeshDefinition createBodyMesh(CubeDeformation deformation) {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition mainBody = meshdefinition.m_171576_().m_171599_("main_body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		PartDefinition body = mainBody.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 32).m_171488_(-5.0F, -8.0F, -17.0F, 10.0F, 10.0F, 22.0F, deformation.m_171469_(0.05F)), PartPose.m_171419_(0.0F, 11.0F, 5.0F));
		// Neck and tail start tilted π/6, or 30 degrees, about x; clips and head angles add to
		// this rest pose after each reset.
		PartDefinition neck = body.m_171599_("neck", CubeListBuilder.m_171558_().m_171514_(0, 35).m_171488_(-2.05F, -6.0F, -2.0F, 4.0F, 12.0F, 7.0F, deformation), PartPose.m_171423_(0.0F, -7.0F, -17.0F, ((float) Math.PI / 6F), 0.0F, 0.0F));
		neck.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 13).m_171488_(-3.0F, -11.0F, -2.0F, 6.0F, 5.0F, 7.0F, deformation)
				.m_171514_(0, 25).m_171488_(-2.0F, -11.0F, -7.0F, 4.0F, 5.0F, 5.0F, deformation), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		neck.m_171599_("mane", CubeListBuilder.m_171558_().m_171514_(56, 36).m_171488_(-1.0F, -11.0F, 5.01F, 2.0F, 16.0F, 2.0F, deformation), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		body.m_171599_("tail", CubeListBuilder.m_171558_().m_171514_(42, 36).m_171488_(-1.5F, 0.0F, 0.0F, 3.0F, 14.0F, 4.0F, deformation), PartPose.m_171423_(0.0F, -5.0F, 2.0F, ((float) Math.PI / 6F), 0.0F, 0.0F));
		// Each builder serves two legs, one front and one hind; the left box starts at x -3 and
		// the right at x -1, both 4 wide.
		CubeListBuilder leftLeg = CubeListBuilder.m_171558_().m_171514_(48, 21).m_171480_().m_171488_(-3.0F, -1.01F, -1.0F, 4.0F, 11.0F, 4.0F, deformation);
		CubeListBuilder rightLeg = CubeListBuilder.m_171558_().m_171514_(48, 21).m_171488_(-1.0F, -1.01F, -1.0F, 4.0F, 11.0F, 4.0F, deformation);
		// Legs hang from main_body, not body, so a clip that turns body leaves the legs where they
		// are.
		mainBody.m_171599_("left_hind_leg", leftLeg, PartPose.m_171419_(4.0F, 14.0F, 7.0F));
		mainBody.m_171599_("right_hind_leg", rightLeg, PartPose.m_171419_(-4.0F, 14.0F, 7.0F));
		mainBody.m_171599_("left_front_leg", leftLeg, PartPose.m_171419_(4.0F, 14.0F, -12.0F));
		mainBody.m_171599_("right_front_leg", rightLeg, PartPose.m_171419_(-4.0F, 14.0F, -12.0F));
		return meshdefinition;
	}

	public static LayerDefinition createBodyLayer() {
		return LayerDefinition.m_171565_(createBodyMesh(new CubeDeformation(0.0F)), 64, 64);
	}

	@Override
	public ModelPart m_142109_() {
		return this.root;
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// The reset comes first; without it the clip offsets and head angles added below would
		// pile up from frame to frame.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		// limbSwingAmount picks the gait: above 0.6 is RUN, above 0.05 is WALK, anything else
		// IDLE, so 0.3 walks and exactly 0.05 stays idle.
		AnimationDefinition gait = limbSwingAmount > 0.6F ? BravirenHorseAnimation.RUN : limbSwingAmount > 0.05F ? BravirenHorseAnimation.WALK : BravirenHorseAnimation.IDLE;
		// One tick is 50 ms of the clip.
		KeyframeAnimations.m_232319_(this, gait, (long) (ageInTicks * 50.0F), 1.0F, this.cache);
		// Each plays from the tick its countdown began: 11 for the throw, 20 for standing.
		if (entity instanceof BravirenHorseEntity horse && horse.getThrowingTick() > 0) KeyframeAnimations.m_232319_(this, BravirenHorseAnimation.ANGRY1, (11 - horse.getThrowingTick()) * 50L, 1.0F, this.cache);
		else if (entity instanceof BravirenHorseEntity horse && horse.isStanding()) KeyframeAnimations.m_232319_(this, BravirenHorseAnimation.ANGRY2, (20 - horse.getStandTick()) * 50L, 1.0F, this.cache);
		// Look angles are added after the clips, so the head turns from whatever pose the clip
		// left; degrees become radians, so a yaw of 90 adds π/2.
		this.head.f_104204_ += netHeadYaw * ((float) Math.PI / 180F);
		this.head.f_104203_ += headPitch * ((float) Math.PI / 180F);
	}
}
