/*
 * Mesh and per-frame pose for the mod's summoned iron golem. createBodyLayer builds the part tree,
 * and the constructor looks parts up in the baked root by the same names, so both lists must
 * match. Each frame, m_6973_ aims the head from the view angles. It swings the legs and arms with
 * triangleWave over a 13-unit period, scaled by limbSwingAmount. Whenever the entity's flower tick
 * is positive, it switches the right arm to its offering pose, and getFlowerHoldingArm exposes
 * that same arm.
 */
package com.braviren.braviren.client.model;

import com.braviren.braviren.entity.MagicSummoned.IronGolem.BravirenIronGoelmEntity;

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

/**
 * The vanilla iron golem shape on a 128x128 texture. Legs and arms swing with a 13-tick triangle
 * wave; the right arm is lowered toward a villager while a flower is offered.
 */
public class Modeljerotes_iron_golem<T extends BravirenIronGoelmEntity> extends HierarchicalModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("braviren", "braviren_iron_golem"), "main");
	private final ModelPart root;
	private final ModelPart head;
	private final ModelPart rightArm;
	private final ModelPart leftArm;
	private final ModelPart rightLeg;
	private final ModelPart leftLeg;

	/**
	 * Children are fetched by name, so a name missing from createBodyLayer's tree fails here. The
	 * body part is built but not kept, because nothing animates it.
	 */
	public Modeljerotes_iron_golem(ModelPart root) {
		this.root = root;
		this.head = root.m_171324_("head");
		this.rightArm = root.m_171324_("right_arm");
		this.leftArm = root.m_171324_("left_arm");
		this.rightLeg = root.m_171324_("right_leg");
		this.leftLeg = root.m_171324_("left_leg");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -12.0F, -5.5F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.0F))
				.m_171514_(24, 0).m_171488_(-1.0F, -5.0F, -7.5F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -7.0F, -2.0F));
		partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 40).m_171488_(-9.0F, -2.0F, -6.0F, 18.0F, 12.0F, 11.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 70).m_171488_(-4.5F, 10.0F, -3.0F, 9.0F, 5.0F, 6.0F, new CubeDeformation(0.5F)), PartPose.m_171419_(0.0F, -7.0F, 0.0F));
		// Both arms pivot at y -7, the same point as the body, so the 30-pixel arms rotate about
		// shoulder height. Only the cubes are offset sideways, to x -13 and x 9.
		partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(60, 21).m_171488_(-13.0F, -2.5F, -3.0F, 4.0F, 30.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -7.0F, 0.0F));
		partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(60, 58).m_171488_(9.0F, -2.5F, -3.0F, 4.0F, 30.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -7.0F, 0.0F));
		partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(37, 0).m_171488_(-3.5F, -3.0F, -3.0F, 6.0F, 16.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-4.0F, 11.0F, 0.0F));
		partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(60, 0).m_171480_().m_171488_(-3.5F, -3.0F, -3.0F, 6.0F, 16.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(5.0F, 11.0F, 0.0F));
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	@Override
	public ModelPart m_142109_() {
		return this.root;
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
		this.head.f_104203_ = headPitch * ((float) Math.PI / 180F);
		// The legs swing against each other. At limbSwing 0 and amount 1, triangleWave gives 1, so
		// the right leg pitches -1.5 and the left 1.5. At limbSwing 6.5 the signs flip.
		this.rightLeg.f_104203_ = -1.5F * triangleWave(limbSwing, 13.0F) * limbSwingAmount;
		this.leftLeg.f_104203_ = 1.5F * triangleWave(limbSwing, 13.0F) * limbSwingAmount;
		this.rightLeg.f_104204_ = 0.0F;
		this.leftLeg.f_104204_ = 0.0F;
		int offerTick = entity.getOfferFlowerTick();
		// While offering, the walking swing is skipped and the left arm hangs at pitch 0. For
		// example, offer tick 35 gives triangleWave -1 and a right-arm pitch of -0.825; the arm
		// moves between -0.825 and -0.775.
		if (offerTick > 0) {
			// Lowered toward the villager, with a slow 70-tick wobble.
			this.rightArm.f_104203_ = -0.8F + 0.025F * triangleWave((float) offerTick, 70.0F);
			this.leftArm.f_104203_ = 0.0F;
		} else {
			// Each arm swings against the leg on its side, with a -0.2 offset. At limbSwing 0 and
			// amount 1, the right arm pitches 1.3 and the left -1.7. Both arms return to 0 when
			// limbSwingAmount is 0.
			this.rightArm.f_104203_ = (-0.2F + 1.5F * triangleWave(limbSwing, 13.0F)) * limbSwingAmount;
			this.leftArm.f_104203_ = (-0.2F - 1.5F * triangleWave(limbSwing, 13.0F)) * limbSwingAmount;
		}
	}

	/**
	 * In [-1, 1] with the given period: 1 at 0, -1 at half the period.
	 */
	private static float triangleWave(float x, float period) {
		// Traced with period 13: x 0 gives (6.5 - 3.25) / 3.25 = 1, x 3.25 gives 0, and x 6.5
		// gives -1. The pattern then repeats every 13.
		return (Math.abs(x % period - period * 0.5F) - period * 0.25F) / (period * 0.25F);
	}

	/**
	 * This is the same part that m_6973_ lowers during an offer, so anything positioned from it
	 * follows that pose.
	 */
	public ModelPart getFlowerHoldingArm() {
		return this.rightArm;
	}
}
