package com.braviren.braviren.entity.Interface;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * A spell that can disintegrate what it kills; says whether an item of the target goes with it.
 */
public interface DisintegrateLikeEntity {
    boolean shouldDisintegrate(LivingEntity livingEntity, ItemStack itemStack);
}
