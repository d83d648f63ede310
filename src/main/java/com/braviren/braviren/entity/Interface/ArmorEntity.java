package com.braviren.braviren.entity.Interface;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/**
 * Mob with a saddle slot (0), an armour slot (1) and an optional chest, shown by SuchInventoryMenu.
 */
public interface ArmorEntity {
    Container inventory();

    int getInventorySize();

    boolean hasChest();

    boolean canWearArmor();

    boolean isArmor(ItemStack stack);

    boolean isSaddle(ItemStack stack);

    /**
     * True once the mob has replaced the container the menu was opened on.
     */
    default boolean hasInventoryChanged(Container container) {
        return container != inventory();
    }
}
