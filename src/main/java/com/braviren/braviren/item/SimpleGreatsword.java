/*
 * Two-handed greatsword built on ItemToolBaseTwoHandedSword with an inline Tier whose values are
 * all constants. It differs from SimpleHammer in only two places: m_6631_ is 8.0F here against
 * 6.5F there, and the second constructor float is -3.1F against -3.3F.
 */
package com.braviren.braviren.item;

import com.braviren.braviren.item.Tool.ItemToolBaseTwoHandedSword;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class SimpleGreatsword extends ItemToolBaseTwoHandedSword
{
    public SimpleGreatsword()
    {
        // The Tier's m_6609_ returns 32, which matches the m_41503_(32) on the properties. m_6282_
        // builds its Ingredient from ItemTags.f_13168_.
        super(new Tier() {
          @Override
          public int m_6609_()
          {
            return 32;
          }
  
          public float m_6624_()
          {
            return 2.0F;
          }
  
          @Override
          public float m_6631_()
          {
            return 8.0F;
          }
  
          public int m_6604_()
          {
            return 0;
          }
  
          public int m_6601_()
          {
            return 15;
          }
  
          public Ingredient m_6282_()
          {
            return Ingredient.m_204132_(ItemTags.f_13168_);
          }
        }, -1.0F, -3.1F, new Item.Properties().m_41503_(32));
    }
}
