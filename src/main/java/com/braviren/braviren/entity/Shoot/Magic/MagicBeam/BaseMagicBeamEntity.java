/*
 * Recomputes the beam each tick from the owner's eye position. The end point is found by clipping
 * toward the aim direction and stored in three synced floats for the client, and the entity itself
 * is moved to the start. Client and server both run this geometry, but only the server ends the
 * beam and deals hits. The owner is held as a reference plus a UUID; the UUID is what gets saved
 * and what lets the owner be found again after a reload. Subclasses supply damage, timing, reach
 * and texture through the abstract methods.
 */
package com.braviren.braviren.entity.Shoot.Magic.MagicBeam;

import com.braviren.braviren.entity.Interface.ConcentrationSpellEntity;
import com.braviren.braviren.util.AttackFind;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Continuous beam from its owner's eyes, toward the owner's target (a mob's) or where it looks,
 * up to getMaxDistance or the first block. Every attackCooldown ticks each entity in the beam is
 * hit with customHurtMagic. It ends after getMaxTick ticks or when the owner is gone.
 */
public abstract class BaseMagicBeamEntity extends Entity {
    /**
     * End point of the beam, synced from server to client. The entity's own position is the start.
     */
    private static final EntityDataAccessor<Float> TARGET_X = SynchedEntityData.m_135353_(BaseMagicBeamEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> TARGET_Y = SynchedEntityData.m_135353_(BaseMagicBeamEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> TARGET_Z = SynchedEntityData.m_135353_(BaseMagicBeamEntity.class, EntityDataSerializers.f_135029_);

    /**
     * Ticks the beam has run. It is compared with getMaxTick, drives attack timing and is saved.
     */
    public int life = 0;
    public int spellLevelDamage = 1;
    public int spellLevelSubcategory = 0;
    @Nullable
    private UUID ownerUUID;
    /**
     * Cached owner. It is null after loading until m_269323_ looks it up again by ownerUUID on a
     * server level.
     */
    @Nullable
    private LivingEntity owner;

    // Smoothed ends of the beam, kept by the renderer.
    public boolean renderInitialized;
    public float selfXProgress, selfYProgress, selfZProgress, targetXProgress, targetYProgress, targetZProgress;

    public BaseMagicBeamEntity(EntityType<? extends BaseMagicBeamEntity> type, Level level) {
        super(type, level);
    }

    public BaseMagicBeamEntity(EntityType<? extends BaseMagicBeamEntity> type, Level level, int spellLevelDamage, int spellLevelSubcategory) {
        this(type, level);
        this.spellLevelDamage = spellLevelDamage;
        this.spellLevelSubcategory = spellLevelSubcategory;
    }

    @Override
    protected void m_8097_() {
        // All three target coordinates stay 0 until the first live tick sets them.
        this.m_20088_().m_135372_(TARGET_X, 0.0F);
        this.m_20088_().m_135372_(TARGET_Y, 0.0F);
        this.m_20088_().m_135372_(TARGET_Z, 0.0F);
    }

    public void setOwner(@Nullable LivingEntity owner) {
        this.owner = owner;
        // Keeps the UUID in step with the reference, so the owner can be saved and found again.
        this.ownerUUID = owner == null ? null : owner.m_20148_();
    }

    @Nullable
    public LivingEntity m_269323_() {
        // The lookup runs only on a server level. On the client, an empty cache stays empty, and
        // the client tick then returns early.
        if (this.owner == null && this.ownerUUID != null && this.m_9236_() instanceof ServerLevel serverLevel
                && serverLevel.m_8791_(this.ownerUUID) instanceof LivingEntity living) {
            this.owner = living;
        }
        return this.owner;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        LivingEntity owner = this.m_269323_();
        // The beam ends when the owner is missing or dead, or when life has reached getMaxTick.
        // The client only returns here and leaves removal to the server.
        if (owner == null || !owner.m_6084_() || this.life >= this.getMaxTick()) {
            if (!this.m_9236_().f_46443_) {
                this.end();
            }
            return;
        }
        // Life is counted before the attack check, so attacks fall on the ticks where life is a
        // multiple of attackCooldown. With a cooldown of 10, that is ticks 10, 20, 30 and so on.
        this.life++;
        Vec3 from = owner.m_146892_();
        // A mob with a target aims at the middle of the target's height. Any other owner,
        // including a mob without a target, follows its look vector.
        Vec3 dir = owner instanceof Mob mob && mob.m_5448_() != null
                ? mob.m_5448_().m_20182_().m_82520_(0, mob.m_5448_().m_20206_() / 2.0, 0).m_82546_(from).m_82541_()
                : owner.m_20154_();
        // End point at full length: eye position plus the unit direction times getMaxDistance,
        // then cut to the first block collision.
        Vec3 to = from.m_82549_(dir.m_82490_(this.getMaxDistance()));
        HitResult block = this.m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        if (block.m_6662_() != HitResult.Type.MISS) {
            to = block.m_82450_();
        }
        // The beam entity is kept at the owner's eyes, so its own position is the beam's start.
        this.m_6034_(from.f_82479_, from.f_82480_, from.f_82481_);
        this.m_20088_().m_135381_(TARGET_X, (float) to.f_82479_);
        this.m_20088_().m_135381_(TARGET_Y, (float) to.f_82480_);
        this.m_20088_().m_135381_(TARGET_Z, (float) to.f_82481_);
        // Only the server attacks, and only on ticks where life divides evenly by attackCooldown,
        // so attackCooldown must be positive.
        if (this.m_9236_().f_46443_ || this.life % this.attackCooldown() != 0) {
            return;
        }
        Vec3 start = from;
        Vec3 end = to;
        // Extra width for hit tests: a quarter of getBeamScale, which is 0.25 blocks at the
        // default scale of 1.
        double reach = this.getBeamScale() * 0.25D;
        // Broad search over the box spanning both ends, grown by 1 plus reach, leaving out the
        // owner and dead entities.
        for (Entity entity : this.m_9236_().m_6249_(this, new AABB(from, to).m_82400_(1.0D + reach), e -> e != owner && e.m_6084_())) {
            // Narrow test: the segment from start to end must cross the entity's box grown by
            // reach.
            if (entity.m_20191_().m_82400_(reach).m_82371_(start, end).isEmpty()) {
                continue;
            }
            // Living entities that AttackFind.SameFactionAvoidDamage matches with the owner are
            // spared.
            if (entity instanceof LivingEntity living && AttackFind.SameFactionAvoidDamage(owner, living)) {
                continue;
            }
            this.customHurtMagic(entity);
        }
    }

    private void end() {
        // Concentration spells end through endConcentration; any other beam is simply discarded.
        if (this instanceof ConcentrationSpellEntity concentration) {
            concentration.endConcentration();
        } else {
            this.m_146870_();
        }
    }

    public float getTargetX() {
        return this.m_20088_().m_135370_(TARGET_X);
    }

    public float getTargetY() {
        return this.m_20088_().m_135370_(TARGET_Y);
    }

    public float getTargetZ() {
        return this.m_20088_().m_135370_(TARGET_Z);
    }

    public abstract void customHurtMagic(Entity entity);

    public abstract int attackCooldown();

    public abstract int getMaxTick();

    public abstract double getMaxDistance();

    public abstract ResourceLocation getBeamLocation();

    /**
     * Scale used for the hit width. By default it equals getBeamScaleAdd.
     */
    public float getBeamScale() {
        return this.getBeamScaleAdd();
    }

    public float getBeamScaleAdd() {
        return 1.0F;
    }

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        // The owner is saved only as a UUID, and only when one is set. The synced end point is not
        // saved, because the next tick computes it again.
        compoundTag.m_128405_("Life", this.life);
        compoundTag.m_128405_("SpellLevelDamage", this.spellLevelDamage);
        compoundTag.m_128405_("SpellLevelSubcategory", this.spellLevelSubcategory);
        if (this.ownerUUID != null) {
            compoundTag.m_128362_("Owner", this.ownerUUID);
        }
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        this.life = compoundTag.m_128451_("Life");
        this.spellLevelDamage = compoundTag.m_128451_("SpellLevelDamage");
        this.spellLevelSubcategory = compoundTag.m_128451_("SpellLevelSubcategory");
        this.ownerUUID = compoundTag.m_128403_("Owner") ? compoundTag.m_128342_("Owner") : null;
        // Drops the cached owner so the next m_269323_ call looks up the loaded UUID.
        this.owner = null;
    }
}
