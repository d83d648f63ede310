// Stand-in for the Forge host: only what this mod calls.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class InvWrapper extends StackSlots {
    private final Container inv;

    public InvWrapper(Container inv) { this.inv = inv; }

    @Override
    public int getSlots() { return inv.m_6643_(); }

    @Override
    public ItemStack getStackInSlot(int slot) { return inv.m_8020_(slot); }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        inv.m_6836_(slot, stack);
        inv.m_6596_();
    }

    @Override
    public int getSlotLimit(int slot) { return inv.m_6893_(); }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) { return inv.m_7013_(slot, stack); }
}
