/*
 * Pose for the mod's zombie on the vanilla humanoid model and its standard 64x64 mesh. m_6973_
 * lets the parent set the whole humanoid pose, then overwrites both arms. Each arm gets a forward
 * pitch chosen by aggression, shaped by the attack progress in f_102608_, plus an idle sway driven
 * by ageInTicks.
 */
package com.braviren.braviren.client.model;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;

/**
 * Humanoid zombie: both arms held forward, raised higher while aggressive, with a slow idle bob.
 */
public class Modeljerotes_zombie<T extends Mob> extends HumanoidModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("braviren", "braviren_zombie"), "main");

	public Modeljerotes_zombie(ModelPart root) {
		super(root);
	}

	public static LayerDefinition createBodyLayer() {
		return LayerDefinition.m_171565_(HumanoidModel.m_170681_(new CubeDeformation(0.0F), 0.0F), 64, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// This call must come first, because the arm values below replace or add to what it sets.
		super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		float swing = Mth.m_14031_(this.f_102608_ * (float) Math.PI);
		float swing2 = Mth.m_14031_((1.0F - (1.0F - this.f_102608_) * (1.0F - this.f_102608_)) * (float) Math.PI);
		// Roll is zeroed so the bob added further down starts from a fixed value.
		this.f_102811_.f_104205_ = 0.0F;
		this.f_102812_.f_104205_ = 0.0F;
		this.f_102811_.f_104204_ = -(0.1F - swing * 0.6F);
		this.f_102812_.f_104204_ = 0.1F - swing * 0.6F;
		// The raise is -pi/1.5 (about -2.09) when aggressive and -pi/2.25 (about -1.40) otherwise.
		// With f_102608_ at 0, both swing terms are 0 and the arms rest at this pitch. At 0.5,
		// swing is 1 and swing2 is about 0.71, which adds about 0.92.
		float raise = -(float) Math.PI / (entity.m_5912_() ? 1.5F : 2.25F);
		this.f_102811_.f_104203_ = raise + swing * 1.2F - swing2 * 0.4F;
		this.f_102812_.f_104203_ = raise + swing * 1.2F - swing2 * 0.4F;
		// Idle bob: the arms sway ±0.05 on Z and X.
		float bobZ = Mth.m_14089_(ageInTicks * 0.09F) * 0.05F + 0.05F;
		float bobX = Mth.m_14031_(ageInTicks * 0.067F) * 0.05F;
		this.f_102811_.f_104205_ += bobZ;
		this.f_102812_.f_104205_ -= bobZ;
		this.f_102811_.f_104203_ += bobX;
		this.f_102812_.f_104203_ -= bobX;
	}
}
