package com.braviren.braviren.entity.Interface;

import com.braviren.braviren.item.Interface.BravirenItemThrownJavelinUse;
import com.braviren.braviren.item.Interface.MeleeItem;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;

/**
 * Mob with its own inventory that swaps between melee, range and throw weapons; the static item-class tests.
 */
public interface InventoryEntity {
    static boolean isMeleeWeapon(ItemStack itemStack) {
        Item item = itemStack.m_41720_();
        return item instanceof MeleeItem meleeItem ? meleeItem.isMeleeWeapon() : item instanceof SwordItem || item instanceof AxeItem || item instanceof TridentItem;
    }

    static boolean isRangeJavelin(ItemStack itemStack) {
        Item item = itemStack.m_41720_();
        return item instanceof BravirenItemThrownJavelinUse javelin ? javelin.isBravirenThrownJavelin() && javelin.BravirenThrownJavelinCanRange() : item instanceof TridentItem;
    }
}
