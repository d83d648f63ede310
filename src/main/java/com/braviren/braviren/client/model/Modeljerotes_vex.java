/*
 * Builds and animates a small flying humanoid model for BravirenVexEntity. createBodyLayer defines
 * the part tree on a 32x32 texture, and the constructor looks the same parts up by name. m_6973_
 * sets their angles each frame from the entity and the animation parameters. While the entity is
 * charging, setArmsCharging places the arms according to which hands hold items. m_6002_ applies
 * root, body and one arm to a PoseStack so a held item can be drawn at that hand.
 */
package com.braviren.braviren.client.model;

import com.braviren.braviren.entity.MagicSummoned.Vex.BravirenVexEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class Modeljerotes_vex extends HierarchicalModel<BravirenVexEntity> implements ArmedModel {


	/**
	 * Registered under "braviren_vex" with layer "main"; the renderer must bake this same location
	 * for the constructor to receive the tree from createBodyLayer.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("braviren", "braviren_vex"), "main");
	private final ModelPart root;
	private final ModelPart body;
	private final ModelPart rightArm;
	private final ModelPart leftArm;
	private final ModelPart rightWing;
	private final ModelPart leftWing;
	private final ModelPart head;

	/**
	 * The child names must match createBodyLayer: head and body hang off "root", and the arms and
	 * wings hang off "body". A part renamed or moved on only one side breaks this lookup.
	 */
	public Modeljerotes_vex(ModelPart root) {
		super(RenderType::m_110473_);

		this.root = root.m_171324_("root");
		this.body = this.root.m_171324_("body");
		this.rightArm = this.body.m_171324_("right_arm");
		this.leftArm = this.body.m_171324_("left_arm");
		this.rightWing = this.body.m_171324_("right_wing");
		this.leftWing = this.body.m_171324_("left_wing");
		this.head = this.root.m_171324_("head");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The root is lifted by -2.5 while head and body sit at 20 inside it, so both end up at
		// 17.5 in model space.
		PartDefinition root = partdefinition.m_171599_("root", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -2.5F, 0.0F));

		PartDefinition head = root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-2.5F, -5.0F, -2.5F, 5.0F, 5.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 20.0F, 0.0F));

		// Two overlapping boxes; the second is shrunk on each side by CubeDeformation(-0.2F), so
		// its faces sit just inside the first box.
		PartDefinition body = root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 10).m_171488_(-1.5F, 0.0F, -1.0F, 3.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(0, 16).m_171488_(-1.5F, 1.0F, -1.0F, 3.0F, 5.0F, 2.0F, new CubeDeformation(-0.2F)), PartPose.m_171419_(0.0F, 20.0F, 0.0F));

		PartDefinition right_arm = body.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(23, 0).m_171488_(-1.25F, -0.5F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171419_(-1.75F, 0.25F, 0.0F));

		PartDefinition left_arm = body.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(23, 6).m_171488_(-0.75F, -0.5F, -1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(-0.1F)), PartPose.m_171419_(1.75F, 0.25F, 0.0F));

		// The left wing reuses the right wing's texture area at (16,14), mirrored by m_171480_.
		// Its box has zero width, so it renders as a flat plane.
		PartDefinition left_wing = body.m_171599_("left_wing", CubeListBuilder.m_171558_().m_171514_(16, 14).m_171480_().m_171488_(0.0F, 0.0F, 0.0F, 0.0F, 5.0F, 8.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(0.5F, 1.0F, 1.0F));

		PartDefinition right_wing = body.m_171599_("right_wing", CubeListBuilder.m_171558_().m_171514_(16, 14).m_171488_(0.0F, 0.0F, 0.0F, 0.0F, 5.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-0.5F, 1.0F, 1.0F));
		return LayerDefinition.m_171565_(meshdefinition, 32, 32);
	}

	@Override
	public void m_6973_(BravirenVexEntity door, float p_102619_, float p_102620_, float p_102621_, float p_102622_, float p_102623_) {
		// Every part under root gets m_233569_ first, so the assignments below only overwrite the
		// fields they name. Arm fields that setArmsCharging leaves alone keep what this method
		// sets.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		// p_102622_ and p_102623_ arrive in degrees and are multiplied by π/180; for example, 90
		// becomes about 1.5708.
		this.head.f_104204_ = p_102622_ * ((float)Math.PI / 180F);
		this.head.f_104203_ = p_102623_ * ((float)Math.PI / 180F);
		// f1 is a small oscillation driven by p_102621_ and scaled by 0.1. It is added to the
		// arms' resting angle so they sway, and the left arm gets the negated value to mirror the
		// right.
		float f1 = Mth.m_14089_(p_102621_ * 5.5F * ((float)Math.PI / 180F)) * 0.1F;
		this.rightArm.f_104205_ = 0.62831855F + f1;
		this.leftArm.f_104205_ = -(0.62831855F + f1);
		// Charging straightens the body tilt to 0 and hands the arms to setArmsCharging; otherwise
		// the body keeps a slight tilt of 0.15707964.
		if (door.isCharging()){
			this.body.f_104203_ = 0.0F;
			this.setArmsCharging(door.m_21205_(), door.m_21206_(), f1);
		} else {
			this.body.f_104203_ = 0.15707964F;
		}

		// The left wing swings around 1.0995574 with an amplitude of 16.2 degrees in radians
		// (about 0.283). The right wing copies this value negated, so the pair flaps
		// symmetrically.
		this.leftWing.f_104204_ = 1.0995574F + Mth.m_14089_(p_102621_ * 45.836624F * ((float)Math.PI / 180F)) * ((float)Math.PI / 180F) * 16.2F;
		this.rightWing.f_104204_ = -this.leftWing.f_104204_;
		this.leftWing.f_104203_ = 0.47123888F;
		this.leftWing.f_104205_ = -0.47123888F;
		this.rightWing.f_104203_ = 0.47123888F;
		this.rightWing.f_104205_ = 0.47123888F;
	}

	private void setArmsCharging(ItemStack p_171595_, ItemStack p_171596_, float p_171597_) {
		// With both hands empty, both arms take one mirrored pose. Otherwise only an arm whose
		// hand holds an item is moved, and an arm with an empty hand keeps the sway angle set in
		// m_6973_.
		if (p_171595_.m_41619_() && p_171596_.m_41619_()) {
			this.rightArm.f_104203_ = -1.2217305F;
			this.rightArm.f_104204_ = ((float)Math.PI / 12F);
			this.rightArm.f_104205_ = -0.47123888F - p_171597_;
			this.leftArm.f_104203_ = -1.2217305F;
			this.leftArm.f_104204_ = -((float)Math.PI / 12F);
			this.leftArm.f_104205_ = 0.47123888F + p_171597_;
		} else {
			if (!p_171595_.m_41619_()) {
				this.rightArm.f_104203_ = 3.6651914F;
				this.rightArm.f_104204_ = ((float)Math.PI / 12F);
				this.rightArm.f_104205_ = -0.47123888F - p_171597_;
			}

			if (!p_171596_.m_41619_()) {
				this.leftArm.f_104203_ = 3.6651914F;
				this.leftArm.f_104204_ = -((float)Math.PI / 12F);
				this.leftArm.f_104205_ = 0.47123888F + p_171597_;
			}

		}
	}

	@Override
	public ModelPart m_142109_() {
		return this.root;
	}

		@Override
		public void m_6002_(HumanoidArm p_103456_, PoseStack p_103457_) {
			boolean flag = p_103456_ == HumanoidArm.RIGHT;
			ModelPart modelpart = flag ? this.rightArm : this.leftArm;
			// Transforms go parent first (root, body, then the arm) so the stack ends in the arm's
			// space; another order would place the item wrongly.
			this.root.m_104299_(p_103457_);
			this.body.m_104299_(p_103457_);
			modelpart.m_104299_(p_103457_);
			// Because the scale comes before offsetStackPosition, the offsets below are also
			// shrunk by 0.55.
			p_103457_.m_85841_(0.55F, 0.55F, 0.55F);
			this.offsetStackPosition(p_103457_, flag);
		}

		private void offsetStackPosition(PoseStack p_103461_, boolean p_103462_) {
			if (p_103462_) {
				// Only the x offset flips sign, so the right and left hands mirror each other; y
				// and z are the same for both.
				p_103461_.m_85837_(0.046875D, -0.15625D, 0.078125D);
			} else {
				p_103461_.m_85837_(-0.046875D, -0.15625D, 0.078125D);
			}

		}
}
