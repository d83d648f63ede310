/*
 * Hook that lets an item decide, per entity and stack, whether it counts as ranged; it defaults to
 * true.
 */
package com.braviren.braviren.item.Interface;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public interface ItemOtherRange {

	default boolean isRange(LivingEntity living, ItemStack itemStack) {
		return true;
	}
	
}
