/*
 * Axe that adds only the MeleeItem and ItemSpecialEffect markers; tier, damage, speed and
 * properties pass straight to AxeItem.
 */
package com.braviren.braviren.item.Tool;

import com.braviren.braviren.item.Interface.ItemSpecialEffect;
import com.braviren.braviren.item.Interface.MeleeItem;

import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;

/**
 * Axe base of the chainsaw and the drill.
 */
public class ItemToolBaseAxe extends AxeItem implements MeleeItem, ItemSpecialEffect {
    public ItemToolBaseAxe(Tier tier, float damage, float speed, Item.Properties properties) {
        super(tier, damage, speed, properties);
    }
}
