/*
 * A greatsword whose damage and speed feed the sword base, whose swing type is read back from the
 * stack's tag, and whose use action raises a long block pose that is refused while the off hand
 * holds something.
 */
package com.braviren.braviren.item.Tool;

import com.braviren.braviren.item.Interface.ItemTwoHanded;
import com.braviren.braviren.item.Interface.MeleeItem;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * Greatsword base: a two-handed sword that blocks while the off hand is empty. The swing type is
 * kept in the stack NBT under "AttackType" (0 = none chosen).
 */
public class ItemToolBaseTwoHandedSword extends SwordItem implements ItemTwoHanded, MeleeItem {
    public ItemToolBaseTwoHandedSword(Tier tier, float damage, float speed, Item.Properties properties) {
        // The int cast truncates, so a damage of 7.9 reaches the sword base as 7.
        super(tier, (int) damage, speed, properties);
    }

    public int getAttackType(ItemStack itemStack) {
        CompoundTag tag = itemStack.m_41783_();
        // A stack with no tag yet reads as 0, so no tag has to be created just to ask.
        return tag == null ? 0 : tag.m_128451_("AttackType");
    }

    @Override
    public int getBlockReduction() {
        return 50;
    }

    @Override
    public UseAnim m_6164_(ItemStack itemStack) {
        return UseAnim.BLOCK;
    }

    @Override
    public int m_8105_(ItemStack itemStack) {
        // 72000 ticks is one hour at 20 ticks a second.
        return 72000;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // Anything in the off hand fails the use and returns the stack unchanged, so blocking
        // needs that hand empty.
        if (!player.m_21206_().m_41619_()) {
            return InteractionResultHolder.m_19100_(itemstack);
        }
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(itemstack);
    }
}
