// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import javax.annotation.Nullable;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

// Arrow-like projectile: flies with drag and gravity until it hits; stuck in a block (or flying without physics)
// it can be picked up by a player touching it.
public abstract class AbstractArrow extends Projectile {
    public boolean f_36703_;
    protected int f_36704_;
    public Pickup f_36705_ = Pickup.DISALLOWED;
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, level);
        m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
        m_5602_(shooter);
        if (shooter instanceof Player) f_36705_ = Pickup.ALLOWED;
    }
    protected void m_8097_() {}
    protected abstract ItemStack m_7941_();
    protected SoundEvent m_7239_() { return SoundEvents.f_12515_; }
    protected void m_7761_(LivingEntity target) {}
    public void m_36790_(boolean b) { f_19794_ = b; }
    public boolean m_36797_() { return f_19794_; }
    public byte m_36796_() { return 0; } // pierce level: no piercing in the stand-in

    public void m_8119_() {
        super.m_8119_();
        // Once stuck, the arrow only counts ticks. Minecraft makes it fall when its block goes
        // away and removes it after 1200 ticks in the ground.
        if (f_36703_ && !f_19794_) f_36704_++;
        else {
            if (!f_19794_) {
                Vec3 from = m_20182_(), to = from.m_82549_(m_20184_());
                HitResult hit = m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
                if (hit.m_6662_() != HitResult.Type.MISS) to = hit.m_82450_();
                EntityHitResult entityHit = m_6351_(from, to);
                if (entityHit != null) hit = entityHit;
                if (hit.m_6662_() != HitResult.Type.MISS) m_6532_(hit);
            }
            if (!f_36703_ && !m_213877_()) {
                Vec3 v = m_20184_();
                m_6034_(m_20185_() + v.f_82479_, m_20186_() + v.f_82480_, m_20189_() + v.f_82481_);
                ProjectileUtil.m_37284_(this, 0.2F);
                v = v.m_82490_(m_20069_() ? 0.6 : 0.99);
                if (!m_20068_() && !f_19794_) v = v.m_82520_(0, -0.05, 0);
                m_20256_(v);
            }
        }
        if ((f_36703_ || f_19794_) && !m_9236_().f_46443_)
            for (Player p : m_9236_().m_45976_(Player.class, m_20191_())) m_6123_(p);
    }
    @Nullable protected EntityHitResult m_6351_(Vec3 from, Vec3 to) {
        return ProjectileUtil.m_37304_(m_9236_(), this, from, to, m_20191_().m_82369_(m_20184_()).m_82400_(1.0), this::m_5603_);
    }
    protected void m_8060_(BlockHitResult hit) {
        Vec3 at = hit.m_82450_();
        m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
        m_20256_(Vec3.f_82478_);
        f_36703_ = true;
        // The pitch is fixed at 1.0, where Minecraft randomises it and also sets a short shake
        // that delays pickup.
        m_5496_(m_7239_(), 1.0F, 1.0F);
    }
    public void m_6123_(Player player) {
        if (m_9236_().f_46443_ || !(f_36703_ || f_19794_)) return;
        boolean taken = switch (f_36705_) {
            case ALLOWED -> player.m_150109_().m_36054_(m_7941_());
            case CREATIVE_ONLY -> player.m_7500_();
            default -> false;
        } || f_19794_ && m_150171_(player) && player.m_150109_().m_36054_(m_7941_());
        if (taken) m_146870_();
    }
    /**
     * Only these two fields are saved, where Minecraft also stores life, shake, crit, damage and
     * pierce level.
     */
    protected void m_7380_(CompoundTag t) { super.m_7380_(t); t.m_128379_("inGround", f_36703_); t.m_128344_("pickup", (byte) f_36705_.ordinal()); }
    protected void m_7378_(CompoundTag t) { super.m_7378_(t); f_36703_ = t.m_128471_("inGround"); f_36705_ = Pickup.values()[t.m_128445_("pickup")]; }

    public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }
}
