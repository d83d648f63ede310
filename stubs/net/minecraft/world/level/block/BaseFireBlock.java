// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseFireBlock extends Block {
    public BaseFireBlock(Properties p) { super(p); }
    public static BlockState m_49245_(BlockGetter level, BlockPos pos) { return Blocks.f_50083_.m_49966_(); }
}
