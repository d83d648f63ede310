// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;

// One block on a path, with its path type.
public class Node {
    public final int f_77271_, f_77272_, f_77273_;
    public BlockPathTypes f_77282_ = BlockPathTypes.BLOCKED;
    public Node(int x, int y, int z) { f_77271_ = x; f_77272_ = y; f_77273_ = z; }
    public BlockPos m_77288_() { return new BlockPos(f_77271_, f_77272_, f_77273_); }
}
