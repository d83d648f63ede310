// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class TrapDoorBlock extends HorizontalDirectionalBlock implements SimpleWaterloggedBlock {
    public static final BooleanProperty f_57514_ = BlockStateProperties.f_61446_;
    public static final BooleanProperty f_57517_ = BlockStateProperties.f_61362_;
    public static final BooleanProperty f_57516_ = BlockStateProperties.f_61448_;
    private final BlockSetType f_271458_;
    public TrapDoorBlock(BlockBehaviour.Properties p, BlockSetType type) { super(p); f_271458_ = type; m_49959_(m_49966_().m_61124_(f_57514_, false).m_61124_(f_57516_, false).m_61124_(f_57517_, false)); }
    /**
     * No half property is registered here, and a waterlogged state still yields an empty fluid,
     * unlike Minecraft's trapdoor.
     */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_54117_, f_57514_, f_57516_, f_57517_); }
}
