/*
 * Throws a projectile when a held use is released. m_7203_ starts use unless the stack is one
 * point from breaking. m_5551_ then needs at least 10 held ticks, spends durability and launches
 * whatever BravirenThrownJavelin returns at getJavelinSpeed. As a melee weapon it carries the
 * main-hand modifiers built in the constructor and loses one durability per hit. The base returns
 * no projectile and zero throwing damage, so only an override makes it actually throw.
 */
package com.braviren.braviren.item.Tool;

import com.braviren.braviren.entity.Shoot.Arrow.BaseJavelinEntity;
import com.braviren.braviren.item.Interface.BravirenItemThrownJavelinUse;
import com.braviren.braviren.item.Interface.MeleeItem;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * Trident-like javelin: hold use for at least 10 ticks and release to throw the projectile that
 * BravirenThrownJavelin makes. Subclasses supply the projectile and its damage.
 */
public class ItemToolBaseJavelin extends Item implements BravirenItemThrownJavelinUse, MeleeItem {
    /**
     * Built once in the constructor. Damage is stored minus 1 and speed minus 4, so attackDamage 6
     * and attackSpeed 1.1 become modifiers of +5 and -2.9.
     */
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;
    // Durability each throw costs.
    private final int durability;

    public ItemToolBaseJavelin(Item.Properties properties, float attackDamage, float attackSpeed, float durability) {
        super(properties);
        // Truncated toward zero: 1.9 becomes 1 and 0.5 becomes 0.
        this.durability = (int) durability;
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Tool modifier", attackDamage - 1, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Tool modifier", attackSpeed - 4, AttributeModifier.Operation.ADDITION));
        this.defaultModifiers = builder.build();
    }

    public ItemToolBaseJavelin(Item.Properties properties, float attackDamage, float attackSpeed) {
        // With this form, each throw costs 1 durability.
        this(properties, attackDamage, attackSpeed, 1);
    }

    /**
     * The thrown projectile; null here, so this base throws nothing.
     */
    @Override
    public BaseJavelinEntity BravirenThrownJavelin(LivingEntity livingEntity, ItemStack itemStack) {
        // The release path checks for null, so with this base a release still spends durability
        // and counts the use, but spawns nothing.
        return null;
    }

    public float getThrowingDamage() {
        return 0;
    }

    @Override
    public float getJavelinSpeed() {
        return 2.5F;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot equipmentSlot) {
        // Only the main hand gets these modifiers; every other slot falls back to the inherited
        // ones.
        return equipmentSlot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(equipmentSlot);
    }

    @Override
    public UseAnim m_6164_(ItemStack itemStack) {
        return UseAnim.SPEAR;
    }

    @Override
    public int m_8105_(ItemStack itemStack) {
        // A very long use duration: m_5551_ measures the held time as 72000 minus timeLeft.
        return 72000;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // Nearly broken javelins are not thrown.
        if (itemstack.m_41773_() >= itemstack.m_41776_() - 1) {
            return InteractionResultHolder.m_19100_(itemstack);
        }
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(itemstack);
    }

    @Override
    public void m_5551_(ItemStack itemStack, Level level, LivingEntity livingEntity, int timeLeft) {
        // Non-players and holds under 10 ticks return before anything happens, the stat included.
        // Released at timeLeft 71991 the hold is 9 ticks and is ignored; at 71990 it is 10 and the
        // throw goes ahead.
        if (!(livingEntity instanceof Player player) || this.m_8105_(itemStack) - timeLeft < 10) {
            return;
        }
        if (!level.f_46443_) {
            // Durability is charged before BravirenThrownJavelin is called, and the break callback
            // uses the entity's active hand.
            itemStack.m_41622_(durability, player, (p) -> p.m_21190_(livingEntity.m_7655_()));
            BaseJavelinEntity javelin = this.BravirenThrownJavelin(player, itemStack);
            if (javelin != null) {
                // Launched with the player's two rotation angles, 0.0F, getJavelinSpeed (2.5 in
                // this base) and 1.0F.
                javelin.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, getJavelinSpeed(), 1.0F);
                if (player.m_7500_()) {
                    // A creative thrower's javelin gets CREATIVE_ONLY pickup, and the check below
                    // keeps the stack, so a creative throw leaves the item in hand and the
                    // projectile cannot be picked up as an extra copy.
                    javelin.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
                }
                level.m_7967_(javelin);
                level.m_6269_(null, javelin, SoundEvents.f_12520_, SoundSource.PLAYERS, 1.0F, 1.0F);
                if (!player.m_7500_()) {
                    itemStack.m_41774_(1);
                }
            }
        }
        // Awarded on every qualifying release on both sides, even when no projectile was made.
        player.m_36246_(Stats.f_12982_.m_12902_(this));
    }

    @Override
    public boolean m_7579_(ItemStack itemStack, LivingEntity target, LivingEntity attacker) {
        // Each melee hit costs 1 durability, whatever a throw costs.
        itemStack.m_41622_(1, attacker, (entity) -> entity.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(itemStack, level, tooltip, flag);
        // getThrowingDamage fills the translation's argument, so this base passes 0.
        tooltip.add(Component.m_237110_("item.braviren.javelin", getThrowingDamage()).m_130940_(ChatFormatting.YELLOW));
    }
}
