package com.braviren.braviren.control;

import com.braviren.braviren.entity.Mob.BigBeastEntity;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.control.LookControl;

// Look control for very large mobs: the head may turn only maxYRotFromCenter degrees off the body,
// beyond that the whole body turns; the eye sits at the front of the body (half the width ahead).
public class GiantLookControl extends LookControl {
    private final BigBeastEntity giant;
    private final int maxYRotFromCenter;

    public GiantLookControl(BigBeastEntity giant, int maxYRotFromCenter) {
        super(giant);
        this.giant = giant;
        this.maxYRotFromCenter = maxYRotFromCenter;
    }

    @Override
    public void m_8128_() {
        if (this.f_186068_ <= 0) return;
        this.f_186068_--;
        float yaw = this.giant.m_146908_() * 0.017453292F, half = this.giant.m_20205_() * 0.5F;
        double ex = this.giant.m_20185_() - Mth.m_14031_(yaw) * half, ez = this.giant.m_20189_() + Mth.m_14089_(yaw) * half;
        double dx = this.f_24941_ - ex, dy = this.f_24942_ - this.giant.m_20188_(), dz = this.f_24943_ - ez;
        float head = (float) (Mth.m_14136_(dz, dx) * 57.2957763671875D) - 90.0F;
        this.giant.m_146926_((float) -(Mth.m_14136_(dy, Math.sqrt(dx * dx + dz * dz)) * 57.2957763671875D));
        float off = Mth.m_14177_(head - this.giant.f_20883_);
        if (Math.abs(off) > this.maxYRotFromCenter) {
            this.giant.f_20883_ += off - Math.signum(off) * this.maxYRotFromCenter;
            this.giant.m_146922_(this.giant.f_20883_);
        }
        this.giant.m_5616_(head);
    }
}
