// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;

public class Fluid {
    private final FluidState f_76107_ = new FluidState(this);
    private final int tickDelay;
    Fluid(int tickDelay) { this.tickDelay = tickDelay; }
    public FluidState m_76145_() { return f_76107_; }
    public int m_6718_(LevelReader level) { return tickDelay; }
}
