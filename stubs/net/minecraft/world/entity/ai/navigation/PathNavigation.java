// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

// Straight-line navigation: a "path" is just a target point the mob's move control walks to.
public class PathNavigation {
    protected final Mob f_26494_;
    protected final Level f_26495_;
    @Nullable protected Vec3 target;
    protected double f_26497_;
    public PathNavigation(Mob mob, Level level) { f_26494_ = mob; f_26495_ = level; }
    public boolean m_26519_(double x, double y, double z, double speed) { target = new Vec3(x, y, z); f_26497_ = speed; return true; }
    public boolean m_5624_(Entity e, double speed) { return m_26519_(e.m_20185_(), e.m_20186_(), e.m_20189_(), speed); }
    public void m_26573_() { target = null; }
    public boolean m_26571_() { return target == null; }
    public boolean m_26572_() { return target != null; }
    public void m_26517_(double speed) { f_26497_ = speed; }
    public void m_7638_() {
        if (target == null) return;
        if (f_26494_.m_20182_().m_82531_(target.f_82479_, f_26494_.m_20186_(), target.f_82481_) < 0.25) { target = null; return; }
        f_26494_.m_21566_().m_6849_(target.f_82479_, target.f_82480_, target.f_82481_, f_26497_);
    }
}
