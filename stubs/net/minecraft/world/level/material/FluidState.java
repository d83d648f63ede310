// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class FluidState {
    private final Fluid f_76146_;
    FluidState(Fluid f) { f_76146_ = f; }
    public Fluid m_76152_() { return f_76146_; } // getType
    public boolean m_76178_() { return f_76146_ == Fluids.f_76191_; }
    public BlockState m_76188_() { return Blocks.f_50016_.m_49966_(); }
}
