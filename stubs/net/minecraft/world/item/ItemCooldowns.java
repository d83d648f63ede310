// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

// Per-item cooldowns counted in ticks (the owner ticks them).
public class ItemCooldowns {
    private final Map<Item, Integer> f_41515_ = new HashMap<>();
    public boolean m_41519_(Item item) { return f_41515_.getOrDefault(item, 0) > 0; }
    public void m_41524_(Item item, int ticks) { f_41515_.put(item, ticks); }
    public void m_41518_() { f_41515_.replaceAll((i, t) -> t - 1); f_41515_.values().removeIf(t -> t <= 0); }
}
