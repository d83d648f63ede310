// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

// Steers the mob toward the wanted point by setting its horizontal motion.
public class MoveControl {
    protected final Mob f_24974_;
    protected double f_24975_, f_24976_, f_24977_, f_24978_;
    protected Operation f_24981_ = Operation.WAIT;
    public enum Operation { WAIT, MOVE_TO, STRAFE, JUMPING }
    public MoveControl(Mob mob) { f_24974_ = mob; }
    public boolean m_24995_() { return f_24981_ == Operation.MOVE_TO; }
    public void m_6849_(double x, double y, double z, double speed) { f_24975_ = x; f_24976_ = y; f_24977_ = z; f_24978_ = speed; f_24981_ = Operation.MOVE_TO; }
    public void m_8126_() {
        if (f_24981_ != Operation.MOVE_TO) return;
        f_24981_ = Operation.WAIT;
        double dx = f_24975_ - f_24974_.m_20185_(), dz = f_24977_ - f_24974_.m_20189_();
        double d = Math.sqrt(dx * dx + dz * dz);
        if (d < 1.0E-4) return;
        f_24974_.m_146922_((float) (Mth.m_14136_(dz, dx) * 57.2957763671875) - 90.0F);
        double v = Math.min(d, f_24978_ * f_24974_.m_21133_(Attributes.f_22279_));
        // Velocity and yaw are set outright here, while Minecraft turns by at most 90 degrees a
        // tick and sets a forward-speed input for the travel step.
        f_24974_.m_20334_(dx / d * v, f_24974_.m_20184_().f_82480_, dz / d * v);
        if (f_24976_ > f_24974_.m_20186_() + 0.5 && f_24974_.m_20096_()) f_24974_.m_21569_().m_24901_();
    }
}
