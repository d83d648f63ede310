// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob {
    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }
    private int f_146733_; // age: negative while a baby
    public int m_146764_() { return f_146733_; }
    public void m_146762_(int age) { f_146733_ = age; }
    public boolean m_6162_() { return f_146733_ < 0; }
    public void m_6863_(boolean baby) { m_146762_(baby ? -24000 : 0); } // setBaby
    public void m_146740_(int seconds, boolean forced) { m_146762_(Math.min(0, f_146733_ + seconds * 20)); } // ageUp (a baby grows)
    // aiStep: on the server the age counts toward 0 (a baby grows up, a parent may breed again)
    public void m_8107_() {
        super.m_8107_();
        if (!m_9236_().f_46443_ && m_6084_()) m_146762_(f_146733_ + Integer.compare(0, f_146733_));
    }
    @Nullable public abstract AgeableMob m_142606_(ServerLevel level, AgeableMob other);
}
