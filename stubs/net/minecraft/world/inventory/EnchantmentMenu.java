// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

// Enchanting table menu: slot 0 the item, slot 1 lapis, then the player's 36 slots. On close a table
// (the level access) hands both back, dropping what does not fit; without one they stay in the slots.
public class EnchantmentMenu extends AbstractContainerMenu {
    private final SimpleContainer f_39449_ = new SimpleContainer(2);
    private final ContainerLevelAccess f_39450_;
    public EnchantmentMenu(int id, Inventory inv, ContainerLevelAccess access) {
        super(null, id);
        f_39450_ = access;
        m_38897_(new Slot(f_39449_, 0, 15, 47));
        m_38897_(new Slot(f_39449_, 1, 35, 47));
        for (int i = 0; i < 36; i++) m_38897_(new Slot(inv, i, 8 + i % 9 * 18, i < 9 ? 142 : 84 + (i / 9 - 1) * 18));
    }
    public boolean m_6875_(Player player) { return true; }
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack s = slot.m_7993_(), copy = s.m_41777_();
        if (!(index < 2 ? m_38903_(s, 2, f_38839_.size(), true) : m_38903_(s, 0, 1, false))) return ItemStack.f_41583_;
        if (s.m_41619_()) slot.m_5852_(ItemStack.f_41583_); else slot.m_6654_();
        return copy;
    }
    public void m_6877_(Player player) {
        super.m_6877_(player);
        f_39450_.m_39292_((level, pos) -> { for (int i = 0; i < 2; i++) { ItemStack s = f_39449_.m_8016_(i); if (!player.m_150109_().m_36054_(s)) player.m_36176_(s, false); } });
    }
}
