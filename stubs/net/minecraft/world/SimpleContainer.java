// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

// A fixed-size list of stacks.
public class SimpleContainer implements Container {
    private final NonNullList<ItemStack> f_19147_;
    public SimpleContainer(int size) { f_19147_ = NonNullList.m_122780_(size, ItemStack.f_41583_); }
    public SimpleContainer(ItemStack... items) { this(items.length); for (int i = 0; i < items.length; i++) f_19147_.set(i, items[i]); }
    public net.minecraft.nbt.ListTag m_7927_() {
        net.minecraft.nbt.ListTag l = new net.minecraft.nbt.ListTag();
        for (ItemStack s : f_19147_) if (!s.m_41619_()) l.add(s.m_41739_(new net.minecraft.nbt.CompoundTag()));
        return l;
    }
    public void m_7797_(net.minecraft.nbt.ListTag l) {
        m_6211_();
        for (int k = 0; k < l.size(); k++) { ItemStack s = ItemStack.m_41712_(l.m_128728_(k)); if (!s.m_41619_()) m_19173_(s); }
    }
    public int m_6643_() { return f_19147_.size(); }
    public ItemStack m_8020_(int slot) { return slot >= 0 && slot < f_19147_.size() ? f_19147_.get(slot) : ItemStack.f_41583_; }
    /**
     * Here a stack over the container's limit keeps its count, while the game's SimpleContainer
     * trims it to that limit before marking the change.
     */
    public void m_6836_(int slot, ItemStack stack) { f_19147_.set(slot, stack); m_6596_(); }
    /**
     * This stub has an empty body, while the game's version notifies any registered listeners.
     */
    public void m_6596_() {}
    public boolean m_7983_() { return f_19147_.stream().allMatch(ItemStack::m_41619_); }
    public ItemStack m_7407_(int slot, int amount) { ItemStack s = m_8020_(slot); if (s.m_41619_() || amount <= 0) return ItemStack.f_41583_; ItemStack r = s.m_41620_(amount); m_6596_(); return r; }
    public ItemStack m_8016_(int slot) { ItemStack s = m_8020_(slot); f_19147_.set(slot, ItemStack.f_41583_); return s; }
    public boolean m_6542_(Player player) { return true; }
    public void m_6211_() { f_19147_.replaceAll(s -> ItemStack.f_41583_); m_6596_(); }
    // Whether the stack would fit somewhere (merge or an empty slot).
    public boolean m_19183_(ItemStack stack) {
        for (ItemStack s : f_19147_) if (s.m_41619_() || ItemStack.m_150942_(s, stack) && s.m_41613_() < s.m_41741_()) return true;
        return false;
    }
    // Adds the stack (merging first); returns what did not fit.
    public ItemStack m_19173_(ItemStack stack) {
        ItemStack rest = stack.m_41777_();
        for (ItemStack s : f_19147_) {
            if (rest.m_41619_()) break;
            if (!s.m_41619_() && ItemStack.m_150942_(s, rest)) { int n = Math.min(rest.m_41613_(), s.m_41741_() - s.m_41613_()); if (n > 0) { s.m_41769_(n); rest.m_41774_(n); } }
        }
        for (int i = 0; i < f_19147_.size() && !rest.m_41619_(); i++) if (f_19147_.get(i).m_41619_()) { f_19147_.set(i, rest.m_41777_()); rest.m_41764_(0); }
        m_6596_();
        return rest.m_41619_() ? ItemStack.f_41583_ : rest;
    }
    // Empties the container, returning the non-empty stacks.
    public List<ItemStack> m_19195_() { List<ItemStack> l = new ArrayList<>(); for (int i = 0; i < f_19147_.size(); i++) if (!f_19147_.get(i).m_41619_()) l.add(m_8016_(i)); return l; }
}
