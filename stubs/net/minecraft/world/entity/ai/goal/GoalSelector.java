// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import net.minecraft.util.profiling.ProfilerFiller;

// Priority goal selector: each tick stops goals that can't continue, then starts usable goals whose flags are free.
public class GoalSelector {
    private final Map<Goal.Flag, WrappedGoal> f_25345_ = new EnumMap<>(Goal.Flag.class);
    private final Set<WrappedGoal> f_25345b = new LinkedHashSet<>();
    private final EnumSet<Goal.Flag> f_25347_ = EnumSet.noneOf(Goal.Flag.class);
    public GoalSelector(Supplier<ProfilerFiller> profiler) {}
    public void m_25352_(int priority, Goal g) { f_25345b.add(new WrappedGoal(priority, g)); }
    public void m_25373_() {
        for (WrappedGoal w : f_25345b) {
            if (w.m_7620_() && (w.m_7684_().stream().anyMatch(f_25347_::contains) || !w.m_8045_())) w.m_8041_();
        }
        f_25345_.entrySet().removeIf(e -> !e.getValue().m_7620_());
        // Goals are tried in priority order in this stub, while Minecraft tries them in insertion
        // order, so there a goal may start and then be replaced in the same tick.
        for (WrappedGoal w : f_25345b.stream().sorted(java.util.Comparator.comparingInt(WrappedGoal::m_26012_)).toList()) {
            if (!w.m_7620_() && w.m_7684_().stream().noneMatch(f_25347_::contains)
                    && w.m_7684_().stream().allMatch(f -> f_25345_.getOrDefault(f, NO_GOAL).m_26002_(w)) && w.m_8036_()) {
                for (Goal.Flag f : w.m_7684_()) { WrappedGoal o = f_25345_.get(f); if (o != null) o.m_8041_(); f_25345_.put(f, w); }
                w.m_8056_();
            }
        }
        m_186081_(true);
    }
    // tickRunningGoals: all running goals, or only those that ask for every tick (the mob's odd ticks).
    public void m_186081_(boolean all) { for (WrappedGoal w : f_25345b) if (w.m_7620_() && (all || w.m_183429_())) w.m_8037_(); }
    public java.util.stream.Stream<WrappedGoal> m_25386_() { return f_25345b.stream().filter(WrappedGoal::m_7620_); }
    private static final WrappedGoal NO_GOAL = new WrappedGoal(Integer.MAX_VALUE, new Goal() { public boolean m_8036_() { return false; } }) {
        public boolean m_7620_() { return false; }
    };
    public void m_25355_(Goal.Flag f) { f_25347_.add(f); }
    public void m_25374_(Goal.Flag f) { f_25347_.remove(f); }
    public void m_25360_(Goal.Flag f, boolean enabled) { if (enabled) m_25374_(f); else m_25355_(f); }
}
