// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.level.material;

public class FlowingFluid extends Fluid {
    FlowingFluid(int tickDelay) { super(tickDelay); }
    public FluidState m_76068_(boolean falling) { return m_76145_(); }
}
