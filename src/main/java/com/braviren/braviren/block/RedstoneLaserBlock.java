/*
 * Invisible block with empty shapes that reports 15 from m_6378_ toward the single Direction
 * stored in FACING and 0 toward every other side. m_6807_ passes this block and a fixed delay of 5
 * to m_186460_. m_213897_ replaces the block with Blocks.f_50016_'s default state, and m_7417_
 * returns that same state when m_60710_ fails.
 */
package com.braviren.braviren.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class RedstoneLaserBlock extends Block {
    /**
     * The one side for which m_6378_ reports 15; the constructor sets it to Direction.UP by
     * default.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61372_;


    public RedstoneLaserBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_280170_()
                .m_222994_()
                .m_60913_(0.0F, 0.0F)
                .m_60910_()
                .m_60955_()
                .m_60982_((e1, e2, e3) -> true)
                .m_60991_((e1, e2, e3) -> true));
        this.m_49959_(m_49966_().m_61124_(FACING, Direction.UP));
    }

    @Override
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // With FACING set to NORTH, a query for NORTH returns 15 and a query for UP returns 0, so
        // exactly one of the six directions gets 15.
        return state.m_61143_(FACING) == direction ? 15 : 0;
    }

    @Override
    public boolean m_6864_(BlockState state, BlockPlaceContext context) {
        return !context.m_43722_().m_41619_();
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    public RenderShape m_7514_(BlockState state) {
        return RenderShape.INVISIBLE;
    }

    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Returns Blocks.f_50016_'s default state, the same one m_213897_ writes, when m_60710_
        // fails; otherwise it defers to the superclass.
        if (!state.m_60710_(level, pos)) {
            return Blocks.f_50016_.m_49966_();
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.m_6807_(state, level, pos, oldState, isMoving);
        // The delay is a fixed 5, unlike BravirenLightBlock, which derives its delay from its
        // DURATION state.
        level.m_186460_(pos, this, 5);
    }

    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }


    @Override
    public int m_7753_(BlockState state, BlockGetter level, BlockPos pos) {
        return 0;
    }

    /**
     * FACING is the only property, so the states of this block differ only in direction.
     */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[]{FACING});
    }

}
