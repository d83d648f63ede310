// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;

// Walks to the target and hits it (doHurtTarget) when within reach, every 20 ticks.
public class MeleeAttackGoal extends Goal {
    protected final PathfinderMob f_25540_;
    private final double f_25541_;
    private final boolean f_25542_;
    private int f_25544_, f_25545_;
    public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followEvenIfNotSeen) {
        f_25540_ = mob; f_25541_ = speed; f_25542_ = followEvenIfNotSeen;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }
    /**
     * Here only a live target is needed, while Minecraft also waits 20 ticks between checks and
     * wants a path to the target or the target within reach.
     */
    public boolean m_8036_() { LivingEntity t = f_25540_.m_5448_(); return t != null && t.m_6084_(); }
    public boolean m_8045_() {
        LivingEntity t = f_25540_.m_5448_();
        if (t == null || !t.m_6084_()) return false;
        if (!f_25542_ && f_25540_.m_21573_().m_26571_() && f_25540_.m_20280_(t) > m_6639_(t)) return false;
        return !(t instanceof Player p) || !p.m_5833_() && !p.m_7500_();
    }
    public void m_8056_() { f_25540_.m_21573_().m_5624_(f_25540_.m_5448_(), f_25541_); f_25544_ = 0; f_25545_ = 0; }
    public void m_8041_() { f_25540_.m_21573_().m_26573_(); }
    public boolean m_183429_() { return true; }
    public void m_8037_() {
        LivingEntity t = f_25540_.m_5448_();
        if (t == null) return;
        f_25540_.m_21563_().m_24960_(t, 30.0F, 30.0F);
        if (--f_25544_ <= 0 && (f_25542_ || f_25540_.m_142582_(t))) { f_25544_ = 4 + f_25540_.m_217043_().m_188503_(7); f_25540_.m_21573_().m_5624_(t, f_25541_); }
        f_25545_ = Math.max(f_25545_ - 1, 0);
        m_6739_(t, f_25540_.m_20280_(t));
    }
    protected void m_6739_(LivingEntity t, double distSqr) {
        if (distSqr <= m_6639_(t) && m_25564_()) { m_25563_(); f_25540_.m_6674_(InteractionHand.MAIN_HAND); f_25540_.m_7327_(t); }
    }
    protected void m_25563_() { f_25545_ = m_183277_(20); }
    protected boolean m_25564_() { return f_25545_ <= 0; }
    protected double m_6639_(LivingEntity t) { return f_25540_.m_20205_() * 2.0F * f_25540_.m_20205_() * 2.0F + t.m_20205_(); }
}
