// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;

// Looting (WEAPON), Fortune (DIGGER), Luck of the Sea.
public class LootBonusEnchantment extends Enchantment {
    protected LootBonusEnchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot... slots) { super(rarity, category, slots); }
    public int m_6586_() { return 3; }
}
