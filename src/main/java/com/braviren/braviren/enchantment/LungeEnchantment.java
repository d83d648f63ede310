/*
 * Uncommon enchantment in the SPEAR_ABOUT category with a maximum level of 3. The enchanting table
 * accepts it only on throwing spears, spear-base items and pikes.
 */
package com.braviren.braviren.enchantment;

import com.braviren.braviren.init.BravirenEnchantments;
import com.braviren.braviren.item.Interface.ItemToolBaseThrowingSpear;
import com.braviren.braviren.item.Tool.ItemToolBasePike;
import com.braviren.braviren.item.Tool.ItemToolBaseSpearBase;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

public class LungeEnchantment extends Enchantment {

    public LungeEnchantment(EquipmentSlot... p_44647_) {
        super(Rarity.UNCOMMON, BravirenEnchantments.SPEAR_ABOUT, p_44647_);
    }

    public int m_6586_() {
        return 3;
    }

    /**
     * The minimum cost grows by 8 per level, giving 5, 13 and 21 for levels 1 to 3.
     */
    public int m_6183_(int p_44679_) {
        return 5 + (p_44679_ - 1) * 8;
    }

    /**
     * The maximum cost is always 20 above the minimum, giving 25, 33 and 41.
     */
    public int m_6175_(int p_44691_) {
        return 25 + (p_44691_ - 1) * 8;
    }

    /**
     * No parent call is made here, so enchanting-table eligibility rests only on these three item
     * types and not on the category.
     */
    public boolean canApplyAtEnchantingTable(ItemStack itemstack) {
        if (itemstack.m_41720_() instanceof ItemToolBaseThrowingSpear) {
            return true;
        }
        return itemstack.m_41720_() instanceof ItemToolBaseSpearBase || itemstack.m_41720_() instanceof ItemToolBasePike;
    }
}
