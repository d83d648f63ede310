/*
 * Steers a MagicAboutEntity projectile toward a set target and tracks how far it has flown. Before
 * the parent tick, it aims both power and velocity at the target. After that tick, it checks the
 * distance budget, calling lastBreak and discarding once the budget is exceeded. While a target is
 * set, the hit search tries entities along the whole motion before falling back to the parent's
 * block-then-entity search. Only the target UUID and the flown distance are saved.
 */
package com.braviren.braviren.entity.Shoot.Magic.MagicMissile;

import com.braviren.braviren.entity.Shoot.Magic.MagicAboutEntity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Missile that homes on a locked target. With a target it flies through blocks; it is spent once
 * it has flown getMaxReach blocks.
 */
public abstract class BaseMagicMissileEntity extends MagicAboutEntity {
    /**
     * Saved target identity. The reference below is a cache filled from it on server levels.
     */
    @Nullable
    private UUID targetUUID;
    @Nullable
    private Entity target;
    private double flown;

    public BaseMagicMissileEntity(EntityType<? extends BaseMagicMissileEntity> entityType, Level level) {
        super(entityType, level);
    }

    public BaseMagicMissileEntity(EntityType<? extends BaseMagicMissileEntity> entityType, LivingEntity owner, double xPower, double yPower, double zPower, Level level) {
        super(entityType, owner, xPower, yPower, zPower, level);
    }

    @Nullable
    public Entity getTarget() {
        // On the client, the cache is not filled from the UUID, so only setTarget can give it a
        // target there.
        if (this.target == null && this.targetUUID != null && this.m_9236_() instanceof ServerLevel serverLevel) {
            this.target = serverLevel.m_8791_(this.targetUUID);
        }
        return this.target;
    }

    public void setTarget(@Nullable Entity target) {
        this.target = target;
        this.targetUUID = target == null ? null : target.m_20148_();
    }

    @Override
    public void m_8119_() {
        Entity aim = this.getTarget();
        if (aim != null && !aim.m_6084_()) {
            // A dead target is dropped, and the missile flies on with its current power and
            // velocity.
            this.setTarget(null);
        } else if (aim != null) {
            // Turns the whole motion toward the middle of the target, keeping the speed.
            Vec3 to = aim.m_20182_().m_82520_(0, aim.m_20206_() / 2.0, 0).m_82546_(this.m_20182_()).m_82541_();
            // Power of 0.1 along the unit direction, the same size the parent constructor sets.
            this.xPower = to.f_82479_ * 0.1;
            this.yPower = to.f_82480_ * 0.1;
            this.zPower = to.f_82481_ * 0.1;
            // Speed is kept but never drops below 0.5. A missile moving at 0.2 is pushed to 0.5
            // toward the target, while one moving at 1.2 keeps 1.2.
            this.m_20256_(to.m_82490_(Math.max(0.5, this.m_20184_().m_82553_())));
        }
        // Added before the parent tick, which moves by this same pre-acceleration velocity.
        this.flown += this.m_20184_().m_82553_();
        super.m_8119_();
        // Checked after moving. For example, with a max reach of 20 and a steady speed of 1.5, the
        // total passes 20 on the 14th tick, at 21 blocks.
        if (this.flown > this.getMaxReach()) {
            this.lastBreak();
            this.m_146870_();
        }
    }

    @Override
    protected HitResult findHit() {
        // A locked missile passes through blocks: an entity crossed on the whole motion comes first.
        if (this.getTarget() != null) {
            Vec3 v = this.m_20184_();
            // Same sweep as the parent's entity search, but out to the full motion end with no
            // block clip cutting it short.
            EntityHitResult hit = ProjectileUtil.m_37304_(this.m_9236_(), this, this.m_20182_(), this.m_20182_().m_82549_(v), this.m_20191_().m_82369_(v).m_82400_(1.0D), this::m_5603_);
            if (hit != null) {
                return hit;
            }
        }
        // With no target, or no entity crossed, the parent's search runs, and its block clip can
        // stop the missile.
        return super.findHit();
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        if (this.targetUUID != null) {
            compoundTag.m_128362_("Target", this.targetUUID);
        }
        // Flown distance is saved, so a reloaded missile keeps the range it has already used.
        compoundTag.m_128347_("Flown", this.flown);
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.targetUUID = compoundTag.m_128403_("Target") ? compoundTag.m_128342_("Target") : null;
        // Cleared so that getTarget looks up the loaded UUID.
        this.target = null;
        this.flown = compoundTag.m_128459_("Flown");
    }

    public abstract int getMaxReach();

    public abstract int beamLightI();

    public abstract int beamLightII();

    public abstract int beamLightIII();

    public abstract ResourceLocation TextureLocation();
}
