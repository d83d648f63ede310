/*
 * Brewing recipe that accepts a non-empty f_42736_ stack whose tag has the boolean
 * BravirenCanBrewChange set, together with f_42735_ as the ingredient. It produces f_42739_ with
 * the same count and the input's tag. getOutput checks both inputs again through isInput and
 * isIngredient, and returns the empty stack when either fails.
 */
package com.braviren.braviren.recipe.brewing;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.brewing.IBrewingRecipe;

public class BravirenCanBrewChangeLingeringRecipe implements IBrewingRecipe {


    @Override
    public boolean isInput(ItemStack input) {
        if (input.m_41619_()) {
            return false;
        }

        if(input.m_41720_() != Items.f_42736_) {
            return false;
        }

        CompoundTag tag = input.m_41783_();

        if (tag == null) {
            return false;
        }

        return tag.m_128471_("BravirenCanBrewChange");
    }

    @Override
    public boolean isIngredient(ItemStack ingredient) {
        return ingredient.m_41720_() == Items.f_42735_;
    }

    @Override
    public ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        if (isInput(input) && isIngredient(ingredient)) {
            // The count is carried over, so a stack of 3 yields 3, and the input's tag goes onto
            // the output so its data, flag included, stays with the item.
            ItemStack output = new ItemStack(Items.f_42739_, input.m_41613_());
            CompoundTag tag = input.m_41783_();
            output.m_41751_(tag == null ? null : tag.m_6426_());
            return output;
        }
        return ItemStack.f_41583_;
    }
}
