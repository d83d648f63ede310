// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class JumpControl {
    private final Mob f_24897_;
    protected boolean f_24898_;
    public JumpControl(Mob mob) { f_24897_ = mob; }
    public void m_24901_() { f_24898_ = true; }
    public void m_8124_() { f_24897_.m_6862_(f_24898_); f_24898_ = false; }
}
