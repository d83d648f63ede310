// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.level.pathfinder;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

// A list of nodes walked one after another.
public class Path {
    private final List<Node> f_77362_;
    private int f_77363_;
    public Path(List<Node> nodes, BlockPos target, boolean reached) { f_77362_ = nodes; }
    public void m_77374_() { f_77363_++; }
    public boolean m_77392_() { return f_77363_ >= f_77362_.size(); }
    public int m_77399_() { return f_77363_; }
    public int m_77398_() { return f_77362_.size(); }
    public Node m_77401_() { return f_77362_.get(f_77363_); }
    public BlockPos m_77400_() { return f_77362_.get(f_77363_).m_77288_(); }
    public BlockPos m_77396_(int i) { return f_77362_.get(i).m_77288_(); }
    // Where the entity's feet go for the next node: centred for its width.
    public Vec3 m_77380_(Entity e) {
        Node n = m_77401_();
        double half = (int) (e.m_20205_() + 1.0F) * 0.5;
        return new Vec3(n.f_77271_ + half, n.f_77272_, n.f_77273_ + half);
    }
}
