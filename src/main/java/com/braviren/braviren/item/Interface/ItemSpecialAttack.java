package com.braviren.braviren.item.Interface;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

/**
 * Item with a special attack: done on the server, predicted on the client.
 */
public interface ItemSpecialAttack {
	void bravirenSpecialAttack(LivingEntity livingEntity, EquipmentSlot equipmentSlot);

	void bravirenSpecialAttackClient(LivingEntity livingEntity);
}
