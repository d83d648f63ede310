/*
 * Requires a throwing spear item to name a counterpart Item through getOtherMode.
 */
package com.braviren.braviren.item.Interface;

import net.minecraft.world.item.Item;

public interface ItemToolBaseThrowingSpear {
	Item getOtherMode();
}
