// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.ai.goal;

public class WrappedGoal extends Goal {
    private final Goal f_25994_;
    private final int f_25995_;
    private boolean f_25996_;
    public WrappedGoal(int priority, Goal g) { f_25995_ = priority; f_25994_ = g; }
    public boolean m_26002_(WrappedGoal o) { return m_6767_() && o.m_26012_() < m_26012_(); }
    public boolean m_8036_() { return f_25994_.m_8036_(); }
    public boolean m_8045_() { return f_25994_.m_8045_(); }
    public boolean m_6767_() { return f_25994_.m_6767_(); }
    public boolean m_183429_() { return f_25994_.m_183429_(); }
    public void m_8056_() { if (!f_25996_) { f_25996_ = true; f_25994_.m_8056_(); } }
    public void m_8041_() { if (f_25996_) { f_25996_ = false; f_25994_.m_8041_(); } }
    public void m_8037_() { f_25994_.m_8037_(); }
    /**
     * Unlike Minecraft, the wrapper here does not pass m_7021_ on to the wrapped goal, so flags
     * set on the wrapper are never read.
     */
    public java.util.EnumSet<Flag> m_7684_() { return f_25994_.m_7684_(); }
    public boolean m_7620_() { return f_25996_; }
    public int m_26012_() { return f_25995_; }
    public Goal m_26015_() { return f_25994_; }
}
