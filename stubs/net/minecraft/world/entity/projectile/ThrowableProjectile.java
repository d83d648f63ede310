// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) { super(type, level); }
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, double x, double y, double z, Level level) { this(type, level); m_6034_(x, y, z); }
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_(), level);
        m_5602_(shooter);
    }

    // Hit along the motion, move, then drag (0.99, 0.8 in water) and gravity.
    public void m_8119_() {
        super.m_8119_();
        HitResult hit = ProjectileUtil.m_278158_(this, this::m_5603_);
        // The game first fires Forge's projectile impact event and skips the hit if it is
        // cancelled; here every non-miss hits.
        if (hit.m_6662_() != HitResult.Type.MISS) m_6532_(hit);
        Vec3 v = m_20184_();
        double x = m_20185_() + v.f_82479_, y = m_20186_() + v.f_82480_, z = m_20189_() + v.f_82481_;
        ProjectileUtil.m_37284_(this, 0.2F);
        v = v.m_82490_(m_20069_() ? 0.8 : 0.99);
        if (!m_20068_()) v = v.m_82520_(0, -m_7139_(), 0);
        m_20256_(v);
        m_6034_(x, y, z);
    }
    protected float m_7139_() { return 0.03F; }
}
