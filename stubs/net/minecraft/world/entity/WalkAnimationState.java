// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity;

import net.minecraft.util.Mth;

public class WalkAnimationState {
    private float f_267406_, f_267371_, f_267358_;
    public void m_267566_(float target, float rate) { f_267406_ = f_267371_; f_267371_ += (target - f_267371_) * rate; f_267358_ += f_267371_; }
    public boolean m_267780_() { return f_267371_ > 1.0E-5F; }
    public float m_267756_() { return f_267358_; }
    public float m_267731_() { return f_267371_; } // speed
    public float m_267711_(float partial) { return Mth.m_14179_(partial, f_267406_, f_267371_); }
    public float m_267590_(float partial) { return f_267358_ - f_267371_ * (1.0F - partial); }
}
