package com.braviren.braviren.control;

import com.braviren.braviren.entity.Mob.BigBeastEntity;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;

// Move control for very large mobs: a point counts as reached within half the mob's width, and the
// body turns at most 30 degrees a tick, so a giant does not spin on the spot.
public class GiantMoveControl extends MoveControl {
    private final BigBeastEntity giant;

    public GiantMoveControl(BigBeastEntity giant) {
        super(giant);
        this.giant = giant;
    }

    @Override
    public void m_8126_() {
        if (!this.m_24995_()) return;
        this.f_24981_ = MoveControl.Operation.WAIT;
        double dx = this.f_24975_ - this.giant.m_20185_(), dz = this.f_24977_ - this.giant.m_20189_();
        double d = Math.sqrt(dx * dx + dz * dz);
        if (d < this.giant.m_20205_() * 0.5F) {
            this.giant.m_20334_(0.0D, this.giant.m_20184_().f_82480_, 0.0D);
            return;
        }
        float want = (float) (Mth.m_14136_(dz, dx) * 57.2957763671875D) - 90.0F;
        float turn = Mth.m_14177_(want - this.giant.m_146908_());
        this.giant.m_146922_(this.giant.m_146908_() + Mth.m_14036_(turn, -30.0F, 30.0F));
        this.giant.f_20883_ = this.giant.m_146908_();
        double v = Math.min(d, this.f_24978_ * this.giant.m_21133_(Attributes.f_22279_));
        this.giant.m_20334_(dx / d * v, this.giant.m_20184_().f_82480_, dz / d * v);
        if (this.f_24976_ > this.giant.m_20186_() + 0.5D && this.giant.m_20096_()) this.giant.m_21569_().m_24901_();
    }
}
