package com.braviren.braviren.enchantment.Interface;

// Marks melee-only enchantments: melee tools accept them at the enchanting table.
public interface MeleeEnchantment {
}
