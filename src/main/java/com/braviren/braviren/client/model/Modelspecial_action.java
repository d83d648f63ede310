package com.braviren.braviren.client.model;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.UseAnim;

/**
 * Humanoid model whose arms take the spear pose; its static helpers tell HumanoidModelMixin when an
 * arm is in that pose.
 */
public class Modelspecial_action<T extends LivingEntity> extends HumanoidModel<T> implements ArmedModel {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("braviren", "special_action"), "main");

	public Modelspecial_action(ModelPart root) {
		super(root);
	}

	public static LayerDefinition createBodyLayer() {
		return LayerDefinition.m_171565_(HumanoidModel.m_170681_(new CubeDeformation(0.0F), 0.0F), 64, 64);
	}

	/**
	 * True while the entity is using a spear-animated item held on the right side.
	 */
	public static boolean poseRightArm(HumanoidModel<?> model, LivingEntity entity) {
		return usingSpear(entity, HumanoidArm.RIGHT);
	}

	public static boolean poseLeftArm(HumanoidModel<?> model, LivingEntity entity) {
		return usingSpear(entity, HumanoidArm.LEFT);
	}

	private static boolean usingSpear(LivingEntity entity, HumanoidArm arm) {
		if (!entity.m_6117_() || entity.m_21211_().m_41780_() != UseAnim.SPEAR) {
			return false;
		}
		HumanoidArm usedArm = entity.m_7655_() == InteractionHand.MAIN_HAND ? entity.m_5737_() : entity.m_5737_().m_20828_();
		return usedArm == arm;
	}

	/**
	 * Moves to the arm's pivot and rotation only, as translateToHand did before young scaling.
	 */
	public void translateToHandOld(HumanoidArm arm, PoseStack poseStack) {
		this.m_102851_(arm).m_104299_(poseStack);
	}
}
