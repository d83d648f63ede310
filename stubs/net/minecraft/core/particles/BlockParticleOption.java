// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.core.particles;

import net.minecraft.world.level.block.state.BlockState;

/**
 * Unlike vanilla, sends no block state over the network.
 */
public class BlockParticleOption implements ParticleOptions {
    private final ParticleType<BlockParticleOption> f_123624_;
    private final BlockState f_123625_;

    public BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) {
        f_123624_ = type;
        f_123625_ = state;
    }

    public ParticleType<BlockParticleOption> m_6012_() { return f_123624_; }
    public String m_5942_() { return ParticleOptions.super.m_5942_() + " " + f_123625_; }
}
