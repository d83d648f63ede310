// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;

public class BlockState {
    private final Block f_60589_;
    private final Map<Property<?>, Comparable<?>> f_61112_;
    private final StateDefinition<?, ?> def;
    BlockState(Block owner, Map<Property<?>, Comparable<?>> values, StateDefinition<?, ?> def) { f_60589_ = owner; f_61112_ = values; this.def = def; }
    public Block m_60734_() { return f_60589_; }
    public boolean m_60713_(Block b) { return f_60589_ == b; }
    public net.minecraft.world.phys.shapes.VoxelShape m_60812_(BlockGetter level, BlockPos pos) { return f_60589_.m_5909_(this, level, pos, null); }
    // Suffocating: a block whose collision shape is a full cube.
    public boolean m_60828_(BlockGetter level, BlockPos pos) { var b = m_60812_(level, pos).m_83299_(); return b.size() == 1 && b.get(0).m_82309_() >= 1.0; }
    public boolean m_60795_() { return f_60589_ instanceof net.minecraft.world.level.block.AirBlock; }
    public boolean m_155947_() { return false; } // hasBlockEntity: no block entities in the stand-in
    /**
     * Minecraft asks the block's conductor predicate instead of comparing collision shapes.
     */
    public boolean m_60796_(BlockGetter level, BlockPos pos) { return f_60589_.m_5909_(this, level, pos, net.minecraft.world.phys.shapes.CollisionContext.m_82749_()) == net.minecraft.world.phys.shapes.Shapes.m_83144_(); } // isRedstoneConductor: a full collision cube
    public boolean m_280555_() { return !m_60795_() && ((BlockBehaviour) f_60589_).f_60443_; } // blocksMotion
    public boolean m_61138_(Property<?> p) { return f_61112_.containsKey(p); }
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> p) {
        Comparable<?> v = f_61112_.get(p);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + p + " as it does not exist in " + f_60589_);
        return (T) v;
    }
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> p, V v) {
        if (!f_61112_.containsKey(p)) throw new IllegalArgumentException("Cannot set property " + p + " as it does not exist in " + f_60589_);
        if (!p.m_6908_().contains(v)) throw new IllegalArgumentException("Cannot set property " + p + " to " + v + " on " + f_60589_);
        Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(f_61112_);
        m.put(p, v);
        return def.intern(m);
    }
    public float m_60800_(BlockGetter level, BlockPos pos) { return ((BlockBehaviour) f_60589_).f_60439_.f_60889_; }
    public <T extends Comparable<T>> BlockState m_61122_(Property<T> p) {
        java.util.List<T> vs = new java.util.ArrayList<>(p.m_6908_());
        return m_61124_(p, vs.get((vs.indexOf(m_61143_(p)) + 1) % vs.size()));
    }
    public net.minecraft.world.level.block.RenderShape m_60799_() { return f_60589_.m_7514_(this); }
    public FluidState m_60819_() { return f_60589_.m_5888_(this); }
    public boolean m_60710_(LevelReader level, BlockPos pos) { return f_60589_.m_7898_(this, level, pos); }
    public int m_60746_(BlockGetter level, BlockPos pos, net.minecraft.core.Direction d) { return f_60589_.m_6378_(this, level, pos, d); }
    public int m_60791_() { return ((BlockBehaviour) f_60589_).lightEmission(this); }
    public boolean canEntityDestroy(BlockGetter level, BlockPos pos, net.minecraft.world.entity.Entity e) { return !m_60795_(); }
    /**
     * Properties print in map form here, as "{open=false}", while Minecraft prints "[open=false]"
     * with no spaces.
     */
    public String toString() { return f_60589_ + (f_61112_.isEmpty() ? "" : f_61112_.toString()); }
}
