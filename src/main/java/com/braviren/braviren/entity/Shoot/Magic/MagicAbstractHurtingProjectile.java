/*
 * Moves a projectile each tick by its velocity, then speeds it up by a fixed power vector damped
 * by inertia. Each tick it drops itself on the server if its owner was removed, runs the parent
 * tick, may set itself alight, and looks for a block or entity hit along the coming motion before
 * it moves. Entity hits on a MagicAboutEntity subclass pass a last-hurt check: customHurt must
 * record the entity as the last hurt for the hit to go on. Subclasses change clipping, trail,
 * burning and inertia through the small protected hooks.
 */
package com.braviren.braviren.entity.Shoot.Magic;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.PartEntity;

// A powered projectile (like vanilla's AbstractHurtingProjectile) with overridable trail, burning and inertia.
public abstract class MagicAbstractHurtingProjectile extends Projectile implements MagicAbout {
    /**
     * Acceleration added to the velocity each tick before inertia applies. The constructors make
     * it a vector of length 0.1 along the cast direction, and it is saved with the entity.
     */
    public double xPower;
    public double yPower;
    public double zPower;

    protected MagicAbstractHurtingProjectile(EntityType<? extends MagicAbstractHurtingProjectile> type, Level level) {
        super(type, level);
    }

    public MagicAbstractHurtingProjectile(EntityType<? extends MagicAbstractHurtingProjectile> type, double x, double y, double z, double dx, double dy, double dz, Level level) {
        this(type, level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        // Scales the direction to length 0.1. For example, dx=3, dy=0, dz=4 gives d=5 and powers
        // 0.06, 0 and 0.08. A zero direction leaves all powers at 0, so the projectile only coasts
        // and slows.
        double d = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (d != 0.0D) {
            this.xPower = dx / d * 0.1D;
            this.yPower = dy / d * 0.1D;
            this.zPower = dz / d * 0.1D;
        }
    }

    public MagicAbstractHurtingProjectile(EntityType<? extends MagicAbstractHurtingProjectile> type, LivingEntity owner, double dx, double dy, double dz, Level level) {
        // Spawns at the owner's feet position, not its eyes, and then copies the owner's rotation.
        this(type, owner.m_20185_(), owner.m_20186_(), owner.m_20189_(), dx, dy, dz, level);
        this.m_5602_(owner);
        this.m_146922_(owner.m_146908_());
        this.m_146926_(owner.m_146909_());
    }

    @Override
    public void m_8119_() {
        Entity owner = this.m_19749_();
        // Server side only: an owner that exists but has been removed takes the projectile with
        // it, while a null owner does not.
        if (!this.m_9236_().f_46443_ && owner != null && owner.m_213877_()) {
            this.m_146870_();
            return;
        }
        super.m_8119_();
        if (this.shouldBurn()) {
            // Renews a one-second fire each tick while shouldBurn holds.
            this.m_20254_(1);
        }
        HitResult hit = this.findHit();
        if (hit.m_6662_() != HitResult.Type.MISS) {
            this.m_6532_(hit);
        }
        // Stops here if the hit handling removed the projectile, so no trail or move follows.
        if (this.m_213877_()) {
            return;
        }
        Vec3 v = this.m_20184_();
        // The new position uses the velocity from before this tick's acceleration.
        double x = this.m_20185_() + v.f_82479_, y = this.m_20186_() + v.f_82480_, z = this.m_20189_() + v.f_82481_;
        float inertia = this.m_20069_() ? this.getLiquidInertia() : this.getInertia();
        // Velocity becomes (v + power) * inertia. With power 0.1 on one axis and inertia 0.95,
        // speed goes 0.095, then 0.185, and settles where v = (v + 0.1) * 0.95, at 1.9 blocks per
        // tick. In water, with 0.8, it settles at 0.4.
        this.m_20256_(v.m_82520_(this.xPower, this.yPower, this.zPower).m_82490_(inertia));
        // The trail particle spawns half a block above the new position.
        this.m_9236_().m_7107_(this.getTrailParticle(), x, y + 0.5D, z, 0.0D, 0.0D, 0.0D);
        this.m_6034_(x, y, z);
    }

    /**
     * An entity hit reaches m_5790_ only when MagicAboutEntity's filters and BravirenStopSpellEvent
     * (its customHurt) take it, and then on a part's parent; a refused hit reaches no subclass.
     */
    @Override
    protected void m_6532_(HitResult hit) {
        if (hit.m_6662_() == HitResult.Type.ENTITY && this instanceof MagicAboutEntity about) {
            Entity entity = ((EntityHitResult) hit).m_82443_();
            entity = entity instanceof PartEntity<?> part && part.getParent() != null && about.changeHitEntityToPartParent() ? part.getParent() : entity;
            Entity previous = about.getLastHurt();
            // A second hit on the entity already hurt last is dropped unless canNotHurtLastHurt
            // returns true.
            if (entity == previous && !about.canNotHurtLastHurt()) {
                return;
            }
            // Clearing the last hurt shows whether customHurt accepted the hit, because acceptance
            // is read as customHurt setting the last hurt to this entity.
            about.setLastHurt(null);
            about.customHurt(entity);
            if (about.getLastHurt() != entity) {
                // On a refused hit, the earlier last hurt is restored and the parent hit handling
                // is skipped.
                about.setLastHurt(previous);
                return;
            }
            // Rebuilt so the parent's dispatch sees the redirected entity, still at the original
            // hit location.
            hit = new EntityHitResult(entity, hit.m_82450_());
        }
        super.m_6532_(hit);
    }

    /** Blocks along this tick's motion (by getClipType), then the nearest entity crossed before them. */
    protected HitResult findHit() {
        Vec3 from = this.m_20182_(), v = this.m_20184_(), to = from.m_82549_(v);
        HitResult hit = this.m_9236_().m_45547_(new ClipContext(from, to, this.getClipType(), ClipContext.Fluid.NONE, this));
        if (hit.m_6662_() != HitResult.Type.MISS) {
            // Cuts the entity search short at the block impact, so entities beyond the block are
            // not hit.
            to = hit.m_82450_();
        }
        // The search box is the current box swept by the motion and grown by one block, and
        // m_5603_ filters the candidates.
        HitResult entityHit = ProjectileUtil.m_37304_(this.m_9236_(), this, from, to, this.m_20191_().m_82369_(v).m_82400_(1.0D), this::m_5603_);
        // An entity hit wins over the block hit. With neither, the block clip's MISS result is
        // returned.
        return entityHit != null ? entityHit : hit;
    }

    protected ClipContext.Block getClipType() {
        return ClipContext.Block.COLLIDER;
    }

    /** Whether the renderer draws a tail behind it. */
    protected boolean shouldTail() {
        return true;
    }

    protected boolean shouldBurn() {
        return true;
    }

    protected ParticleOptions getTrailParticle() {
        return ParticleTypes.f_123762_;
    }

    protected float getInertia() {
        return 0.95F;
    }

    protected float getLiquidInertia() {
        return 0.8F;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Saved so the acceleration survives a reload. A tag without these keys reads back as 0,
        // which leaves the projectile without power.
        tag.m_128347_("XPower", this.xPower);
        tag.m_128347_("YPower", this.yPower);
        tag.m_128347_("ZPower", this.zPower);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.xPower = tag.m_128459_("XPower");
        this.yPower = tag.m_128459_("YPower");
        this.zPower = tag.m_128459_("ZPower");
    }
}
