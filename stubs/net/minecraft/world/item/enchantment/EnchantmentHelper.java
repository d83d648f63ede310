// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

// Enchantments live in the stack's "Enchantments" list ({id, lvl}).
public class EnchantmentHelper {
    /**
     * An enchanted book's stored enchantments are not read here; the host reads that separate list
     * for books.
     */
    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
        Map<Enchantment, Integer> map = new LinkedHashMap<>();
        if (stack.m_41783_() == null) return map;
        for (Tag t : stack.m_41783_().m_128437_("Enchantments", 10)) {
            CompoundTag c = (CompoundTag) t;
            Enchantment e = BuiltInRegistries.f_256876_.m_7745_(new ResourceLocation(c.m_128461_("id")));
            if (e != null) map.put(e, c.m_128451_("lvl"));
        }
        return map;
    }
    private static int level(ItemStack stack, String id) {
        if (stack.m_41783_() == null) return 0;
        for (Tag t : stack.m_41783_().m_128437_("Enchantments", 10)) if (((CompoundTag) t).m_128461_("id").equals(id)) return ((CompoundTag) t).m_128451_("lvl");
        return 0;
    }
    public static int m_44932_(ItemStack stack) { return level(stack, "minecraft:riptide"); }
    public static int m_44928_(ItemStack stack) { return level(stack, "minecraft:loyalty"); }
    public static float m_44833_(ItemStack stack, net.minecraft.world.entity.MobType type) {
        float f = 0.0F;
        for (Map.Entry<Enchantment, Integer> e : m_44831_(stack).entrySet()) f += e.getKey().m_7335_(e.getValue(), type);
        return f;
    }
    /**
     * The level is written as an int and an enchanted book gets no stored list; the host writes
     * the level as a short and fills a book's stored list.
     */
    public static void m_44865_(Map<Enchantment, Integer> map, ItemStack stack) {
        ListTag list = new ListTag();
        map.forEach((e, lvl) -> {
            CompoundTag c = new CompoundTag();
            c.m_128359_("id", String.valueOf(BuiltInRegistries.f_256876_.m_7981_(e)));
            c.m_128405_("lvl", lvl);
            list.add(c);
        });
        if (list.isEmpty()) { if (stack.m_41783_() != null) stack.m_41783_().m_128473_("Enchantments"); }
        else stack.m_41784_().m_128365_("Enchantments", list);
    }
}
