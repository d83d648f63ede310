package com.braviren.braviren.item;

import com.braviren.braviren.item.Interface.MagicItem;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Javelin bound to a spell: a MagicItem stacked onto it (ItemStackedEvent, SpellJavelinPacket) is
 * kept in its NBT with the spell id.
 */
public class AASpellJavelin extends Item {
    public static final String SPELL_ITEM_TAG = "SpellJavelinItem";
    public static final String SPELL_ID_TAG = "SpellJavelinId";

    public AASpellJavelin(Item.Properties properties) {
        super(properties.m_41487_(1));
    }

    public void setSpellJavelin(ItemStack javelin, ItemStack magicItem) {
        CompoundTag tag = javelin.m_41784_();
        tag.m_128365_(SPELL_ITEM_TAG, magicItem.m_41739_(new CompoundTag()));
        tag.m_128359_(SPELL_ID_TAG, ((MagicItem) magicItem.m_41720_()).getSpellIdMagicItem(magicItem));
    }

    public String getSpellIdMagicItem(ItemStack javelin) {
        CompoundTag tag = javelin.m_41783_();
        return tag != null && tag.m_128441_(SPELL_ID_TAG) ? tag.m_128461_(SPELL_ID_TAG) : "braviren_empty";
    }
}
