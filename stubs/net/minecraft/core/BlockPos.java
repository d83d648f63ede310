// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.AABB;

public class BlockPos extends Vec3i {
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);
    public BlockPos(int x, int y, int z) { super(x, y, z); }
    public BlockPos(Vec3i v) { this(v.m_123341_(), v.m_123342_(), v.m_123343_()); }
    public static BlockPos m_274561_(double x, double y, double z) { return new BlockPos(Mth.m_14107_(x), Mth.m_14107_(y), Mth.m_14107_(z)); }
    public static BlockPos m_274446_(net.minecraft.core.Position p) { return m_274561_(p.m_7096_(), p.m_7098_(), p.m_7094_()); }
    /**
     * Builds a list of separate immutable positions with y outermost; vanilla reuses one mutable
     * cursor and steps z outermost, then y, then x.
     */
    public static Iterable<BlockPos> m_121990_(BlockPos a, BlockPos b) {
        List<BlockPos> l = new ArrayList<>();
        for (int y = Math.min(a.m_123342_(), b.m_123342_()); y <= Math.max(a.m_123342_(), b.m_123342_()); y++)
            for (int z = Math.min(a.m_123343_(), b.m_123343_()); z <= Math.max(a.m_123343_(), b.m_123343_()); z++)
                for (int x = Math.min(a.m_123341_(), b.m_123341_()); x <= Math.max(a.m_123341_(), b.m_123341_()); x++) l.add(new BlockPos(x, y, z));
        return l;
    }
    public static java.util.stream.Stream<BlockPos> m_121921_(AABB box) {
        return ((List<BlockPos>) m_121990_(m_274561_(box.f_82288_, box.f_82289_, box.f_82290_), m_274561_(box.f_82291_ - 1.0E-7, box.f_82292_ - 1.0E-7, box.f_82293_ - 1.0E-7))).stream();
    }
    public BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz); }
    public BlockPos m_121996_(Vec3i v) { return m_7918_(-v.m_123341_(), -v.m_123342_(), -v.m_123343_()); }
    public BlockPos m_7494_() { return m_7918_(0, 1, 0); }
    public BlockPos m_7495_() { return m_7918_(0, -1, 0); }
    public BlockPos m_121945_(Direction d) { return m_7918_(d.m_122429_(), d.m_122430_(), d.m_122431_()); }
    public BlockPos m_122012_() { return m_121945_(Direction.NORTH); }
    public BlockPos m_122019_() { return m_121945_(Direction.SOUTH); }
    public BlockPos m_122024_() { return m_121945_(Direction.WEST); }
    public BlockPos m_122029_() { return m_121945_(Direction.EAST); }
    public MutableBlockPos m_122032_() { return new MutableBlockPos(m_123341_(), m_123342_(), m_123343_()); }
    /**
     * Always makes a copy; vanilla returns this for an immutable position.
     */
    public BlockPos m_7949_() { return new BlockPos(this); }
    public net.minecraft.world.phys.Vec3 m_252807_() { return new net.minecraft.world.phys.Vec3(m_123341_() + 0.5, m_123342_() + 0.5, m_123343_() + 0.5); }
    public double m_203193_(Position p) { return m_252807_().m_82531_(p.m_7096_(), p.m_7098_(), p.m_7094_()); }
    public boolean m_203195_(Position p, double d) { return m_203193_(p) < d * d; }
    /**
     * Has no setters, so it never changes, unlike vanilla's MutableBlockPos.
     */
    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos(int x, int y, int z) { super(x, y, z); }
    }
}
