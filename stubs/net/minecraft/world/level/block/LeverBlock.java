// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class LeverBlock extends Block {
    public static final BooleanProperty f_54622_ = BlockStateProperties.f_61448_;
    public LeverBlock(BlockBehaviour.Properties p) { super(p); m_49959_(m_49966_().m_61124_(f_54622_, false)); }
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_54622_); }
    public BlockState m_54676_(BlockState s, Level level, BlockPos pos) {
        s = s.m_61122_(f_54622_);
        // Unlike Minecraft's lever, which also notifies the block it is attached to, this stub
        // updates no neighbours.
        level.m_7731_(pos, s, 3);
        return s;
    }
}
