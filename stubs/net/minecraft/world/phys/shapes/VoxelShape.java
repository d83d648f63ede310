// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.world.phys.AABB;

// A shape as a list of boxes in block-local coordinates.
public class VoxelShape {
    final List<AABB> boxes;
    VoxelShape(List<AABB> boxes) { this.boxes = boxes; }
    public boolean m_83281_() { return boxes.isEmpty(); }
    public List<AABB> m_83299_() { return boxes; }
    public VoxelShape m_83216_(double x, double y, double z) { return new VoxelShape(boxes.stream().map(b -> b.m_82386_(x, y, z)).toList()); }
}
