// Stand-in for the Forge host: only what this mod calls.
package net.minecraftforge.common.brewing;

import net.minecraft.world.item.ItemStack;

public interface IBrewingRecipe {
    boolean isInput(ItemStack input);

    boolean isIngredient(ItemStack ingredient);

    /** ItemStack.EMPTY if this recipe does not brew these. */
    ItemStack getOutput(ItemStack input, ItemStack ingredient);
}
