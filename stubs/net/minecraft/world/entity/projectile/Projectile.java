// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.projectile;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity implements TraceableEntity {
    @Nullable private UUID f_37244_;
    @Nullable private Entity f_150163_;
    private boolean f_37246_;
    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }
    public void m_5602_(@Nullable Entity owner) { f_150163_ = owner; f_37244_ = owner == null ? null : owner.m_20148_(); }
    @Nullable public Entity m_19749_() {
        if (f_150163_ != null && !f_150163_.m_213877_()) return f_150163_;
        if (f_37244_ != null && m_9236_() instanceof ServerLevel s) return f_150163_ = s.m_8791_(f_37244_);
        return null;
    }
    public Entity m_150173_() { Entity o = m_19749_(); return o != null ? o : this; }
    protected boolean m_150171_(Entity e) { return e.m_20148_().equals(f_37244_); }
    // The owner can be hit only after the projectile has left its box.
    protected boolean m_5603_(Entity target) {
        if (!target.m_6084_() || !target.m_6087_()) return false;
        Entity owner = m_19749_();
        // The game also refuses anything riding in the same vehicle as the owner until it has
        // left; here only the owner itself is refused.
        return owner == null || f_37246_ || target != owner;
    }
    public void m_8119_() {
        // The game looks for the owner's vehicle among entities along the motion rather than
        // testing box overlap, and first fires a one-time shoot game event.
        if (!f_37246_) { Entity o = m_19749_(); f_37246_ = o == null || !o.m_20191_().m_82400_(1.0).m_82381_(m_20191_()); }
        super.m_8119_();
    }
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        double s = 0.0172275 * inaccuracy;
        Vec3 v = new Vec3(x, y, z).m_82541_().m_82520_(f_19796_.m_216328_(0, s), f_19796_.m_216328_(0, s), f_19796_.m_216328_(0, s)).m_82490_(velocity);
        m_20256_(v);
        m_146922_((float) (Math.atan2(v.f_82479_, v.f_82481_) * 57.2957763671875));
        m_146926_((float) (Math.atan2(v.f_82480_, v.m_165924_()) * 57.2957763671875));
    }
    public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        float r = (float) Math.PI / 180F;
        m_6686_(-Math.sin(yRot * r) * Math.cos(xRot * r), -Math.sin((xRot + roll) * r), Math.cos(yRot * r) * Math.cos(xRot * r), velocity, inaccuracy);
        Vec3 m = shooter.m_20184_();
        m_20256_(m_20184_().m_82520_(m.f_82479_, shooter.m_20096_() ? 0.0 : m.f_82480_, m.f_82481_));
    }
    protected void m_6532_(HitResult hit) {
        if (hit.m_6662_() == HitResult.Type.ENTITY) m_5790_((EntityHitResult) hit);
        else if (hit.m_6662_() == HitResult.Type.BLOCK) m_8060_((BlockHitResult) hit);
    }
    protected void m_5790_(EntityHitResult hit) {}
    protected void m_8060_(BlockHitResult hit) {}
    /**
     * The game also saves HasBeenShot.
     */
    protected void m_7380_(CompoundTag t) { if (f_37244_ != null) t.m_128362_("Owner", f_37244_); if (f_37246_) t.m_128379_("LeftOwner", true); }
    protected void m_7378_(CompoundTag t) { if (t.m_128403_("Owner")) f_37244_ = t.m_128342_("Owner"); f_37246_ = t.m_128471_("LeftOwner"); }
}
