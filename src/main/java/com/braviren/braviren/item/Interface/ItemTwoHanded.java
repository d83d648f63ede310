/*
 * Two-handed items must supply a block reduction value, and canBlock defaults to true.
 */
package com.braviren.braviren.item.Interface;

public interface ItemTwoHanded {
	int getBlockReduction();
	default boolean canBlock() {
		return true;
	}
}
