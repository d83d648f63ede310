/*
 * Heals the user when a timed use finishes. m_7203_ starts use only while health is below maximum.
 * m_5922_ then heals by getHealth() when not on the client (f_46443_ false), and takes one item
 * unless the user is a creative player.
 */
package com.braviren.braviren.item.Tool;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * Bandage: used for 20 ticks while hurt, then heals getHealth() and is used up.
 */
public class ItemToolBaseBandage extends Item {
    public ItemToolBaseBandage(Item.Properties properties) {
        super(properties);
    }

    /**
     * Returns 0 here, so this class heals nothing by itself; any healing comes from an override.
     */
    public float getHealth() {
        return 0F;
    }

    @Override
    public UseAnim m_6164_(ItemStack itemStack) {
        return UseAnim.BOW;
    }

    @Override
    public int m_8105_(ItemStack itemStack) {
        return 20;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // At full health use is refused, so no bandage is consumed; health equal to the maximum
        // counts as full.
        if (player.m_21223_() >= player.m_21233_()) {
            return InteractionResultHolder.m_19100_(itemstack);
        }
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(itemstack);
    }

    @Override
    public ItemStack m_5922_(ItemStack itemStack, Level level, LivingEntity livingEntity) {
        if (!level.f_46443_) {
            livingEntity.m_5634_(getHealth());
        }
        // Any non-player user also loses one item; only a creative player keeps the stack.
        if (!(livingEntity instanceof Player player && player.m_7500_())) {
            itemStack.m_41774_(1);
        }
        return itemStack;
    }
}
