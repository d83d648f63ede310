// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties f_60439_;
    protected final boolean f_60443_;
    protected final float f_60444_; // explosion resistance
    public BlockBehaviour(Properties p) { f_60439_ = p; f_60443_ = p.f_60885_; f_60444_ = p.f_60887_; }
    public boolean m_6864_(BlockState state, BlockPlaceContext ctx) { return f_60439_.f_278404_ && !ctx.m_43722_().m_150930_(state.m_60734_().m_5456_()); }
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return Shapes.m_83144_(); }
    public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return f_60443_ ? state.m_60734_().m_5940_(state, level, pos, ctx) : Shapes.m_83040_(); }
    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }
    public BlockState m_7417_(BlockState state, Direction d, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) { return state; }
    public FluidState m_5888_(BlockState state) { return Fluids.f_76191_.m_76145_(); }
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState old, boolean moving) {}
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {}
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}
    /**
     * This stub blocks all 15 light levels for every block, while Minecraft takes the level's
     * maximum only for solid-rendering blocks and otherwise 0 or 1, by whether skylight passes
     * down.
     */
    public int m_7753_(BlockState state, BlockGetter level, BlockPos pos) { return 15; }
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction d) { return 0; }
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return true; }
    int lightEmission(BlockState s) { return f_60439_.f_60888_.applyAsInt(s); }

    public interface StatePredicate { boolean m_61035_(BlockState s, BlockGetter level, BlockPos pos); }

    public static class Properties {
        boolean f_60885_ = true, f_278404_;
        ToIntFunction<BlockState> f_60888_ = s -> 0;
        float f_60889_, f_60887_;
        StatePredicate f_60893_, f_60897_;
        public static Properties m_284310_() { return new Properties(); }
        public Properties m_280170_() { f_278404_ = true; return this; }
        public Properties m_222994_() { return this; }
        public Properties m_60913_(float destroy, float explosion) { f_60889_ = destroy; f_60887_ = explosion; return this; }
        public Properties m_60910_() { f_60885_ = false; return this; }
        public Properties m_60955_() { return this; }
        /**
         * The predicates set here are stored but never read in this stub, while Minecraft's block
         * state queries consult them.
         */
        public Properties m_60982_(StatePredicate p) { f_60893_ = p; return this; }
        public Properties m_60991_(StatePredicate p) { f_60897_ = p; return this; }
        public Properties m_60953_(ToIntFunction<BlockState> f) { f_60888_ = f; return this; }
    }
}
