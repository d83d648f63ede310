package com.braviren.braviren.item.Interface;

/**
 * Marker for items with special effects.
 */
public interface ItemSpecialEffect {
}
