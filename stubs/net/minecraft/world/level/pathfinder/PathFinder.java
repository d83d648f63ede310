// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.level.pathfinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.BlockGetter;

// Plain path finder for the flat stand-in world: steps block by block on the level of the mob towards the
// nearest target, asking the node evaluator for each block, and stops before a BLOCKED one (or after maxVisitedNodes).
public class PathFinder {
    private final NodeEvaluator f_77421_;
    private final int f_77422_;
    public PathFinder(NodeEvaluator evaluator, int maxVisitedNodes) { f_77421_ = evaluator; f_77422_ = maxVisitedNodes; }
    @Nullable public Path m_77427_(BlockGetter level, Mob mob, Set<BlockPos> targets, float maxRange, int accuracy, float searchDepthMultiplier) {
        BlockPos from = mob.m_20183_(), to = null;
        for (BlockPos t : targets) if (to == null || t.m_123331_(from) < to.m_123331_(from)) to = t;
        if (to == null || Math.sqrt(to.m_123331_(from)) > maxRange) return null;
        List<Node> nodes = new ArrayList<>();
        int x = from.m_123341_(), z = from.m_123343_(), y = from.m_123342_();
        boolean reached = true;
        while ((x != to.m_123341_() || z != to.m_123343_()) && nodes.size() < f_77422_) {
            int dx = to.m_123341_() - x, dz = to.m_123343_() - z;
            if (Math.abs(dx) >= Math.abs(dz)) x += Integer.signum(dx); else z += Integer.signum(dz);
            Node n = new Node(x, y, z);
            n.f_77282_ = f_77421_.m_8086_(level, x, y, z);
            if (n.f_77282_.m_77124_() < 0.0F) { reached = false; break; }
            nodes.add(n);
        }
        if (nodes.isEmpty()) { Node n = new Node(from.m_123341_(), y, from.m_123343_()); n.f_77282_ = f_77421_.m_8086_(level, n.f_77271_, y, n.f_77273_); nodes.add(n); }
        return new Path(nodes, to, reached && Math.abs(to.m_123342_() - y) <= accuracy);
    }
}
