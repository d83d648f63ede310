// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public interface BlockGetter {
    BlockState m_8055_(BlockPos pos);
    FluidState m_6425_(BlockPos pos);
}
