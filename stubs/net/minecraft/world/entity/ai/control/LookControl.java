// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    protected final Mob f_24937_;
    protected double f_24941_, f_24942_, f_24943_;
    protected int f_186068_;
    public LookControl(Mob mob) { f_24937_ = mob; }
    public void m_148051_(Entity e) { m_24964_(e.m_20185_(), e.m_20188_(), e.m_20189_()); }
    /**
     * The turn limits are ignored here and m_8128_ snaps the head at once, while Minecraft turns
     * it by at most these degrees each tick.
     */
    public void m_24960_(Entity e, float yMax, float xMax) { m_148051_(e); }
    public void m_24964_(double x, double y, double z) { f_24941_ = x; f_24942_ = y; f_24943_ = z; f_186068_ = 2; }
    public void m_24950_(double x, double y, double z, float yMax, float xMax) { m_24964_(x, y, z); }
    public double m_24969_() { return f_24941_; }
    public void m_8128_() {
        if (f_186068_ <= 0) return;
        f_186068_--;
        double dx = f_24941_ - f_24937_.m_20185_(), dy = f_24942_ - f_24937_.m_20188_(), dz = f_24943_ - f_24937_.m_20189_();
        f_24937_.m_5616_((float) (Mth.m_14136_(dz, dx) * 57.2957763671875) - 90.0F);
        f_24937_.m_146926_((float) -(Mth.m_14136_(dy, Math.sqrt(dx * dx + dz * dz)) * 57.2957763671875));
    }
}
