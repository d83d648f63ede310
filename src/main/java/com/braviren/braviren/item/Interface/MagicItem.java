/*
 * Stack-aware contract for spell items. Implementers must report the spell level, the melee and
 * help flags, the spell distance, the main and added spell type lists, and how the item takes
 * damage. The defaults describe an item that has no spell and the "braviren_empty" id, with a
 * fixed subcategory 0 that cannot change, and a tooltip icon but no item icon.
 */
package com.braviren.braviren.item.Interface;

import com.braviren.braviren.spell.SpellTypeInterface;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public interface MagicItem {
	
	int getSpellLevelMagicItem(ItemStack stack);
	boolean isMeleeMagicItem(ItemStack stack);
	boolean isHelpMagicItem(ItemStack stack);
	void damageMagicItem(LivingEntity livingEntity,  ItemStack stack);
	float getSpellDistanceMagicItem(ItemStack stack);
	List<SpellTypeInterface> getMainSpellTypeMagicItem(ItemStack stack);
	List<SpellTypeInterface> getAddSpellTypeMagicItem(ItemStack stack);
	
	default boolean hasSpellMagicItem() {
		return false;
	}

	default String getSpellIdMagicItem(ItemStack stack) {
		return "braviren_empty";
	}
	
	default boolean canChangeSubcategoryMagicItem(ItemStack stack) {
		return false;
	}
	
	default int getSubcategoryMagicItem(ItemStack stack) {
		return 0;
	}
	
	/**
	 * The default ignores index and returns the same stack, which fits
	 * canChangeSubcategoryMagicItem returning false.
	 */
	default ItemStack setSubcategoryMagicItem(ItemStack stack, int index) {
		return stack;
	}
	
	default boolean showItemIcon() {
		return false;
	}
	
	default boolean showTooltipIcon() {
		return true;
	}

}
