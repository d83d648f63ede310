// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.level.pathfinder;

import net.minecraft.world.level.BlockGetter;

// Tells the path finder what kind of block a position is.
public abstract class NodeEvaluator {
    protected boolean f_77318_, f_77319_; // canPassDoors, canOpenDoors
    public void m_77355_(boolean b) { f_77318_ = b; }
    public void m_77351_(boolean b) { f_77319_ = b; }
    public boolean m_77357_() { return f_77319_; }
    protected boolean f_77320_; // canFloat
    public void m_77358_(boolean b) { f_77320_ = b; }
    public abstract BlockPathTypes m_8086_(BlockGetter level, int x, int y, int z);
}
