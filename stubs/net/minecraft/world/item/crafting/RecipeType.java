// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
    RecipeType<CampfireCookingRecipe> f_44111_ = new RecipeType<>() { public String toString() { return "campfire_cooking"; } }; // CAMPFIRE_COOKING
}
