package com.braviren.braviren.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SafeEnchantmentMenu extends EnchantmentMenu {

    public SafeEnchantmentMenu(int id, Player player) {
        // ContainerLevelAccess.NULL gives no table position, so the base class's own return of the
        // item and lapis on close does nothing. removed handles it instead.
        super(id, player.getInventory(), ContainerLevelAccess.NULL);
    }

    @Override
    public void removed(Player player) {
        super.removed(player);

        // 把两个槽里的物品还给玩家，或掉在玩家身边
        for (int i = 0; i < 2; i++) {
            Slot slot = this.slots.get(i);
            ItemStack stack = slot.getItem();

            if (!stack.isEmpty()) {
                // 先尝试放回玩家背包
                if (!player.getInventory().add(stack)) {
                    // 背包满就扔在玩家脚下
                    player.drop(stack, false);
                }
                // 清空槽位，防止二次掉落
                slot.set(ItemStack.EMPTY);
            }
        }
    }

}
