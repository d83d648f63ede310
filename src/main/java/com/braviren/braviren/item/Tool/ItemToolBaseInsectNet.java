/*
 * Defines an untiered insect net that acts as a held tool rather than a melee weapon. Main-hand
 * attribute modifiers are built once from the caller's atk and speed, hits and block breaks each
 * wear the stack by two points, and m_7203_ starts a held use shown with the BRUSH animation. That
 * use is gated on remaining durability and, for enchanted nets, on m_20070_. The enchantment rules
 * mirror the hammer's, but isMeleeWeapon returns false, so the melee enchantment group is
 * rejected.
 */
package com.braviren.braviren.item.Tool;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.braviren.braviren.enchantment.Interface.MeleeEnchantment;
import com.braviren.braviren.item.Interface.ItemSpecialEffect;
import com.braviren.braviren.item.Interface.ItemTwoHanded;
import com.braviren.braviren.item.Interface.MeleeItem;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.Vanishable;
import net.minecraft.world.item.enchantment.DamageEnchantment;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.FireAspectEnchantment;
import net.minecraft.world.item.enchantment.KnockbackEnchantment;
import net.minecraft.world.item.enchantment.LootBonusEnchantment;
import net.minecraft.world.item.enchantment.SweepingEdgeEnchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ItemToolBaseInsectNet extends Item implements MeleeItem, ItemSpecialEffect, Vanishable {
    /**
     * Built in the constructor and returned by every main-hand call to m_7167_.
     */
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    public ItemToolBaseInsectNet(Item.Properties prop, float atk, float speed) {
        super(prop);

        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // Stores atk - 1, so the value passed in is reduced by one before being added; atk 3 gives
        // a modifier of 2.
        builder.put(
                Attributes.f_22281_,
                new AttributeModifier(f_41374_, "Tool modifier", atk - 1, AttributeModifier.Operation.ADDITION)
        );
        // Stores speed - 4; for example speed 1.6 gives a modifier of -2.4.
        builder.put(
                Attributes.f_22283_,
                new AttributeModifier(f_41375_, "Tool modifier", speed - 4, AttributeModifier.Operation.ADDITION)
        );
        defaultModifiers = builder.build();
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Because isMeleeWeapon is overridden to return false, this whole group is refused for the
        // net; sweeping edge still depends on ItemTwoHanded.
        if (enchantment instanceof DamageEnchantment || enchantment instanceof FireAspectEnchantment
                || (enchantment instanceof LootBonusEnchantment lootBonusEnchantment
                && lootBonusEnchantment.f_44672_ == EnchantmentCategory.WEAPON)
                || enchantment instanceof KnockbackEnchantment || enchantment instanceof MeleeEnchantment) {
            return isMeleeWeapon();
        } else if (enchantment instanceof SweepingEdgeEnchantment) {
            return this instanceof ItemTwoHanded;
        }
        return super.canApplyAtEnchantingTable(stack, enchantment);
    }

    @Override
    public boolean isMeleeWeapon() {
        // Replaces the MeleeItem answer, which also makes canApplyAtEnchantingTable reject damage,
        // fire aspect, knockback, weapon loot bonus and MeleeEnchantment types.
        return false;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot equipmentSlot) {
        if (equipmentSlot == EquipmentSlot.MAINHAND) {
            return this.defaultModifiers;
        }

        return super.m_7167_(equipmentSlot);
    }

    @Override
    public int m_8105_(ItemStack itemStack) {
        // Constant 72000 for every stack, whatever its damage or enchantments; it pairs with the
        // m_6672_ call in m_7203_ and the BRUSH animation from m_6164_.
        return 72000;
    }

    @Override
    public boolean m_6777_(BlockState blockState, Level level, BlockPos blockPos, Player player) {
        // The answer depends only on the player, never on the block, level or position.
        return !player.m_7500_();
    }

    @Override
    public boolean m_7579_(ItemStack itemStack, LivingEntity target, LivingEntity attacker) {
        // Hits cost two points here, double the hammer's one point per hit.
        itemStack.m_41622_(2, attacker, (entity) -> entity.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }

    @Override
    public boolean m_6813_(ItemStack itemStack, Level level, BlockState blockState, BlockPos blockPos, LivingEntity livingEntity) {
        // Same rule as the hammer's block breaking: blocks with an m_60800_ value of 0.0 are free,
        // others cost two.
        if (blockState.m_60800_(level, blockPos) != 0.0) {
            itemStack.m_41622_(2, livingEntity, (entity) -> entity.m_21166_(EquipmentSlot.MAINHAND));
        }
        return true;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand interactionHand) {
        ItemStack itemstack = player.m_21120_(interactionHand);
        // Refuse use when nearly broken, or when enchanted and the player is not in water or rain
        if (itemstack.m_41773_() >= (itemstack.m_41776_() - 1)) {
            return InteractionResultHolder.m_19100_(itemstack);
        } else if (EnchantmentHelper.m_44932_(itemstack) > 0) {
            if (!player.m_20070_()) {
                return InteractionResultHolder.m_19100_(itemstack);
            }
        }
        // Reached only when neither refusal applied; m_6672_ starts the use and the stack is
        // returned with the m_19096_ result.
        player.m_6672_(interactionHand);
        return InteractionResultHolder.m_19096_(itemstack);
    }

    public UseAnim m_6164_(ItemStack itemStack) {
        // Has no @Override annotation but still replaces the inherited method, because the
        // signatures match.
        return UseAnim.BRUSH;
    }

    @Override
    public void m_7373_(ItemStack itemStack,
                        @Nullable Level level,
                        List<Component> list,
                        TooltipFlag tooltipFlag) {
        // The net's own line comes first, with the inherited tooltip lines after it.
        list.add(Component.m_237115_(
                "item.braviren.insect_net"
        ).m_130940_(ChatFormatting.YELLOW));
        super.m_7373_(itemStack, level, list, tooltipFlag);
    }
}
