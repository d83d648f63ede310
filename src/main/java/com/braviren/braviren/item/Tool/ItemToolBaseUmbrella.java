package com.braviren.braviren.item.Tool;

import net.minecraft.world.item.Item;

/**
 * Umbrella: held or worn on the head it keeps the sun off (MobSunMixin).
 */
public class ItemToolBaseUmbrella extends Item {
    public ItemToolBaseUmbrella(Item.Properties properties) {
        super(properties);
    }
}
