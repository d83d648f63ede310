// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

// Walks toward a target that is within the given distance.
public class MoveTowardsTargetGoal extends Goal {
    private final PathfinderMob f_25638_;
    private LivingEntity f_25639_;
    private final double f_25643_;
    private final float f_25644_;
    public MoveTowardsTargetGoal(PathfinderMob mob, double speed, float within) { f_25638_ = mob; f_25643_ = speed; f_25644_ = within; m_7021_(EnumSet.of(Flag.MOVE)); }
    public boolean m_8036_() {
        f_25639_ = f_25638_.m_5448_();
        return f_25639_ != null && f_25639_.m_20280_(f_25638_) <= f_25644_ * f_25644_;
    }
    public boolean m_8045_() { return !f_25638_.m_21573_().m_26571_() && f_25639_.m_6084_() && f_25639_.m_20280_(f_25638_) < f_25644_ * f_25644_; }
    public void m_8041_() { f_25639_ = null; }
    public void m_8056_() { f_25638_.m_21573_().m_5624_(f_25639_, f_25643_); }
}
