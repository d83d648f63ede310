// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.item.context;

import net.minecraft.world.item.ItemStack;

public class BlockPlaceContext {
    private final ItemStack f_43708_;
    public BlockPlaceContext(ItemStack stack) { f_43708_ = stack; }
    public ItemStack m_43722_() { return f_43708_; }
}
