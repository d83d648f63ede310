// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.ai.navigation;

import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.NodeEvaluator;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

// Straight-line navigation: a "path" is just a target point the mob's move control walks to.
// A navigation that brings its own node evaluator (m_5532_ sets f_26508_) follows a Path of nodes instead.
public class PathNavigation {
    protected final Mob f_26494_;
    protected final Level f_26495_;
    @Nullable protected Vec3 target;
    protected double f_26497_;
    @Nullable protected Path f_26496_;
    protected float f_26505_ = 0.5F;
    @Nullable protected NodeEvaluator f_26508_;
    // Straight-line navigations have no evaluator of their own: their door flags are kept in this one (they walk through nothing).
    private final NodeEvaluator doorFlags = new net.minecraft.world.level.pathfinder.WalkNodeEvaluator();
    public NodeEvaluator m_26575_() { return f_26508_ != null ? f_26508_ : doorFlags; }
    private final PathFinder f_26512_;
    private Vec3 stuckPos = Vec3.f_82478_;
    private int stuckTick;
    public PathNavigation(Mob mob, Level level) { f_26494_ = mob; f_26495_ = level; f_26512_ = m_5532_(Mth.m_14107_(followRange() * 16.0)); }
    private double followRange() { return f_26494_.m_21204_().m_22171_(Attributes.f_22277_) ? f_26494_.m_21172_(Attributes.f_22277_) : 16.0; }
    protected PathFinder m_5532_(int maxVisitedNodes) { return new PathFinder(f_26508_, maxVisitedNodes); }
    @Nullable protected Path m_26548_(Set<BlockPos> targets, int accuracy) { return f_26508_ == null ? null : f_26512_.m_77427_(f_26495_, f_26494_, targets, (float) followRange(), accuracy, 1.0F); }
    public boolean m_26519_(double x, double y, double z, double speed) {
        f_26497_ = speed;
        Path p = m_26548_(Set.of(BlockPos.m_274561_(x, y, z)), 1);
        if (p != null) { f_26496_ = p; target = null; return true; }
        target = new Vec3(x, y, z); return true;
    }
    public boolean m_5624_(Entity e, double speed) { return m_26519_(e.m_20185_(), e.m_20186_(), e.m_20189_(), speed); }
    public void m_26573_() { target = null; f_26496_ = null; }
    public boolean m_26571_() { return target == null && (f_26496_ == null || f_26496_.m_77392_()); }
    public void m_7638_() {
        if (f_26496_ != null) {
            if (!f_26496_.m_77392_()) m_7636_();
            if (f_26496_ == null || f_26496_.m_77392_()) { f_26496_ = null; return; }
            Vec3 p = f_26496_.m_77380_(f_26494_);
            f_26494_.m_21566_().m_6849_(p.f_82479_, p.f_82480_, p.f_82481_, f_26497_);
            return;
        }
        if (target == null) return;
        if (f_26494_.m_20182_().m_82531_(target.f_82479_, f_26494_.m_20186_(), target.f_82481_) < 0.25) { target = null; return; }
        f_26494_.m_21566_().m_6849_(target.f_82479_, target.f_82480_, target.f_82481_, f_26497_);
    }
    // Next node once the mob stands within f_26505_ of it (sideways) and about on its level.
    protected void m_7636_() {
        Vec3 pos = m_7475_();
        f_26505_ = f_26494_.m_20205_() > 0.75F ? f_26494_.m_20205_() / 2.0F : 0.75F - f_26494_.m_20205_() / 2.0F;
        Vec3 n = f_26496_.m_77380_(f_26494_);
        if (Math.abs(pos.f_82479_ - n.f_82479_) < f_26505_ && Math.abs(pos.f_82481_ - n.f_82481_) < f_26505_ && Math.abs(pos.f_82480_ - n.f_82480_) < 1.0) f_26496_.m_77374_();
        m_6481_(pos);
    }
    protected Vec3 m_7475_() { return f_26494_.m_20182_(); }
    // Stuck: under 1.5 blocks of progress in 100 ticks stops the path.
    protected void m_6481_(Vec3 pos) {
        if (++stuckTick < 100) return;
        stuckTick = 0;
        if (pos.m_82557_(stuckPos) < 2.25) m_26573_();
        stuckPos = pos;
    }
    public void m_7008_(boolean canFloat) { if (f_26508_ != null) f_26508_.m_77358_(canFloat); }
    protected boolean m_264193_(BlockPathTypes type) { return type != BlockPathTypes.DANGER_FIRE; }
    // Whether every block on the straight line between the two points can be walked.
    protected boolean m_183431_(Vec3 from, Vec3 to) {
        if (f_26508_ == null) return false;
        int steps = (int) Math.ceil(from.m_82554_(to) * 2.0);
        for (int i = 1; i <= steps; i++) {
            BlockPos b = BlockPos.m_274561_(from.f_82479_ + (to.f_82479_ - from.f_82479_) * i / steps, from.f_82480_, from.f_82481_ + (to.f_82481_ - from.f_82481_) * i / steps);
            if (f_26508_.m_8086_(f_26495_, b.m_123341_(), b.m_123342_(), b.m_123343_()).m_77124_() < 0.0F) return false;
        }
        return true;
    }
}
