// Stand-in for the Forge host: only what this mod calls.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

/** Slots of items: insert/extract return what did not fit / what was taken; simulate = change nothing. */
public interface IItemHandler {
    int getSlots();

    ItemStack getStackInSlot(int slot);

    ItemStack insertItem(int slot, ItemStack stack, boolean simulate);

    ItemStack extractItem(int slot, int amount, boolean simulate);

    int getSlotLimit(int slot);

    boolean isItemValid(int slot, ItemStack stack);
}
