// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.level.pathfinder;

import net.minecraft.world.level.BlockGetter;

// Tells the path finder what kind of block a position is.
public abstract class NodeEvaluator {
    public abstract BlockPathTypes m_8086_(BlockGetter level, int x, int y, int z);
}
