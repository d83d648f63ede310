// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import javax.annotation.Nullable;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

// Every so often (1 in interval ticks) walks to a random spot within 10 blocks.
public class RandomStrollGoal extends Goal {
    protected final PathfinderMob f_25725_;
    protected final double f_25729_;
    protected int f_25730_;
    private Vec3 wanted;
    public RandomStrollGoal(PathfinderMob mob, double speed) { this(mob, speed, 120); }
    public RandomStrollGoal(PathfinderMob mob, double speed, int interval) { f_25725_ = mob; f_25729_ = speed; f_25730_ = interval; m_7021_(EnumSet.of(Flag.MOVE)); }
    public boolean m_8036_() {
        if (f_25725_.m_20160_() || f_25725_.m_217043_().m_188503_(m_186073_(f_25730_)) != 0) return false;
        wanted = m_7037_();
        return wanted != null;
    }
    /**
     * Never null and never checked for reachability here, unlike Minecraft, which picks the spot
     * through DefaultRandomPos and may find none.
     */
    @Nullable protected Vec3 m_7037_() {
        var r = f_25725_.m_217043_();
        return f_25725_.m_20182_().m_82520_(r.m_188503_(21) - 10, r.m_188503_(15) - 7, r.m_188503_(21) - 10);
    }
    public boolean m_8045_() { return !f_25725_.m_21573_().m_26571_() && !f_25725_.m_20160_(); }
    public void m_8056_() { f_25725_.m_21573_().m_26519_(wanted.f_82479_, wanted.f_82480_, wanted.f_82481_, f_25729_); }
    public void m_8041_() { f_25725_.m_21573_().m_26573_(); }
}
