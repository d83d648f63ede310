// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

// Flies straight toward the wanted point (no gravity while moving; hovering mobs stay up when idle).
public class FlyingMoveControl extends MoveControl {
    private final boolean f_24890_;
    public FlyingMoveControl(Mob mob, int maxTurn, boolean hoversInPlace) { super(mob); f_24890_ = hoversInPlace; }
    public void m_8126_() {
        if (f_24981_ != Operation.MOVE_TO) { if (!f_24890_) f_24974_.m_20242_(false); return; }
        f_24981_ = Operation.WAIT;
        f_24974_.m_20242_(true);
        double dx = f_24975_ - f_24974_.m_20185_(), dy = f_24976_ - f_24974_.m_20186_(), dz = f_24977_ - f_24974_.m_20189_();
        double d = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (d < 1.0E-5) return;
        double v = Math.min(d, f_24978_ * f_24974_.m_21133_(Attributes.f_22279_));
        f_24974_.m_20334_(dx / d * v, dy / d * v, dz / d * v);
        f_24974_.m_146922_((float) (net.minecraft.util.Mth.m_14136_(dz, dx) * 57.2957763671875) - 90.0F);
    }
}
