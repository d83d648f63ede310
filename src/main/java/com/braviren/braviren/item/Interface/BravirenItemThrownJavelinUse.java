/*
 * Gives javelin items the hooks a mob needs to throw them: four flags that default to true, an
 * empty optional hook, and two abstract methods. BravirenThrownJavelin builds the projectile and
 * getJavelinSpeed gives its launch speed.
 */
package com.braviren.braviren.item.Interface;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;

/**
 * Item side of a mob throwing its javelin (UseThrownJavelinEntity).
 */
public interface BravirenItemThrownJavelinUse {
	default boolean isBravirenThrownJavelin() {
		return true;
	}

	default boolean BravirenThrownJavelinCanRange() {
		return true;
	}

	default boolean BravirenNormalThrownJavelin() {
		return true;
	}

	default boolean BravirenNormalThrownJavelinRush() {
		return true;
	}

	default void BravirenNotNormalThrownJavelinUse() {
	}

	Projectile BravirenThrownJavelin(LivingEntity livingEntity, ItemStack itemStack);

	float getJavelinSpeed();
}
