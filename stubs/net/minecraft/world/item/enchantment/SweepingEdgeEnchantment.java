// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;

public class SweepingEdgeEnchantment extends Enchantment {
    public SweepingEdgeEnchantment(Rarity rarity, EquipmentSlot... slots) { super(rarity, EnchantmentCategory.WEAPON, slots); }
    public int m_6586_() { return 3; }
}
