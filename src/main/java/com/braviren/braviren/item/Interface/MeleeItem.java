/*
 * Marks melee weapons; the defaults report melee as true and a swing count of 6.
 */
package com.braviren.braviren.item.Interface;

public interface MeleeItem {
	default boolean isMeleeWeapon() {
		return true;
	}
	
	default int swingTimes() {
		return 6;
	}
}
