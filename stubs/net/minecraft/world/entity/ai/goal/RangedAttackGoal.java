// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;

// Keeps the target in sight within the radius and fires a ranged attack every interval ticks.
public class RangedAttackGoal extends Goal {
    private final Mob f_25760_;
    private final RangedAttackMob f_25761_;
    private LivingEntity f_25762_;
    private int f_25763_ = -1;
    private final double f_25764_;
    private int f_25765_;
    private final int f_25766_;
    private final float f_25768_, f_25769_;
    public RangedAttackGoal(RangedAttackMob mob, double speed, int interval, float radius) {
        // A mob that is not a Mob fails this cast with a ClassCastException, whereas Minecraft
        // first checks for a LivingEntity and throws IllegalArgumentException.
        f_25761_ = mob; f_25760_ = (Mob) mob; f_25764_ = speed; f_25766_ = interval; f_25768_ = radius; f_25769_ = radius * radius;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }
    public boolean m_8036_() {
        LivingEntity t = f_25760_.m_5448_();
        if (t == null || !t.m_6084_()) return false;
        f_25762_ = t;
        return true;
    }
    public boolean m_8045_() { return m_8036_() || f_25762_.m_6084_() && !f_25760_.m_21573_().m_26571_(); }
    public void m_8041_() { f_25762_ = null; f_25765_ = 0; f_25763_ = -1; }
    public boolean m_183429_() { return true; }
    public void m_8037_() {
        double d = f_25760_.m_20275_(f_25762_.m_20185_(), f_25762_.m_20186_(), f_25762_.m_20189_());
        boolean seen = f_25760_.m_21574_().m_148306_(f_25762_);
        f_25765_ = seen ? f_25765_ + 1 : 0;
        if (d <= f_25769_ && f_25765_ >= 5) f_25760_.m_21573_().m_26573_(); else f_25760_.m_21573_().m_5624_(f_25762_, f_25764_);
        f_25760_.m_21563_().m_24960_(f_25762_, 30.0F, 30.0F);
        if (--f_25763_ == 0) {
            if (!seen) return;
            float f = (float) Math.sqrt(d) / f_25768_;
            f_25761_.m_6504_(f_25762_, Math.max(0.1F, Math.min(1.0F, f)));
            f_25763_ = f_25766_;
        } else if (f_25763_ < 0) {
            f_25763_ = f_25766_;
        }
    }
}
