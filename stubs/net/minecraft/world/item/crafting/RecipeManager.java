// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;

// No data packs here: starts empty and is filled through replaceRecipes.
public class RecipeManager {
    private final List<Recipe<?>> recipes = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) { // getRecipeFor
        for (Recipe<?> r : recipes) if (r.m_6671_() == type && ((T) r).m_5818_(container, level)) return Optional.of((T) r);
        return Optional.empty();
    }

    public void m_44024_(Iterable<Recipe<?>> all) { // replaceRecipes
        recipes.clear();
        all.forEach(recipes::add);
    }
}
