// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;

public interface SlotAccess {
    boolean m_142104_(ItemStack stack);
}
