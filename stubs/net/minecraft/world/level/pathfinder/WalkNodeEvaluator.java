// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

public class WalkNodeEvaluator extends NodeEvaluator {
    public BlockPathTypes m_8086_(BlockGetter level, int x, int y, int z) { return m_77604_(level, new BlockPos.MutableBlockPos(x, y, z)); }
    // A solid block is BLOCKED; a free block over a solid one is WALKABLE; otherwise OPEN (no fluids, fences or danger kinds).
    public static BlockPathTypes m_77604_(BlockGetter level, BlockPos.MutableBlockPos pos) {
        if (solid(level, pos)) return BlockPathTypes.BLOCKED;
        return solid(level, pos.m_7495_()) ? BlockPathTypes.WALKABLE : BlockPathTypes.OPEN;
    }
    private static boolean solid(BlockGetter level, BlockPos pos) {
        BlockState s = level.m_8055_(pos);
        return !s.m_60795_() && !s.m_60734_().m_5909_(s, level, pos, null).m_83299_().isEmpty();
    }
}
