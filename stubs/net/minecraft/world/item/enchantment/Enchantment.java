// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public abstract class Enchantment {
    public EnchantmentCategory f_44672_; // category
    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) { f_44672_ = category; }
    public int m_6586_() { return 1; }
    public int m_6183_(int level) { return 1 + level * 10; }
    public int m_6175_(int level) { return m_6183_(level) + 5; }
    // isCompatibleWith: both sides must agree.
    public final boolean m_44695_(Enchantment other) { return m_5975_(other) && other.m_5975_(this); }
    protected boolean m_5975_(Enchantment other) { return this != other; }
    // canEnchant (anvil, commands): Forge routes it to the enchanting-table check.
    public boolean m_6081_(ItemStack stack) { return canApplyAtEnchantingTable(stack); }
    public boolean m_6591_() { return false; }
    public boolean m_6589_() { return false; }
    public boolean m_6594_() { return true; }
    // Forge: asks the item, whose default is the category.
    public boolean canApplyAtEnchantingTable(ItemStack stack) { return stack.m_41720_().canApplyAtEnchantingTable(stack, this); }

    public float m_7335_(int level, net.minecraft.world.entity.MobType type) { return 0.0F; }
    public enum Rarity { COMMON, UNCOMMON, RARE, VERY_RARE }
}
