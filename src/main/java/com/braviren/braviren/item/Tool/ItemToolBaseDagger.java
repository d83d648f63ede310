/*
 * Sword carrying the MeleeItem marker; its int damage and float speed pass straight to SwordItem.
 */
package com.braviren.braviren.item.Tool;

import com.braviren.braviren.item.Interface.MeleeItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

/**
 * Dagger base: a sword of its own tier.
 */
public class ItemToolBaseDagger extends SwordItem implements MeleeItem {
    public ItemToolBaseDagger(Tier tier, int damage, float speed, Item.Properties properties) {
        super(tier, damage, speed, properties);
    }
}
