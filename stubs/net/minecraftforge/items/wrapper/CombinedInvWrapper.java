// Stand-in for the Forge host: only what this mod calls.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

/** The handlers' slots one after another. */
public class CombinedInvWrapper implements IItemHandlerModifiable {
    protected final IItemHandlerModifiable[] itemHandler;

    public CombinedInvWrapper(IItemHandlerModifiable... itemHandler) { this.itemHandler = itemHandler; }

    private int handler(int slot) {
        int i = 0;
        while (i < itemHandler.length && slot >= itemHandler[i].getSlots()) slot -= itemHandler[i++].getSlots();
        return i;
    }

    private int local(int slot) {
        for (int i = 0; i < itemHandler.length && slot >= itemHandler[i].getSlots(); i++) slot -= itemHandler[i].getSlots();
        return slot;
    }

    @Override
    public int getSlots() {
        int n = 0;
        for (IItemHandlerModifiable h : itemHandler) n += h.getSlots();
        return n;
    }

    @Override
    public ItemStack getStackInSlot(int slot) { return itemHandler[handler(slot)].getStackInSlot(local(slot)); }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) { itemHandler[handler(slot)].setStackInSlot(local(slot), stack); }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) { return itemHandler[handler(slot)].insertItem(local(slot), stack, simulate); }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) { return itemHandler[handler(slot)].extractItem(local(slot), amount, simulate); }

    @Override
    public int getSlotLimit(int slot) { return itemHandler[handler(slot)].getSlotLimit(local(slot)); }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) { return itemHandler[handler(slot)].isItemValid(local(slot), stack); }
}
