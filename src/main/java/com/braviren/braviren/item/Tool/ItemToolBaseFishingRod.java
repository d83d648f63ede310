/*
 * Makes a fishing rod that also carries main-hand attack attributes. The constructor builds one
 * immutable attribute multimap, and every main-hand query returns that same map. Because
 * isMeleeWeapon() returns false, melee enchantments are rejected at the table. Sweeping Edge is
 * allowed only when the runtime class also implements ItemTwoHanded.
 */
package com.braviren.braviren.item.Tool;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.braviren.braviren.enchantment.Interface.MeleeEnchantment;
import com.braviren.braviren.item.Interface.ItemTwoHanded;
import com.braviren.braviren.item.Interface.MeleeItem;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.DamageEnchantment;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.FireAspectEnchantment;
import net.minecraft.world.item.enchantment.KnockbackEnchantment;
import net.minecraft.world.item.enchantment.LootBonusEnchantment;
import net.minecraft.world.item.enchantment.SweepingEdgeEnchantment;
import net.minecraft.world.level.Level;

public class ItemToolBaseFishingRod extends FishingRodItem implements MeleeItem {
    /**
     * Built once in the constructor and shared by every stack of this item.
     */
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    public ItemToolBaseFishingRod(Item.Properties builder, float damage, float speed) {
        super(builder);
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder1 = ImmutableMultimap.builder();
        // Both modifiers are additions offset from a base. Damage 5 gives +4 to the first
        // attribute, and speed 1.6 gives -2.4 to the second. They use the item's inherited
        // identifier fields f_41374_ and f_41375_.
        builder1.put(Attributes.f_22281_,new AttributeModifier(f_41374_,"Tool modifier", damage-1, AttributeModifier.Operation.ADDITION));
        builder1.put(Attributes.f_22283_,new AttributeModifier(f_41375_,"Tool modifier",speed-4, AttributeModifier.Operation.ADDITION));
        this.defaultModifiers = builder1.build();
    }

    @Override
    public boolean isMeleeWeapon() {
        // Forces the melee branch of canApplyAtEnchantingTable to return false, so damage, fire,
        // knockback, weapon-looting and MeleeEnchantment types are all refused for this class.
        return false;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot equipmentSlot) {
        // Only the main hand gets the custom modifiers. Every other slot uses the parent's result.
        if(equipmentSlot == EquipmentSlot.MAINHAND) {
            return this.defaultModifiers;
        }
        return super.m_7167_(equipmentSlot);
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Melee-type enchantments are only allowed when the item counts as a melee weapon
        if (enchantment instanceof DamageEnchantment ||
                enchantment instanceof FireAspectEnchantment ||
                enchantment instanceof LootBonusEnchantment delt1 && delt1.f_44672_ == EnchantmentCategory.WEAPON ||
                enchantment instanceof KnockbackEnchantment ||
                enchantment instanceof MeleeEnchantment
        ) {
            return isMeleeWeapon();
        }
        if (enchantment instanceof SweepingEdgeEnchantment) {
            // Depends on the concrete subclass: a plain rod refuses Sweeping Edge, but a subclass
            // implementing ItemTwoHanded accepts it.
            return (this instanceof ItemTwoHanded);
        }
        return super.canApplyAtEnchantingTable(stack, enchantment);
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level worldIn, List<Component> textCom, TooltipFlag flagIn) {
        // Unlike the drill and flail, the yellow label is added before the parent's lines, so it
        // appears above them.
        textCom.add(Component.m_237115_("item.braviren.fishing_rod").m_130940_(ChatFormatting.YELLOW));
        super.m_7373_(itemStack, worldIn, textCom, flagIn);
    }
}
