/*
 * Extends the axe base with drill-specific enchanting rules and a tooltip line. Melee enchantments
 * are decided by the inherited isMeleeWeapon() check. Sweeping Edge is always accepted. Anything
 * else falls through to the parent's rules.
 */
package com.braviren.braviren.item.Tool;

import com.braviren.braviren.enchantment.Interface.MeleeEnchantment;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.DamageEnchantment;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.FireAspectEnchantment;
import net.minecraft.world.item.enchantment.KnockbackEnchantment;
import net.minecraft.world.item.enchantment.LootBonusEnchantment;
import net.minecraft.world.item.enchantment.SweepingEdgeEnchantment;
import net.minecraft.world.level.Level;

public class ItemToolBaseDrill extends ItemToolBaseAxe {
    public ItemToolBaseDrill(Tier tier, float damageIn, float attackSpeedIn, Item.Properties builderIn) {
        super(tier, damageIn, attackSpeedIn, builderIn);
    }

    /**
     * Checks run in order, so melee-type enchantments never reach the Sweeping Edge check or the
     * parent. Looting-style enchantments count as melee only when their category field is WEAPON.
     */
    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Melee-type enchantments are only allowed when the item counts as a melee weapon
        if (enchantment instanceof DamageEnchantment ||
                enchantment instanceof FireAspectEnchantment ||
                enchantment instanceof LootBonusEnchantment delt1 && delt1.f_44672_ == EnchantmentCategory.WEAPON ||
                enchantment instanceof KnockbackEnchantment ||
                enchantment instanceof MeleeEnchantment
        ) {
            return isMeleeWeapon();
        }
        // Sweeping Edge is accepted unconditionally, even when the melee branch would reject other
        // weapon enchantments.
        if (enchantment instanceof SweepingEdgeEnchantment) {
            return true;
        }
        return super.canApplyAtEnchantingTable(stack, enchantment);
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level worldIn, List<Component> textCom, TooltipFlag flagIn) {
        // The parent's lines are added first, so the yellow drill line appears after them.
        super.m_7373_(itemStack, worldIn, textCom, flagIn);
        textCom.add(Component.m_237115_("item.braviren.drill").m_130940_(ChatFormatting.YELLOW));
    }
}
