// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.ai.goal.target;

import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal {
    protected final Mob f_26135_;
    @Nullable protected LivingEntity f_26137_;
    /**
     * mustSee is ignored here; in Minecraft it makes the goal drop a target that stays out of
     * sight for 60 ticks.
     */
    public TargetGoal(Mob mob, boolean mustSee) { f_26135_ = mob; }
    public boolean m_8045_() {
        LivingEntity t = f_26135_.m_5448_();
        if (t == null) t = f_26137_;
        if (t == null || !f_26135_.m_6779_(t) || f_26135_.m_7307_(t)) return false;
        double d = m_7623_();
        return f_26135_.m_20280_(t) <= d * d && (!(t instanceof net.minecraft.world.entity.player.Player p) || !p.m_7500_());
    }
    protected boolean m_26150_(@Nullable LivingEntity t, net.minecraft.world.entity.ai.targeting.TargetingConditions c) { return t != null && c.m_26885_(f_26135_, t); }
    protected double m_7623_() { return f_26135_.m_21133_(Attributes.f_22277_); }
    public void m_8056_() {}
    public void m_8041_() { f_26135_.m_6710_(null); f_26137_ = null; }
}
