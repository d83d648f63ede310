// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    private final EnumSet<Flag> f_25338_ = EnumSet.noneOf(Flag.class);
    public abstract boolean m_8036_();
    public boolean m_8045_() { return m_8036_(); }
    public boolean m_6767_() { return true; }
    public boolean m_183429_() { return false; }
    public void m_8056_() {}
    public void m_8041_() {}
    public void m_8037_() {}
    public void m_7021_(EnumSet<Flag> flags) { f_25338_.clear(); f_25338_.addAll(flags); }
    public EnumSet<Flag> m_7684_() { return f_25338_; }
    protected static int m_186073_(int ticks) { return (ticks + 1) / 2; }
    protected int m_183277_(int ticks) { return m_183429_() ? ticks : (ticks + 1) / 2; }
    public enum Flag { MOVE, LOOK, JUMP, TARGET }
}
