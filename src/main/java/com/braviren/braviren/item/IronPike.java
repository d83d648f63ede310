/*
 * Declares an iron pike by giving the pike base class a fixed set of stats, sound events and
 * tuning values, adding no behaviour of its own.
 */
package com.braviren.braviren.item;

import com.braviren.braviren.init.BravirenSoundEvents;
import com.braviren.braviren.item.Tool.ItemToolBasePike;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tiers;

public class IronPike extends ItemToolBasePike{
    public IronPike() {
        // Uses the vanilla iron tier and the mod's spear sounds for attack, hit and wood hit; the
        // floats are positional, so reordering them silently changes the stats.
        super(Tiers.IRON, new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON),
                8, -3.3006992F, 1.43F,
                0.2F, 0.9F, 1.1F, 4F,
                BravirenSoundEvents.SPEAR_ATTACK,BravirenSoundEvents.SPEAR_HIT,BravirenSoundEvents.SPEAR_WOOD_HIT,
                3.5F,7.5F,3.5F,9.5F,0.25F,0.85F);
    }

}
