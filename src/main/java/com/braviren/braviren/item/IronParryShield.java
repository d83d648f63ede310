/*
 * Defines an iron parry shield item whose behaviour is all inherited from the parry-shield base
 * class; this subclass only fixes its properties and tuning values.
 */
package com.braviren.braviren.item;

import com.braviren.braviren.item.Tool.ItemToolBaseParryShield;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.crafting.Ingredient;

public class IronParryShield extends ItemToolBaseParryShield {

    public IronParryShield() {
        // The ingredient wraps one vanilla item constant; the other numbers are positional, so
        // their order must match the base constructor.
        super(new Item.Properties().m_41487_(1).m_41503_(750).m_41497_(Rarity.COMMON), 3F, 0.8F,14,Ingredient.m_43929_(Items.f_42416_), 40,3,1F,4F,0.5F);
    }
}
