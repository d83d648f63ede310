/*
 * Lets an implementing item report off-hand status per living entity; it defaults to false.
 */
package com.braviren.braviren.item.Interface;

import net.minecraft.world.entity.LivingEntity;

public interface CanBeOffHand {

	default boolean isOffHandItem(LivingEntity living) {
		return false;
	}
	
}
