package com.braviren.braviren.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SafeEnchantmentMenu extends EnchantmentMenu {

    public SafeEnchantmentMenu(int id, Player player) {
        // The base class works out the offers, enchants and hands the item and lapis back on close
        // only through its level access, so the table stands where the player does. removed hands
        // back whatever is still left in the slots.
        super(id, player.m_150109_(), ContainerLevelAccess.m_39289_(player.m_9236_(), player.m_20183_()));
    }

    // There is no table block at the player's feet, so the base class's check would close the menu.
    @Override
    public boolean m_6875_(Player player) {
        return true;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);

        // 把两个槽里的物品还给玩家，或掉在玩家身边
        for (int i = 0; i < 2; i++) {
            Slot slot = this.f_38839_.get(i);
            ItemStack stack = slot.m_7993_();

            if (!stack.m_41619_()) {
                // 先尝试放回玩家背包
                if (!player.m_150109_().m_36054_(stack)) {
                    // 背包满就扔在玩家脚下
                    player.m_36176_(stack, false);
                }
                // 清空槽位，防止二次掉落
                slot.m_5852_(ItemStack.f_41583_);
            }
        }
    }

}
