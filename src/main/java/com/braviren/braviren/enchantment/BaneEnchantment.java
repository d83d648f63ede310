/*
 * Common enchantment in the WEAPON category, with a maximum level of 5 and the MeleeEnchantment
 * marker. Besides the usual weapons, it is also allowed on axes, spear-base items and throwing
 * spears. It cannot be combined with itself or with any DamageEnchantment. m_6591_ returns true
 * while m_6594_ returns false.
 */
package com.braviren.braviren.enchantment;

import com.braviren.braviren.enchantment.Interface.MeleeEnchantment;
import com.braviren.braviren.item.Interface.ItemToolBaseThrowingSpear;
import com.braviren.braviren.item.Tool.ItemToolBaseSpearBase;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.DamageEnchantment;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class BaneEnchantment extends Enchantment implements MeleeEnchantment{
    public BaneEnchantment(EquipmentSlot... p_44647_) {
        super(Rarity.COMMON, EnchantmentCategory.WEAPON, p_44647_);
    }

    public int m_6586_() {
        return 5;
    }

    protected boolean m_5975_(Enchantment p_44677_) {
        // Any DamageEnchantment subclass is rejected, so this enchantment cannot sit on an item
        // alongside one.
        return this != p_44677_ && !(p_44677_ instanceof DamageEnchantment);
    }

    /**
     * The three item types are accepted outright; anything else falls back to the parent check for
     * the WEAPON category.
     */
    public boolean m_6081_(ItemStack p_44692_) {
        if (p_44692_.m_41720_() instanceof AxeItem) {
            return true;
        }
        if (p_44692_.m_41720_() instanceof ItemToolBaseSpearBase) {
            return true;
        }
        if (p_44692_.m_41720_() instanceof ItemToolBaseThrowingSpear) {
            return true;
        }
        return super.m_6081_(p_44692_);
    }

    @Override
    public boolean m_6591_() {
        return true;
    }

    public boolean m_6594_() {
        return false;
    }
}
