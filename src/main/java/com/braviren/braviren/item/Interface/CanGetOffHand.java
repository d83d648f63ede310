/*
 * Lets an implementing item answer a per-entity off-hand query; it returns false unless
 * overridden.
 */
package com.braviren.braviren.item.Interface;

import net.minecraft.world.entity.LivingEntity;

public interface CanGetOffHand {

	default boolean getOffHandItem(LivingEntity living) {
		return false;
	}
	
}
