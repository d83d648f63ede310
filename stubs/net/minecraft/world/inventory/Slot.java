// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final int f_40217_;
    public final Container f_40218_;
    public int f_40219_;
    public final int f_40220_, f_40221_;
    public Slot(Container c, int slot, int x, int y) { f_40218_ = c; f_40217_ = slot; f_40220_ = x; f_40221_ = y; }
    public ItemStack m_7993_() { return f_40218_.m_8020_(f_40217_); }
    public boolean m_6657_() { return !m_7993_().m_41619_(); }
    public void m_5852_(ItemStack s) { f_40218_.m_6836_(f_40217_, s); f_40218_.m_6596_(); }
    public boolean m_5857_(ItemStack s) { return true; }
    public boolean m_8010_(net.minecraft.world.entity.player.Player p) { return true; }
    public boolean m_150651_(net.minecraft.world.entity.player.Player p) { return m_8010_(p) && m_5857_(m_7993_()); }
    public int m_6641_() { return f_40218_.m_6893_(); }
    public int m_5866_(ItemStack s) { return Math.min(m_6641_(), s.m_41741_()); }
    public void m_6654_() { f_40218_.m_6596_(); }
    public void m_269060_(ItemStack s) { m_5852_(s); }
    public ItemStack m_6201_(int n) { return f_40218_.m_7407_(f_40217_, n); }
    public void m_142406_(net.minecraft.world.entity.player.Player p, ItemStack s) { m_6654_(); }
    // tryRemove: takes up to n (no more than limit) when the player may pick up.
    public java.util.Optional<ItemStack> m_150641_(int n, int limit, net.minecraft.world.entity.player.Player p) {
        if (!m_8010_(p) || !m_150651_(p) && n < m_7993_().m_41613_()) return java.util.Optional.empty();
        ItemStack s = m_6201_(Math.min(n, limit));
        if (s.m_41619_()) return java.util.Optional.empty();
        if (m_7993_().m_41619_()) m_269060_(ItemStack.f_41583_);
        return java.util.Optional.of(s);
    }
    public ItemStack m_150647_(int n, int limit, net.minecraft.world.entity.player.Player p) {
        java.util.Optional<ItemStack> s = m_150641_(n, limit, p);
        s.ifPresent(x -> m_142406_(p, x));
        return s.orElse(ItemStack.f_41583_);
    }
    public ItemStack m_150659_(ItemStack s) { return m_150656_(s, s.m_41613_()); }
    // safeInsert: puts up to n of the stack in (merging an equal stack); returns what is left.
    public ItemStack m_150656_(ItemStack s, int n) {
        if (s.m_41619_() || !m_5857_(s)) return s;
        ItemStack here = m_7993_();
        int k = Math.min(Math.min(n, s.m_41613_()), m_5866_(s) - here.m_41613_());
        if (k <= 0) return s;
        if (here.m_41619_()) m_269060_(s.m_41620_(k));
        else if (ItemStack.m_150942_(here, s)) { s.m_41774_(k); here.m_41769_(k); m_269060_(here); }
        return s;
    }
    public boolean m_6659_() { return true; }
}
