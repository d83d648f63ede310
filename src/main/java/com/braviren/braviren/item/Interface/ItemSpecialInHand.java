/*
 * Client-side render hook for items held in a given arm. It receives the parent entity model, the
 * holder, the stack, the display context, the pose stack, the buffer source and the packed light,
 * so the item can draw itself in hand.
 */
package com.braviren.braviren.item.Interface;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public interface ItemSpecialInHand {
	void specialInHandLayer(EntityModel<?> contextModel, LivingEntity pLivingEntity, ItemStack pItemStack, ItemDisplayContext transformType, 
			HumanoidArm arm,
			PoseStack poseStack, MultiBufferSource bufferSource, int pPackedLight);
}
