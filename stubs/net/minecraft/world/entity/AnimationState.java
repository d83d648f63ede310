// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity;

// Client animation clock: started at an age, stopped.
public class AnimationState {
    private long f_216971_ = Long.MAX_VALUE;
    public void m_216977_(int age) { f_216971_ = age * 1000L; }
    public void m_216982_(int age) { if (!m_216984_()) m_216977_(age); }
    public void m_216973_() { f_216971_ = Long.MAX_VALUE; }
    public boolean m_216984_() { return f_216971_ != Long.MAX_VALUE; }
}
