// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class ButtonBlock extends Block {
    public static final BooleanProperty f_51045_ = BlockStateProperties.f_61448_;
    private final int f_271469_;
    public ButtonBlock(BlockBehaviour.Properties p, int ticksToStayPressed) { super(p); f_271469_ = ticksToStayPressed; m_49959_(m_49966_().m_61124_(f_51045_, false)); }
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_51045_); }
    // Pressed now, released by a scheduled tick.
    public void m_51116_(BlockState s, Level level, BlockPos pos) {
        // Unlike Minecraft's press, which also notifies its neighbours, this press updates no
        // neighbours.
        level.m_7731_(pos, s.m_61124_(f_51045_, true), 3);
        level.m_186460_(pos, this, f_271469_);
    }
    public void m_213897_(BlockState s, net.minecraft.server.level.ServerLevel level, BlockPos pos, net.minecraft.util.RandomSource r) {
        // The button releases at once, with no sound, no neighbour update and no arrow check,
        // which Minecraft's button tick does.
        if (s.m_61143_(f_51045_)) level.m_7731_(pos, s.m_61124_(f_51045_, false), 3);
    }
}
