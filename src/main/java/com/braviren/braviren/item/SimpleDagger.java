/*
 * Builds a dagger from an anonymous Tier defined inline instead of a vanilla tier, then passes it
 * to the dagger base class with two fixed numeric modifiers and its own properties.
 */
package com.braviren.braviren.item;

import com.braviren.braviren.item.Tool.ItemToolBaseDagger;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class SimpleDagger extends ItemToolBaseDagger {
    public SimpleDagger() {
        // Each constructor call creates a new anonymous Tier, but because every method returns a
        // constant, all such tiers behave the same.
        super(new Tier() {
            @Override
            public int m_6609_() {
                // Returns 32, the same value passed to m_41503_ on the properties at the end of
                // the constructor.
                return 32;
            }

            @Override
            public float m_6624_() {
                return 2;
            }

            @Override
            public float m_6631_() {
                return 0;
            }

            @Override
            public int m_6604_() {
                return 0;
            }

            @Override
            public int m_6601_() {
                return 15;
            }

            @Override
            public Ingredient m_6282_() {
                // Accepts any item in the referenced vanilla item tag rather than one specific
                // item.
                return Ingredient.m_204132_(ItemTags.f_13168_);
            }

        }, 2, -1.8F, new Properties().m_41503_(32));
    }
}
