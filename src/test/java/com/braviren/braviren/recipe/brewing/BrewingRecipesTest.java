/*
 * Checks the mod's potion brewing through Forge's BrewingRecipeRegistry. A bottle whose tag holds
 * a Potion id and BravirenCanBrewChange true turns into the next bottle with gunpowder, and that
 * one into the last with the breath ingredient. The result keeps an equal but separate tag. A
 * missing or false flag, the wrong bottle or the wrong ingredient each give an empty stack.
 */
package com.braviren.braviren.recipe.brewing;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.StandInHost;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import org.junit.jupiter.api.Test;

class BrewingRecipesTest {
    /**
     * Builds a one-item stack with a new tag on each call, holding the "braviren:test" potion id
     * and the change flag.
     */
    static ItemStack bottle(Item item, boolean canBrewChange) {
        ItemStack stack = new ItemStack(item);
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("Potion", "braviren:test");
        tag.m_128379_("BravirenCanBrewChange", canBrewChange);
        stack.m_41751_(tag);
        return stack;
    }

    /**
     * The item is compared by identity, and the tag must be equal yet a different object, so the
     * brew copies the input's tag instead of sharing it.
     */
    static void brews(ItemStack input, ItemStack ingredient, Item expected) {
        ItemStack out = BrewingRecipeRegistry.getOutput(input, ingredient);
        assertSame(expected, out.m_41720_());
        assertEquals(input.m_41783_(), out.m_41783_());
        assertNotSame(input.m_41783_(), out.m_41783_());
    }

    @Test
    void taggedPotionsBrewIntoSplashThenLingeringKeepingTheTag() {
        // The host is started only for its setup; its handle is not kept.
        StandInHost.start();
        ItemStack gunpowder = new ItemStack(Items.f_42403_), breath = new ItemStack(Items.f_42735_);
        brews(bottle(Items.f_42589_, true), gunpowder, Items.f_42736_);
        brews(bottle(Items.f_42736_, true), breath, Items.f_42739_);
        assertTrue(BrewingRecipeRegistry.isValidIngredient(gunpowder) && BrewingRecipeRegistry.isValidIngredient(breath));
        // refused: no tag or a false one, the wrong bottle, the wrong ingredient
        assertTrue(BrewingRecipeRegistry.getOutput(bottle(Items.f_42589_, false), gunpowder).m_41619_());
        // A bottle with no tag at all is refused.
        assertTrue(BrewingRecipeRegistry.getOutput(new ItemStack(Items.f_42589_), gunpowder).m_41619_());
        // The second ingredient does not act on the first bottle.
        assertTrue(BrewingRecipeRegistry.getOutput(bottle(Items.f_42589_, true), breath).m_41619_());
        // Gunpowder does not act on the middle bottle.
        assertTrue(BrewingRecipeRegistry.getOutput(bottle(Items.f_42736_, true), gunpowder).m_41619_());
        // The last bottle does not brew any further.
        assertTrue(BrewingRecipeRegistry.getOutput(bottle(Items.f_42739_, true), breath).m_41619_());
        // The false flag stops the second step as well.
        assertTrue(BrewingRecipeRegistry.getOutput(bottle(Items.f_42736_, false), breath).m_41619_());
    }
}
