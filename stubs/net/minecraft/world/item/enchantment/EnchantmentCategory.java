// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;

// The item kinds an enchantment fits (a class so Forge's create can add more).
public class EnchantmentCategory {
    public static final EnchantmentCategory WEAPON = new EnchantmentCategory(i -> i instanceof SwordItem);
    public static final EnchantmentCategory ARMOR = new EnchantmentCategory(i -> i instanceof net.minecraft.world.item.ArmorItem);
    private final Predicate<Item> f_44643_;
    private EnchantmentCategory(Predicate<Item> test) { f_44643_ = test; }
    public boolean m_7454_(Item item) { return f_44643_.test(item); }
    public static EnchantmentCategory create(String name, Predicate<Item> test) { return new EnchantmentCategory(test); }
}
