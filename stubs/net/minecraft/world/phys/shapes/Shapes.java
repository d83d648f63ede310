// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.world.phys.AABB;

public class Shapes {
    private static final VoxelShape EMPTY = new VoxelShape(List.of());
    private static final VoxelShape BLOCK = new VoxelShape(List.of(new AABB(0, 0, 0, 1, 1, 1)));
    public static VoxelShape m_83040_() { return EMPTY; }
    public static VoxelShape m_83064_(AABB box) { return new VoxelShape(List.of(box)); }
    // Whether the op of the two shapes covers any space (only AND, i.e. overlap, is asked for).
    public static boolean m_83157_(VoxelShape a, VoxelShape b, BooleanOp op) {
        for (AABB x : a.boxes) for (AABB y : b.boxes) if (op.m_82701_(true, true) && x.m_82381_(y)) return true;
        return false;
    }
    public static VoxelShape m_83144_() { return BLOCK; }
}
