/*
 * Registers the mod's two enchantments, bane and lunge, both built for the main-hand slot, and
 * defines SPEAR_ABOUT, an enchantment category for spear-type items.
 */
package com.braviren.braviren.init;

import com.braviren.braviren.BravirenWarehouse;
import com.braviren.braviren.enchantment.BaneEnchantment;
import com.braviren.braviren.enchantment.LungeEnchantment;
import com.braviren.braviren.item.Interface.ItemToolBaseThrowingSpear;
import com.braviren.braviren.item.Tool.ItemToolBasePike;
import com.braviren.braviren.item.Tool.ItemToolBaseSpearBase;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class BravirenEnchantments {
    /**
     * SPEAR_ABOUT below is made when the class loads, not through this register. Forge's
     * EnchantmentCategory.create adds it as a new enum constant whose test is an instanceof check,
     * so subclasses of the three item types match too.
     */
    public static final DeferredRegister<Enchantment> REGISTRY = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, BravirenWarehouse.MODID);

    // Spears, throwing spears and pikes.
    public static final EnchantmentCategory SPEAR_ABOUT = EnchantmentCategory.create("SPEAR_ABOUT",
            item -> item instanceof ItemToolBaseSpearBase || item instanceof ItemToolBaseThrowingSpear || item instanceof ItemToolBasePike);

    public static final RegistryObject<Enchantment> BANE = REGISTRY.register("bane", () -> new BaneEnchantment(EquipmentSlot.MAINHAND));
    public static final RegistryObject<Enchantment> LUNGE = REGISTRY.register("lunge", () -> new LungeEnchantment(EquipmentSlot.MAINHAND));
}
