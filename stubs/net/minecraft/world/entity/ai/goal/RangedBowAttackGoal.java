// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;

// Keeps range, looks at the target and shoots after a draw time (no bow item check: the stand-in has no bow use).
public class RangedBowAttackGoal<T extends Mob & RangedAttackMob> extends Goal {
    private final T f_25782_;
    private final double f_25783_;
    private int f_25784_;
    private final float f_25785_;
    private int f_25786_ = -1;
    public RangedBowAttackGoal(T mob, double speed, int interval, float radius) {
        f_25782_ = mob; f_25783_ = speed; f_25784_ = interval; f_25785_ = radius * radius;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }
    public boolean m_8036_() { return f_25782_.m_5448_() != null; }
    public boolean m_8045_() { return m_8036_() || !f_25782_.m_21573_().m_26571_(); }
    public void m_8041_() { f_25786_ = -1; }
    public boolean m_183429_() { return true; }
    public void m_8037_() {
        LivingEntity t = f_25782_.m_5448_();
        if (t == null) return;
        double d = f_25782_.m_20275_(t.m_20185_(), t.m_20186_(), t.m_20189_());
        if (d > f_25785_) f_25782_.m_21573_().m_5624_(t, f_25783_); else f_25782_.m_21573_().m_26573_();
        f_25782_.m_21563_().m_24960_(t, 30.0F, 30.0F);
        if (--f_25786_ <= 0 && d <= f_25785_) {
            if (f_25786_ == 0) f_25782_.m_6504_(t, 1.0F);
            f_25786_ = f_25784_;
        }
    }
}
