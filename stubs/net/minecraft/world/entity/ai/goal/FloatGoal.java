// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.Mob;

// Swims up: jumps while in water.
public class FloatGoal extends Goal {
    private final Mob f_25228_;
    public FloatGoal(Mob mob) { f_25228_ = mob; m_7021_(EnumSet.of(Flag.JUMP)); }
    public boolean m_8036_() { return f_25228_.m_20069_(); }
    public boolean m_183429_() { return true; }
    public void m_8037_() { if (f_25228_.m_217043_().m_188501_() < 0.8F) f_25228_.m_21569_().m_24901_(); }
}
