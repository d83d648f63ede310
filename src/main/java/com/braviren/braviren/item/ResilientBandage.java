/*
 * Defines a stackable bandage on the bandage base class, overriding only the value reported by
 * getHealth.
 */
package com.braviren.braviren.item;

import com.braviren.braviren.item.Tool.ItemToolBaseBandage;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class ResilientBandage extends ItemToolBaseBandage {
    public ResilientBandage() {
        super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
    }

    /**
     * Returns a constant, so every instance reports 8F.
     */
    public float getHealth() {
        return 8F;
    }
}
