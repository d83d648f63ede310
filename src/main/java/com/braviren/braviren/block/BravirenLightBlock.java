/*
 * Invisible block with empty shapes whose light value is read from its LEVEL state by
 * LIGHT_EMISSION. placeLight is the entry point: it bounds the requested level and declines to
 * overwrite a brighter block of this kind. It then converts the tick count to a DURATION index,
 * passes the raw count to m_186460_ and writes the new state. m_6807_ passes the count decoded
 * from DURATION to the same call, and m_213897_ swaps the block for Blocks.f_49990_ or
 * Blocks.f_50016_ according to WATERLOGGED. getDurationTicks and getDurationLevel share one fixed
 * 15-entry table.
 */
package com.braviren.braviren.block;

import com.braviren.braviren.init.BravirenBlocks;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BravirenLightBlock extends Block implements SimpleWaterloggedBlock {
    /**
     * Upper bound used by placeLight when bounding requested levels; it is also the LEVEL value of
     * the default state.
     */
    public static final int MAX_LEVEL = 15;

    /**
     * Upper bound of the DURATION property, although only indexes 0 to 14 have entries in
     * getDurationTicks.
     */
    public static final int MAX_DURATION = 200;

    public static final IntegerProperty LEVEL = BlockStateProperties.f_61422_;

    // Stores the duration level (see getDurationTicks), not the tick count itself
    public static final IntegerProperty DURATION = IntegerProperty.m_61631_("duration", 0, MAX_DURATION);

    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    /**
     * Supplied to the properties builder through m_60953_; it maps a state to its LEVEL value, so
     * LEVEL 7 yields 7.
     */
    public static final ToIntFunction<BlockState> LIGHT_EMISSION = (state) -> {
        return state.m_61143_(LEVEL);
    };

    public BravirenLightBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_280170_()
                .m_222994_()
                .m_60913_(0.0F, 0.0F)
                .m_60910_()
                .m_60955_()
                .m_60982_((e1, e2, e3) -> true)
                .m_60991_((e1, e2, e3) -> true)
                .m_60953_(LIGHT_EMISSION));
        // Default state: LEVEL 15, DURATION index 5 (120 ticks per getDurationTicks), not
        // waterlogged.
        this.m_49959_((this.f_49792_.m_61090_())
                .m_61124_(LEVEL, MAX_LEVEL)
                .m_61124_(DURATION, 5)
                .m_61124_(WATERLOGGED, false));
    }

    @Override
    public boolean m_6864_(BlockState state, BlockPlaceContext context) {
        return !context.m_43722_().m_41619_();
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Both shape methods return the same Shapes.m_83040_ value, so the two queries never
        // differ for this block.
        return Shapes.m_83040_();
    }

    public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    public RenderShape m_7514_(BlockState state) {
        return RenderShape.INVISIBLE;
    }

    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // This runs before the m_60710_ check below, so the call is made even when the block is
        // about to be replaced.
        if (state.m_61143_(WATERLOGGED)) {
            level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }

        // When m_60710_ fails, the method returns Blocks.f_50016_'s default state, the same state
        // m_213897_ writes for a block that is not waterlogged.
        if (!state.m_60710_(level, pos)) {
            return Blocks.f_50016_.m_49966_();
        }


        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // placeLight sets WATERLOGGED by comparing the fluid at the position with this same
        // Fluids.f_76193_, which keeps the property and this fluid state in step.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.m_6807_(state, level, pos, oldState, isMoving);
        // Uses the delay decoded from DURATION rather than a raw tick count: a placeLight request
        // of 100 ticks stores index 0, so this call gets 1.
        level.m_186460_(pos, this, getDurationTicks(state.m_61143_(DURATION)));
    }

    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Chooses Blocks.f_49990_ when WATERLOGGED and Blocks.f_50016_ otherwise, writing with
        // flag value 3 as placeLight does.
        level.m_7731_(pos, state.m_61143_(WATERLOGGED) ? Blocks.f_49990_.m_49966_() : Blocks.f_50016_.m_49966_(), 3);
    }


    @Override
    public int m_7753_(BlockState state, BlockGetter level, BlockPos pos) {
        return 0;
    }

    /**
     * Decodes a DURATION index into ticks: index 5 gives 120 and index 14 gives 36000. Any index
     * outside 0 to 14 (negative, or 15 up to 200) falls to the default of 1.
     */
    public static int getDurationTicks(int duration) {
        return switch (duration) {
            case 0 -> 1;
            case 1 -> 5;
            case 2 -> 20;
            case 3 -> 40;
            case 4 -> 60;
            case 5 -> 120;
            case 6 -> 240;
            case 7 -> 360;
            case 8 -> 480;
            case 9 -> 600;
            case 10 -> 1200;
            case 11 -> 2400;
            case 12 -> 6000;
            case 13 -> 12000;
            case 14 -> 36000;
            default -> 1;
        };
    }

    /**
     * Inverse of getDurationTicks for exact tick counts only: 120 gives 5, but 100 or 121 fall to
     * the default of 0, which getDurationTicks turns back into 1.
     */
    public static int getDurationLevel(int ticks) {
        return switch (ticks) {
            case 1 -> 0;
            case 5 -> 1;
            case 20 -> 2;
            case 40 -> 3;
            case 60 -> 4;
            case 120 -> 5;
            case 240 -> 6;
            case 360 -> 7;
            case 480 -> 8;
            case 600 -> 9;
            case 1200 -> 10;
            case 2400 -> 11;
            case 6000 -> 12;
            case 12000 -> 13;
            case 36000 -> 14;
            default -> 0;
        };
    }

    /**
     * Returns false without changing anything when a brighter light of this kind is already at the
     * position; otherwise it writes the new state and returns true.
     */
    public static boolean placeLight(Level level, BlockPos pPos, int pLevel, int dTicks) {
        // pLevel passes through m_14045_ with bounds 0 and MAX_LEVEL before the comparison below,
        // so the check uses the bounded value.
        pLevel = Mth.m_14045_(pLevel, 0, MAX_LEVEL);
        BlockState oldState = level.m_8055_(pPos);
        // Only an existing block of this kind is compared. With an existing level of 12, a request
        // of 10 returns false, while 12 or more replaces it. Any other block at the position is
        // overwritten without a check.
        if (oldState.m_60713_(BravirenBlocks.BRAVIREN_LIGHT.get())) {
            int lvl = oldState.m_61143_(LEVEL);
            if (lvl > pLevel) {
                return false;
            }
        }
        int duration = getDurationLevel(dTicks);

        BlockState newState = BravirenBlocks.BRAVIREN_LIGHT.get().m_49966_()
                .m_61124_(LEVEL, pLevel).m_61124_(DURATION, duration)
                .m_61124_(WATERLOGGED, level.m_6425_(pPos).m_76152_() == Fluids.f_76193_);

        // The raw dTicks goes to m_186460_ here, not the value decoded from DURATION, and this
        // call comes before the state is written with flag 3.
        level.m_186460_(pPos, BravirenBlocks.BRAVIREN_LIGHT.get(), dTicks);
        level.m_7731_(pPos, newState, 3);
        return true;
    }

    /**
     * Registers LEVEL, DURATION and WATERLOGGED, the three properties that the default state and
     * placeLight assign.
     */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[]{LEVEL, DURATION, WATERLOGGED});
    }


}
