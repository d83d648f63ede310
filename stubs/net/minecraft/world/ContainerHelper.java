// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world;

import java.util.List;
import net.minecraft.world.item.ItemStack;

public class ContainerHelper {
    // removeItem: splits up to n off the slot's stack.
    public static ItemStack m_18969_(List<ItemStack> items, int slot, int n) {
        if (slot < 0 || slot >= items.size() || items.get(slot).m_41619_() || n <= 0) return ItemStack.f_41583_;
        ItemStack s = items.get(slot), out = s.m_255036_(Math.min(n, s.m_41613_()));
        s.m_41774_(out.m_41613_());
        if (s.m_41619_()) items.set(slot, ItemStack.f_41583_);
        return out;
    }
    // takeItem: the whole stack leaves the slot.
    public static ItemStack m_18966_(List<ItemStack> items, int slot) {
        if (slot < 0 || slot >= items.size()) return ItemStack.f_41583_;
        ItemStack s = items.get(slot);
        items.set(slot, ItemStack.f_41583_);
        return s;
    }
}
