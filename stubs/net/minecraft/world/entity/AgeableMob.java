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
    @Nullable public abstract AgeableMob m_142606_(ServerLevel level, AgeableMob other);
}
