/*
 * Default stat hooks for beast armor: m_41368_, toughness and knockback resistance default to
 * zero, color defaults to white (0xffffff), and hasOverlay defaults to false.
 */
package com.braviren.braviren.item.Interface;

public interface ItemBeastArmor {
	default int m_41368_() {
		return 0;
	}
	
	default double getToughness() {
		return 0;
	}
	
	default double getKnockbackResistance() {
		return 0;
	}
	
	default int getColor() {
		return 0xffffff;
	}
	
	default boolean hasOverlay() {
		return false;
	}
	
}
