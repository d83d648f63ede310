/*
 * Checks which items the mod's bane and lunge enchantments accept at the anvil and at the
 * enchanting table, and which enchantments bane combines with. It also checks lunge's enchanting
 * cost ranges. A host is started once for the whole class, and an iron axe item is built to sit
 * alongside the mod's weapons.
 */
package com.braviren.braviren.enchantment;

import static org.junit.jupiter.api.Assertions.*;

import com.braviren.braviren.init.BravirenEnchantments;
import com.braviren.braviren.init.BravirenItems;
import java.util.List;
import net.minecraft.server.StandInHost;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.enchantment.DamageEnchantment;
import net.minecraft.world.item.enchantment.Enchantment;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EnchantmentsTest {
    static Item axe;

    @BeforeAll
    static void start() {
        StandInHost.start();
        axe = new AxeItem(Tiers.IRON, 6.0F, -3.1F, new Item.Properties());
    }

    /**
     * Asserts the anvil answer for every item, and the table answer as well only when table is
     * true, so one call can skip the table checks.
     */
    static void accepts(boolean expected, Enchantment e, boolean table, List<Item> items) {
        for (Item item : items) {
            assertEquals(expected, e.m_6081_(new ItemStack(item)), item + " (anvil)");
            if (table) assertEquals(expected, e.canApplyAtEnchantingTable(new ItemStack(item)), item + " (table)");
        }
    }

    @Test
    void baneFitsWeaponsAxesAndSpearsButNotWithDamageEnchantments() {
        Enchantment bane = BravirenEnchantments.BANE.get();
        // Table checks are skipped for this list; the dagger alone is then checked at the table on
        // a later line.
        accepts(true, bane, false, List.of(BravirenItems.SIMPLE_DAGGER.get(), BravirenItems.SIMPLE_GREATSWORD.get(), axe,
                BravirenItems.IRON_PIKE.get(), BravirenItems.BONE_THROWING_SPEAR_OF_SPEAR.get(), BravirenItems.BONE_THROWING_SPEAR_OF_JAVELIN.get()));
        accepts(false, bane, true, List.of(Items.f_42403_, BravirenItems.RESILIENT_BANDAGE.get()));
        assertTrue(bane.canApplyAtEnchantingTable(new ItemStack(BravirenItems.SIMPLE_DAGGER.get())));
        // Bane must not combine with a damage enchantment or with itself, but it does combine with
        // lunge.
        assertFalse(bane.m_44695_(new DamageEnchantment(Enchantment.Rarity.COMMON, 0, EquipmentSlot.MAINHAND)));
        assertFalse(bane.m_44695_(bane));
        assertTrue(bane.m_44695_(BravirenEnchantments.LUNGE.get()));
    }

    @Test
    void lungeFitsOnlySpearsThrowingSpearsAndPikes() {
        Enchantment lunge = BravirenEnchantments.LUNGE.get();
        accepts(true, lunge, true, List.of(BravirenItems.IRON_PIKE.get(), BravirenItems.BONE_THROWING_SPEAR_OF_SPEAR.get(), BravirenItems.BONE_THROWING_SPEAR_OF_JAVELIN.get()));
        accepts(false, lunge, true, List.of(BravirenItems.SIMPLE_DAGGER.get(), BravirenItems.SIMPLE_GREATSWORD.get(), axe, Items.f_42403_));
        assertTrue(BravirenEnchantments.SPEAR_ABOUT.m_7454_(BravirenItems.IRON_PIKE.get()));
        assertFalse(BravirenEnchantments.SPEAR_ABOUT.m_7454_(BravirenItems.SIMPLE_GREATSWORD.get()));
        // The minimum cost is 5 + 8 * (level - 1) and the maximum is that minimum plus 20, so
        // level 2 gives 13 and 33.
        assertEquals(List.of(5, 13, 21), List.of(lunge.m_6183_(1), lunge.m_6183_(2), lunge.m_6183_(3)));
        assertEquals(List.of(25, 33, 41), List.of(lunge.m_6175_(1), lunge.m_6175_(2), lunge.m_6175_(3)));
    }
}
