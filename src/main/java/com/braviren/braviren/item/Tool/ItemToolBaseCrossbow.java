package com.braviren.braviren.item.Tool;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;

/**
 * Mod crossbow; mobs read its shooting power through m_40945_.
 */
public class ItemToolBaseCrossbow extends CrossbowItem {
    public ItemToolBaseCrossbow(Properties properties) {
        super(properties);
    }

    /**
     * 1.6 with a firework loaded, else 3.15, as the vanilla crossbow.
     */
    public float m_40945_(ItemStack itemStack) {
        CompoundTag tag = itemStack.m_41783_();
        ListTag list = tag == null ? new ListTag() : tag.m_128437_("ChargedProjectiles", 10);
        for (int i = 0; i < list.size(); i++) {
            if ("minecraft:firework_rocket".equals(list.m_128728_(i).m_128461_("id"))) {
                return 1.6F;
            }
        }
        return 3.15F;
    }
}
