// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;

// Sharpness, Smite, Bane of Arthropods: they exclude each other.
public class DamageEnchantment extends Enchantment {
    public DamageEnchantment(Rarity rarity, int type, EquipmentSlot... slots) { super(rarity, EnchantmentCategory.WEAPON, slots); }
    protected boolean m_5975_(Enchantment other) { return !(other instanceof DamageEnchantment); }
}
