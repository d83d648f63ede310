/*
 * Gives a javelin item the throwing-spear interface and overrides two inherited behaviours. In
 * m_7203_, when pPlayer.m_6144_() is true and getOtherMode() is non-null, the held stack is
 * replaced by a new stack of that item, which keeps the held stack's tag and m_41773_ value; every
 * other use goes to the superclass. The tooltip override adds a yellow throwing-spear line before
 * the superclass's lines.
 */
package com.braviren.braviren.item.Tool;

import com.braviren.braviren.item.Interface.ItemToolBaseThrowingSpear;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ItemToolBaseThrowingSpearOfJavelin extends ItemToolBaseJavelin implements ItemToolBaseThrowingSpear
{
    public ItemToolBaseThrowingSpearOfJavelin(Properties pProperties, float attackDamage, float attackSpeed, float durability)
    {
        super(pProperties, attackDamage, attackSpeed, durability);
    }

    public ItemToolBaseThrowingSpearOfJavelin(Properties pProperties, float attackDamage, float attackSpeed)
    {
        super(pProperties, attackDamage, attackSpeed);
    }

    /**
     * Returns null, so the swap branch in m_7203_ is never taken for this class and every use
     * falls through to ItemToolBaseJavelin.
     */
    public Item getOtherMode()
    {
        return null;
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand)
    {
        ItemStack mainItemStack = pPlayer.m_21120_(pHand);

        if (pPlayer.m_6144_() && getOtherMode() != null)
        {
            ItemStack toolItemStack = new ItemStack(getOtherMode());
            // The held stack's m_41784_ tag is applied to the new stack twice, through
            // deserializeNBT and then m_41751_, before its m_41773_ value is copied.
            toolItemStack.deserializeNBT(mainItemStack.m_41784_());
            toolItemStack.m_41751_(mainItemStack.m_41784_());
            toolItemStack.m_41721_(mainItemStack.m_41773_());
            pPlayer.m_21008_(pHand, toolItemStack);
            pPlayer.m_36335_().m_41524_(mainItemStack.m_41720_(), 20);
            pPlayer.m_36335_().m_41524_(toolItemStack.m_41720_(), 20);
            // Wraps the original stack, although m_21008_ has already put toolItemStack into the
            // hand.
            return InteractionResultHolder.m_19090_(mainItemStack);
        }

        return super.m_7203_(pLevel, pPlayer, pHand);
    }

    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced)
    {
        // Added before the super call, so this line comes ahead of the superclass's tooltip lines.
        pTooltipComponents.add(Component.m_237115_("item.braviren.throwing_spear").m_130940_(ChatFormatting.YELLOW));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }
}
