// Stand-in for the Forge host: only what this mod calls.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

/** Insert/extract over get/set, shared by the wrappers. */
abstract class StackSlots implements IItemHandlerModifiable {
    static ItemStack copyWithCount(ItemStack stack, int count) {
        ItemStack copy = stack.m_41777_();
        copy.m_41764_(count);
        return copy;
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.m_41619_()) return ItemStack.f_41583_;
        if (!isItemValid(slot, stack)) return stack;
        ItemStack existing = getStackInSlot(slot);
        int room = Math.min(getSlotLimit(slot), stack.m_41741_());
        if (!existing.m_41619_()) {
            if (!ItemStack.m_150942_(stack, existing)) return stack;
            room -= existing.m_41613_();
        }
        if (room <= 0) return stack;
        int moved = Math.min(room, stack.m_41613_());
        if (!simulate) setStackInSlot(slot, copyWithCount(stack, existing.m_41619_() ? moved : existing.m_41613_() + moved));
        return moved == stack.m_41613_() ? ItemStack.f_41583_ : copyWithCount(stack, stack.m_41613_() - moved);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = getStackInSlot(slot);
        if (amount <= 0 || existing.m_41619_()) return ItemStack.f_41583_;
        int taken = Math.min(amount, Math.min(existing.m_41613_(), existing.m_41741_()));
        if (!simulate) setStackInSlot(slot, taken == existing.m_41613_() ? ItemStack.f_41583_ : copyWithCount(existing, existing.m_41613_() - taken));
        return copyWithCount(existing, taken);
    }
}
