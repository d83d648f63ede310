// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

// The 36 main slots (hotbar first); armour and offhand live in the player's equipment.
public class Inventory implements Container {
    public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    public final Player f_35978_;
    public int f_35977_;
    public Inventory(Player p) { f_35978_ = p; }
    public int m_6643_() { return f_35974_.size(); }
    public ItemStack m_8020_(int i) { return f_35974_.get(i); }
    public void m_6836_(int i, ItemStack s) { f_35974_.set(i, s); }
    // add: tops up equal stacks, then fills empty slots; the stack shrinks by what went in.
    public boolean m_36054_(ItemStack s) {
        if (s.m_41619_()) return false;
        for (ItemStack c : f_35974_) if (!s.m_41619_() && !c.m_41619_() && ItemStack.m_150942_(c, s) && c.m_41613_() < c.m_41741_()) { int n = Math.min(s.m_41613_(), c.m_41741_() - c.m_41613_()); c.m_41769_(n); s.m_41774_(n); }
        for (int i = 0; i < f_35974_.size() && !s.m_41619_(); i++) if (f_35974_.get(i).m_41619_()) { f_35974_.set(i, s.m_41777_()); s.m_41764_(0); }
        return s.m_41619_();
    }
    public boolean m_7983_() { return f_35974_.stream().allMatch(ItemStack::m_41619_); }
    public ItemStack m_7407_(int i, int n) { return net.minecraft.world.ContainerHelper.m_18969_(f_35974_, i, n); }
    public ItemStack m_8016_(int i) { return net.minecraft.world.ContainerHelper.m_18966_(f_35974_, i); }
    public boolean m_6542_(Player p) { return !f_35978_.m_213877_(); }
    public void m_6211_() { java.util.Collections.fill(f_35974_, ItemStack.f_41583_); }
    public void m_6596_() {}
    public Component m_5446_() { return Component.m_237115_("container.inventory"); }
}
