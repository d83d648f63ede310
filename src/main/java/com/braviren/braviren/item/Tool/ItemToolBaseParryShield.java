/*
 * Shield that also works as a main-hand weapon and counts down two per-player parry counters. The
 * constructor stores the enchantment value, a repair ingredient and the parry timings. It also
 * builds main-hand damage and speed modifiers offset by 1 and 4. While a player carries the
 * shield, m_6883_ lowers both persistent counters by one per call until they fall to 0 or below.
 */
package com.braviren.braviren.item.Tool;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

/**
 * Shield with a parry window. BravirenParryShieldParryPacket opens it (persistent
 * "braviren_shield_parry_tick" and "_cooldown"); both count down here while the shield is carried.
 */
public class ItemToolBaseParryShield extends ShieldItem {
    /**
     * Read by the code that opens the parry window; this class never reads these timings itself.
     */
    public final int parryCooldownTicks;
    public final int parryDurationTicks;
    private final int enchantmentValue;
    private final Ingredient repairIngredient;
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    public ItemToolBaseParryShield(Item.Properties properties, float attackDamage, float attackSpeed, int enchantmentValue, Ingredient repairIngredient,
                                   int parryCooldownTicks, int parryDurationTicks, float parryDamageMultiplier, float parryKnockback, float parryBlockReduction) {
        super(properties);
        this.enchantmentValue = enchantmentValue;
        this.repairIngredient = repairIngredient;
        this.parryCooldownTicks = parryCooldownTicks;
        this.parryDurationTicks = parryDurationTicks;
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // attackDamage 5 and attackSpeed 1.6 become modifiers of +4 and -2.4.
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Tool modifier", attackDamage - 1, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Tool modifier", attackSpeed - 4, AttributeModifier.Operation.ADDITION));
        this.defaultModifiers = builder.build();
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot equipmentSlot) {
        return equipmentSlot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(equipmentSlot);
    }

    @Override
    public int m_6473_() {
        return enchantmentValue;
    }

    @Override
    public boolean m_6832_(ItemStack itemStack, ItemStack repairStack) {
        // Either the given ingredient or anything the inherited check accepts can repair the
        // shield.
        return repairIngredient.test(repairStack) || super.m_6832_(itemStack, repairStack);
    }

    @Override
    public void m_6883_(ItemStack itemStack, Level level, Entity entity, int slot, boolean selected) {
        // Only players outside the client are counted down; for other entities, and on the client,
        // the data is left alone.
        if (!level.f_46443_ && entity instanceof Player) {
            CompoundTag data = entity.getPersistentData();
            // Both keys are handled the same way, and only values above 0 are written back.
            for (String key : new String[]{"braviren_shield_parry_cooldown", "braviren_shield_parry_tick"}) {
                if (data.m_128459_(key) > 0) {
                    // Stored as doubles and lowered by exactly 1 per call: 20 reaches 0 after 20
                    // calls, while 2.5 goes to 1.5, 0.5 and -0.5, then stops.
                    data.m_128347_(key, data.m_128459_(key) - 1);
                }
            }
        }
    }
}
