// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

/** Where a server menu sends its slot changes: the client of the player who has it open. */
public interface ContainerSynchronizer {
    void m_142074_(AbstractContainerMenu menu, int slot, ItemStack stack); // sendSlotChange
}
