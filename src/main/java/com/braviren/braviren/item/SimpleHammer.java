/*
 * Hammer item on ItemToolBaseHammer, built with an anonymous Tier in which every value is a fixed
 * constant.
 */
package com.braviren.braviren.item;

import com.braviren.braviren.item.Tool.ItemToolBaseHammer;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class SimpleHammer extends ItemToolBaseHammer
{
    public SimpleHammer()
    {
        // Every Tier value matches SimpleGreatsword except m_6631_, which is 6.5F here. The base's
        // second float is -3.3F here against -3.1F there.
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
            return 6.5F;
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
            // This is the same tag, ItemTags.f_13168_, that SimpleJavelin accepts as repair
            // material in m_6832_.
            return Ingredient.m_204132_(ItemTags.f_13168_);
          }
        }, -1.0F, -3.3F, new Item.Properties().m_41503_(32));
    }
}
