// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;

/**
 * Only three enchantments are registered, when this class is first used; the host's class
 * registers every vanilla enchantment.
 */
public class Enchantments {
    public static final Enchantment f_44980_ = reg("knockback", new KnockbackEnchantment(Enchantment.Rarity.UNCOMMON, EquipmentSlot.MAINHAND));
    public static final Enchantment f_44981_ = reg("fire_aspect", new FireAspectEnchantment(Enchantment.Rarity.RARE, EquipmentSlot.MAINHAND));
    public static final Enchantment f_44982_ = reg("looting", new LootBonusEnchantment(Enchantment.Rarity.RARE, EnchantmentCategory.WEAPON, EquipmentSlot.MAINHAND));

    private static Enchantment reg(String id, Enchantment e) { return Registry.m_122965_(BuiltInRegistries.f_256876_, new ResourceLocation("minecraft", id), e); }
}
