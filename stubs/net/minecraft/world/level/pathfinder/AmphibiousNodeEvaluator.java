// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;

// Walks on land and swims: a block holding fluid counts as water.
public class AmphibiousNodeEvaluator extends WalkNodeEvaluator {
    public AmphibiousNodeEvaluator(boolean prefersShallowSwimming) {} // no swimming-depth preference in the stand-in
    public BlockPathTypes m_8086_(BlockGetter level, int x, int y, int z) {
        return level.m_6425_(new BlockPos(x, y, z)).m_76178_() ? super.m_8086_(level, x, y, z) : BlockPathTypes.WATER;
    }
}
