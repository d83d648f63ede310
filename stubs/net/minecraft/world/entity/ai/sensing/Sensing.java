// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

// Line-of-sight checks of a mob (not cached per tick here).
public class Sensing {
    private final Mob f_26783_;
    public Sensing(Mob mob) { f_26783_ = mob; }
    public boolean m_148306_(Entity e) { return f_26783_.m_142582_(e); }
}
