// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

// Targets the last entity that hurt the mob (once per hurt).
public class HurtByTargetGoal extends TargetGoal {
    private int f_26037_;
    public HurtByTargetGoal(PathfinderMob mob, Class<?>... ignore) { super(mob, true); m_7021_(EnumSet.of(Flag.TARGET)); }
    public boolean m_8036_() {
        LivingEntity last = f_26135_.m_21188_();
        return f_26135_.m_21213_() != f_26037_ && last != null && f_26135_.m_6779_(last) && !f_26135_.m_7307_(last);
    }
    private boolean f_26034_;
    // Also sets nearby idle mobs of the same kind on the attacker.
    public HurtByTargetGoal m_26044_(Class<?>... ignore) { f_26034_ = true; return this; }
    public void m_8056_() {
        f_26135_.m_6710_(f_26135_.m_21188_()); f_26137_ = f_26135_.m_5448_(); f_26037_ = f_26135_.m_21213_();
        if (f_26034_) for (net.minecraft.world.entity.Mob m : f_26135_.m_9236_().m_6443_(f_26135_.getClass(), f_26135_.m_20191_().m_82377_(m_7623_(), 10.0, m_7623_()), e -> e != f_26135_ && e.m_5448_() == null && !e.m_7307_(f_26137_)))
            m.m_6710_(f_26137_);
    }
}
