/*
 * Defines a tiered hammer weapon whose main-hand attribute modifiers are fixed at construction,
 * combining the caller's atk with the tier's m_6631_ value. Hits and block breaks wear the stack
 * down through m_41622_, whose lambda calls m_21166_ for MAINHAND. canPerformAction and
 * canApplyAtEnchantingTable limit which tool actions and enchantments apply. It also implements
 * the anesthetize and special-effect interfaces, with a fixed anesthetize value of 12 that the
 * tooltip shows.
 */
package com.braviren.braviren.item.Tool;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.google.common.collect.Sets;
import com.braviren.braviren.enchantment.Interface.MeleeEnchantment;
import com.braviren.braviren.item.Interface.ItemAnesthetized;
import com.braviren.braviren.item.Interface.ItemSpecialEffect;
import com.braviren.braviren.item.Interface.ItemTwoHanded;
import com.braviren.braviren.item.Interface.MeleeItem;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.Vanishable;
import net.minecraft.world.item.enchantment.DamageEnchantment;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.FireAspectEnchantment;
import net.minecraft.world.item.enchantment.KnockbackEnchantment;
import net.minecraft.world.item.enchantment.LootBonusEnchantment;
import net.minecraft.world.item.enchantment.SweepingEdgeEnchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

public class ItemToolBaseHammer extends TieredItem implements ItemAnesthetized, ItemSpecialEffect, MeleeItem, Vanishable {

    /**
     * Sum of the constructor's atk and the tier's m_6631_ value, kept so getDamage reports the
     * same number placed in the modifier map; for example atk 5 with a tier value of 3 gives 8.
     */
    private final float attackDamage;
    /**
     * Built once in the constructor and returned by every main-hand call to m_7167_; being
     * immutable, callers cannot change it.
     */
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    /**
     * spd goes into its modifier unchanged, unlike atk, which is offset by the tier.
     */
    public ItemToolBaseHammer(Tier tier, float atk, float spd, Item.Properties prop) {
        super(tier, prop);
        attackDamage = atk + tier.m_6631_();

        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // Both modifiers reuse the f_41374_ and f_41375_ identifiers inherited from Item and use
        // ADDITION, so they add to the holder's base attribute values rather than scaling them.
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", attackDamage, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", spd, AttributeModifier.Operation.ADDITION));
        defaultModifiers = builder.build();
    }

    public float getDamage() {
        return attackDamage;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot equipmentSlot) {
        // Only the main hand gets the hammer's modifiers; any other slot falls back to the
        // inherited result.
        if (equipmentSlot == EquipmentSlot.MAINHAND) {
            return this.defaultModifiers;
        }

        return super.m_7167_(equipmentSlot);
    }

    @Override
    public boolean m_6777_(BlockState blockState, Level level, BlockPos blockPos, Player player) {
        // The answer depends only on the player, never on the block, level or position.
        return !player.m_7500_();
    }

    @Override
    public boolean m_7579_(ItemStack itemStack, LivingEntity target, LivingEntity attacker) {
        // Each hit costs one point of durability, and the method reports true whatever the target.
        itemStack.m_41622_(1, attacker, (entity) -> entity.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }

    @Override
    public boolean m_6813_(ItemStack itemStack, Level level, BlockState blockState, BlockPos blockPos, LivingEntity livingEntity) {
        // Blocks whose m_60800_ value is exactly 0.0 cost nothing; any other value costs two
        // points, twice the cost of a hit.
        if (blockState.m_60800_(level, blockPos) != 0.0) {
            itemStack.m_41622_(2, livingEntity, (entity) -> entity.m_21166_(EquipmentSlot.MAINHAND));
        }
        return true;
    }

    @Override
    public boolean canDisableShield(ItemStack stack, ItemStack shield, LivingEntity player, LivingEntity attacker) {
        // Returns true for every shield, holder and attacker, with no check of either stack.
        return true;
    }

    /**
     * Identity-based set holding only SWORD_DIG, so membership compares ToolAction instances by
     * reference.
     */
    public static final Set<ToolAction> ONE_HANDED_BREAK_SHIELD_ACTIONS = of(ToolActions.SWORD_DIG);

    private static Set<ToolAction> of(ToolAction... actions) {
        // Sets::newIdentityHashSet makes contains use == rather than equals; duplicate arguments
        // collapse to one entry.
        return Stream.of(actions).collect(Collectors.toCollection(Sets::newIdentityHashSet));
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        // Any action other than SWORD_DIG is refused, whatever the stack.
        return ONE_HANDED_BREAK_SHIELD_ACTIONS.contains(toolAction);
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Damage, fire aspect, weapon-category loot bonus, knockback and MeleeEnchantment types
        // follow isMeleeWeapon from MeleeItem; sweeping edge is allowed only when a subclass also
        // implements ItemTwoHanded.
        if (enchantment instanceof DamageEnchantment || enchantment instanceof FireAspectEnchantment
                || (enchantment instanceof LootBonusEnchantment lootBonusEnchantment
                && lootBonusEnchantment.f_44672_ == EnchantmentCategory.WEAPON)
                || enchantment instanceof KnockbackEnchantment || enchantment instanceof MeleeEnchantment) {
            return isMeleeWeapon();
        } else if (enchantment instanceof SweepingEdgeEnchantment) {
            return this instanceof ItemTwoHanded;
        } else if (enchantment == Enchantments.f_44981_ || enchantment == Enchantments.f_44980_ || enchantment == Enchantments.f_44982_) {
            return true;
        }
        return super.canApplyAtEnchantingTable(stack, enchantment);
    }

    @Override
    public int getAnesthetized() {
        // Fixed value, also passed as the argument of the anesthetized_only_melee tooltip key.
        return 12;
    }

    @Override
    public boolean onlyPlayer() {
        return true;
    }

    @Override
    public boolean onlyThrowing() {
        return false;
    }

    @Override
    public void m_7373_(ItemStack itemStack,
                        @Nullable Level level,
                        List<Component> list,
                        TooltipFlag tooltipFlag) {
        // Inherited lines come first, then the two yellow hammer lines are appended, the opposite
        // order from the insect net's tooltip.
        super.m_7373_(itemStack, level, list, tooltipFlag);
        list.add(Component.m_237115_(
                "item.braviren.hammer"
        ).m_130940_(ChatFormatting.YELLOW));
        list.add(Component.m_237110_(
                "item.braviren.anesthetized_only_melee", getAnesthetized()
        ).m_130940_(ChatFormatting.YELLOW));
    }
}
