// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.item.crafting;

import java.util.function.Predicate;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

// Matches stacks of the listed items, or of a tag.
public class Ingredient implements Predicate<ItemStack> {
    private final Predicate<ItemStack> test;
    private Ingredient(Predicate<ItemStack> test) { this.test = test; }
    /**
     * An ingredient built with no items never matches here, while vanilla lets it match an empty
     * stack.
     */
    public boolean test(ItemStack stack) { return stack != null && !stack.m_41619_() && test.test(stack); }
    public static Ingredient m_43929_(ItemLike... items) {
        return new Ingredient(s -> { for (ItemLike i : items) if (s.m_150930_(i.m_5456_())) return true; return false; });
    }
    public static Ingredient m_43927_(ItemStack... stacks) {
        return new Ingredient(s -> { for (ItemStack i : stacks) if (s.m_150930_(i.m_41720_())) return true; return false; });
    }
    public static Ingredient m_204132_(TagKey<Item> tag) { return new Ingredient(s -> s.m_204117_(tag)); }
}
