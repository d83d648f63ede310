// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
    private final Direction f_82410_;
    private final BlockPos f_82411_;
    private final boolean f_82412_;
    /**
     * This stub ignores the inside argument, while Minecraft stores it and reports it through
     * isInside.
     */
    public BlockHitResult(Vec3 loc, Direction dir, BlockPos pos, boolean inside) { super(loc); f_82410_ = dir; f_82411_ = pos; f_82412_ = false; }
    public static BlockHitResult m_82426_(Vec3 loc, Direction dir, BlockPos pos) { return new Miss(loc, dir, pos); }
    public BlockPos m_82425_() { return f_82411_; }
    public Direction m_82434_() { return f_82410_; }
    public Type m_6662_() { return f_82412_ ? Type.MISS : Type.BLOCK; }
    private static class Miss extends BlockHitResult {
        Miss(Vec3 l, Direction d, BlockPos p) { super(l, d, p, false); }
        public Type m_6662_() { return Type.MISS; }
    }
}
