// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.item.crafting;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

// One input slot cooked into a result over cookingTime ticks.
public abstract class AbstractCookingRecipe implements Recipe<Container> {
    protected final RecipeType<?> f_43728_;
    protected final Ingredient f_43731_;
    protected final ItemStack f_43732_;
    protected final int f_43734_;

    /**
     * Ignores the id, which the game keeps, and takes no group, category or experience as the game
     * does.
     */
    public AbstractCookingRecipe(RecipeType<?> type, ResourceLocation id, Ingredient ingredient, ItemStack result, int cookingTime) {
        f_43728_ = type;
        f_43731_ = ingredient;
        f_43732_ = result;
        f_43734_ = cookingTime;
    }

    public boolean m_5818_(Container c, Level level) { return f_43731_.test(c.m_8020_(0)); }
    public ItemStack m_5874_(Container c, RegistryAccess access) { return f_43732_.m_41777_(); }
    public RecipeType<?> m_6671_() { return f_43728_; }
    public int m_43753_() { return f_43734_; } // getCookingTime
}
