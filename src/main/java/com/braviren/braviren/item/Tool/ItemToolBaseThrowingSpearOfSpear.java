/*
 * Gives a spear item the throwing-spear interface and passes every reach, sound, cooldown and
 * condition setting straight to ItemToolBaseSpear. In m_7203_, when pPlayer.m_6144_() is true and
 * getOtherMode() returns an item, the held stack is swapped for a new stack of that item carrying
 * the old tag and m_41773_ value, and both items get m_41524_ with 20; otherwise the superclass
 * handles the use. The tooltip override puts a yellow throwing-spear line before the superclass's
 * lines.
 */
package com.braviren.braviren.item.Tool;

import com.braviren.braviren.item.Interface.ItemToolBaseThrowingSpear;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ItemToolBaseThrowingSpearOfSpear extends ItemToolBaseSpear implements ItemToolBaseThrowingSpear
{
    public ItemToolBaseThrowingSpearOfSpear(Tier pTier, Properties pProperties, float pAttackDamage, float pAttackSpeed, float pSwingAnimationTimes, float hitboxMargin, int contactCooldownTicks, int delayTicks, Optional<ItemToolBaseSpearBase.Condition> dismountConditions, Optional<ItemToolBaseSpearBase.Condition> knockbackConditions, Optional<ItemToolBaseSpearBase.Condition> damageConditions, float forwardMovement, float damageMultiplier, SoundEvent attackSoundFirst, SoundEvent hitSoundFirst, SoundEvent attackSoundThird, SoundEvent hitSoundThird, float minRange, float maxRange, float minCreativeRange, float maxCreativeRange, float mobReachOffset, float mobReachFactor, boolean alwaysDealsKnockback, boolean dismounts)
    {
        // Unlike the shorter constructor, this one calls m_41499_ on pProperties with the tier's
        // m_6609_ value, so the properties carry a tier-derived setting before the superclass sees
        // them; all other arguments pass through unchanged.
        super(pTier, pProperties.m_41499_(pTier.m_6609_()), pAttackDamage, pAttackSpeed, pSwingAnimationTimes, hitboxMargin, contactCooldownTicks, delayTicks, dismountConditions, knockbackConditions, damageConditions, forwardMovement, damageMultiplier, attackSoundFirst, hitSoundFirst, attackSoundThird, hitSoundThird, minRange, maxRange, minCreativeRange, maxCreativeRange, mobReachOffset, mobReachFactor, alwaysDealsKnockback, dismounts);
    }

    public ItemToolBaseThrowingSpearOfSpear(Tier pTier, Properties pProperties, float pAttackDamage, float pAttackSpeed, float pSwingAnimationTimes, float forwardMovement, float damageMultiplier, float minReach, float maxReach, float minCreativeReach, float maxCreativeReach, boolean wooden)
    {
        // Passes pProperties unmodified; the wooden flag and the four reach values are handled
        // entirely by the superclass.
        super(pTier, pProperties, pAttackDamage, pAttackSpeed, pSwingAnimationTimes, forwardMovement, damageMultiplier, minReach, maxReach, minCreativeReach, maxCreativeReach, wooden);
    }

    public Item getOtherMode()
    {
        // Null here means the swap in m_7203_ is skipped, so every use reaches ItemToolBaseSpear.
        return null;
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand)
    {
        ItemStack mainItemStack = pPlayer.m_21120_(pHand);

        if (pPlayer.m_6144_() && getOtherMode() != null)
        {
            ItemStack toolItemStack = new ItemStack(getOtherMode());
            // The new stack gets the held stack's m_41784_ tag through both deserializeNBT and
            // m_41751_, then its m_41773_ value.
            toolItemStack.deserializeNBT(mainItemStack.m_41784_());
            toolItemStack.m_41751_(mainItemStack.m_41784_());
            toolItemStack.m_41721_(mainItemStack.m_41773_());
            pPlayer.m_21008_(pHand, toolItemStack);
            // Applied after the swap to the old item and to the new one, each with the value 20.
            pPlayer.m_36335_().m_41524_(mainItemStack.m_41720_(), 20);
            pPlayer.m_36335_().m_41524_(toolItemStack.m_41720_(), 20);
            // Returns the original stack in an m_19090_ holder, though the hand now holds
            // toolItemStack.
            return InteractionResultHolder.m_19090_(mainItemStack);
        }

        return super.m_7203_(pLevel, pPlayer, pHand);
    }

    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced)
    {
        // Added before the super call, so this yellow line precedes the superclass's tooltip
        // lines.
        pTooltipComponents.add(Component.m_237115_("item.braviren.throwing_spear").m_130940_(ChatFormatting.YELLOW));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }
}
