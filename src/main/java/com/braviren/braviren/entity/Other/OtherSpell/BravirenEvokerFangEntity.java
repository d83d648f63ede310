/*
 * A delayed fang strike that damages living entities in its box once, then removes itself, with a
 * particle burst and a bite animation on clients. The server counts warmupDelayTicks down. When
 * the count drops below zero, it sends event 4 the first time, deals damage only on the tick the
 * count reaches -8, and then counts lifeTicks down to removal. Clients learn of the bite only
 * through that event, which sets clientSideAttackStarted so their own tick counts lifeTicks,
 * spawns particles and drives getAnimationProgress. The owner is kept both as a live reference and
 * as a UUID; only the UUID is saved, and it is resolved back to the entity when needed.
 */
package com.braviren.braviren.entity.Other.OtherSpell;

import com.braviren.braviren.entity.Shoot.Magic.MagicAbout;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Team;

public class BravirenEvokerFangEntity extends Entity implements TraceableEntity, OwnableEntity , MagicAbout {
    /**
     * Server-side countdown. Damage lands when it reaches -8, so warmup + 8 ticks after spawning;
     * a warmup of 0 bites on the 8th tick.
     */
    private int warmupDelayTicks;
    /**
     * Returned by getSpellLevel, so damage passes getSpellLevel() - 2 as the first argument to
     * Main.rollDice and then adds 6; with the default 3 that argument is 1.
     */
    private int spellLevelDamage = 3;
    private boolean sentSpikeEvent;
    /**
     * Counted down separately on each side: on the server once warmup ends, and on the client once
     * event 4 arrives. It is not saved, so a reloaded fang starts again from 22.
     */
    private int lifeTicks = 22;
    private boolean clientSideAttackStarted;
    @Nullable
    private LivingEntity owner;
    @Nullable
    private UUID ownerUUID;

    @Override
    @Nullable
    public UUID m_21805_() {
        return ownerUUID;
    }

    /**
     * Used when the entity is built from its type alone. Fields keep their defaults until m_7378_
     * reads saved values.
     */
    public BravirenEvokerFangEntity(EntityType<? extends BravirenEvokerFangEntity> entityType, Level level) {
        super(entityType, level);
    }

    public BravirenEvokerFangEntity(Level level, double x, double y, double z, float yRot, int warmupDelay, LivingEntity owner) {
        this(BravirenEntityType.BRAVIREN_EVOKER_FANGS.get(), level);
        this.warmupDelayTicks = warmupDelay;
        this.setOwner(owner);
        // yRot arrives in radians and is turned into degrees, so π/2 becomes 90.
        this.m_146922_(yRot * (180F / (float)Math.PI));
        this.m_6034_(x, y, z);
    }

    protected void m_8097_() {
    }

    public void setOwner(@Nullable LivingEntity owner) {
        this.owner = owner;
        // Keeps the UUID together with the reference so the owner survives saving even while the
        // live reference is absent.
        this.ownerUUID = owner == null ? null : owner.m_20148_();
    }

    @Override
    @Nullable
    public LivingEntity m_269323_() {
        Entity entity;
        // Resolve the owner from its saved UUID on the server after loading
        if (this.owner == null && this.ownerUUID != null && this.m_9236_() instanceof ServerLevel && (entity = ((ServerLevel)this.m_9236_()).m_8791_(this.ownerUUID)) instanceof LivingEntity) {
            this.owner = (LivingEntity)entity;
        }

        return this.owner;
    }

    @Override
    public boolean m_7307_(Entity entity) {
        // The owner itself counts as allied; any other entity is allied exactly when the owner
        // considers it allied.
        if (m_269323_()!=null) {
            LivingEntity livingentity = this.m_269323_();
            if (entity == livingentity) {
                return true;
            }

            if (livingentity != null) {
                return livingentity.m_7307_(entity);
            }
        }

        return super.m_7307_(entity);
    }

    @Override
    public Team m_5647_() {
        LivingEntity livingentity;
        // Reports the owner's team so that team checks treat the fang like its caster.
        if (this.m_269323_()!=null&&( livingentity = this.m_269323_()) != null) {
                return livingentity.m_5647_();
            }

        return super.m_5647_();
    }

    public void setSpellLevelDamage(int magicSpellLevelDamage){
        this.spellLevelDamage=magicSpellLevelDamage;
    }
    protected void m_7378_(CompoundTag compoundTag) {
        // A missing int key reads as 0, so a tag without SpellLevelDamage gives level 0 rather
        // than the default 3.
        this.warmupDelayTicks = compoundTag.m_128451_("Warmup");
        this.spellLevelDamage=compoundTag.m_128451_("SpellLevelDamage");
        if (compoundTag.m_128403_("Owner")) {
            this.ownerUUID = compoundTag.m_128342_("Owner");
        }

    }

    protected void m_7380_(CompoundTag compoundTag) {
        compoundTag.m_128405_("Warmup", this.warmupDelayTicks);
        compoundTag.m_128405_("SpellLevelDamage", this.spellLevelDamage);
        if (this.ownerUUID != null) {
            compoundTag.m_128362_("Owner", this.ownerUUID);
        }

    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The client does nothing until event 4 has set clientSideAttackStarted.
        if (this.m_9236_().f_46443_) {
            if (this.clientSideAttackStarted) {
                --this.lifeTicks;
                // lifeTicks starts at 22, so the burst fires on the 8th client tick after event 4.
                // Its 12 particles are spread within half the entity's width, raised one block,
                // and rise at 0.3 to 0.6.
                if (this.lifeTicks == 14) {
                    for(int i = 0; i < 12; ++i) {
                        double pos_x = this.m_20185_() + (this.f_19796_.m_188500_() * 2.0D - 1.0D) * (double)this.m_20205_() * 0.5D;
                        double pos_y = this.m_20186_() + 0.05D + this.f_19796_.m_188500_();
                        double pos_z = this.m_20189_() + (this.f_19796_.m_188500_() * 2.0D - 1.0D) * (double)this.m_20205_() * 0.5D;
                        double speed_x = (this.f_19796_.m_188500_() * 2.0D - 1.0D) * 0.3D;
                        double speed_y = 0.3D + this.f_19796_.m_188500_() * 0.3D;
                        double speed_z = (this.f_19796_.m_188500_() * 2.0D - 1.0D) * 0.3D;
                        this.m_9236_().m_7106_(ParticleTypes.f_123797_, pos_x, pos_y + 1.0D, pos_z, speed_x, speed_y, speed_z);
                    }
                }
            }
        } else if (--this.warmupDelayTicks < 0) {
            // Equality, not a range, so damage is dealt on one tick only.
            if (this.warmupDelayTicks == -8) {
                // The bounding box is widened by 0.2 on each horizontal side but not vertically.
                List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(0.2D, 0.0D, 0.2D));
                for(LivingEntity livingentity : list) {
                    this.dealDamageTo(livingentity);
                }
            }

            if (!this.sentSpikeEvent) {
                // Event 4 starts the bite animation and sound on clients
                this.m_9236_().m_7605_(this, (byte)4);
                this.sentSpikeEvent = true;
            }

            // From 22, removal happens on the 23rd server tick after the warmup ends.
            if (--this.lifeTicks < 0) {
                this.m_146870_();
            }
        }

    }

    /**
     * Without an owner, the hit uses the plain magic source from m_269291_. With an owner,
     * AttackFind can veto the hit, and the damage source names the owner. Both paths roll the same
     * damage.
     */
    private void dealDamageTo(LivingEntity target) {
        LivingEntity livingentity =this.m_269323_();
        // Skips dead or invulnerable targets and never hits the owner.
        if (target.m_6084_() && !target.m_20147_() && target != livingentity) {
            if(livingentity==null){
                target.m_6469_(this.m_269291_().m_269425_(),(float) Main.rollDice(this.getSpellLevel()-2,8,target.m_217043_())+6);
                return;
            }
            if(AttackFind.FindCanNotAttack(livingentity,target)){
                return;
            }
            DamageSource damagesource = AttackFind.findDamageType(this,
                    DamageTypes.f_268530_,this,livingentity);
            target.m_6469_(damagesource,(float) Main.rollDice(this.getSpellLevel()-2,8,target.m_217043_())+6);
        }
    }

    @Override
    public void m_7822_(byte id) {
        super.m_7822_(id);
        // Event 4 is the server's signal that the bite has begun; it starts the client countdown
        // and plays the sound.
        if (id == 4) {
            this.clientSideAttackStarted = true;
            if (!this.m_20067_()) {
                // The pitch varies randomly between 0.85 and 1.05.
                this.m_9236_().m_7785_(this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11865_, this.m_5720_(), 1.0F, this.f_19796_.m_188501_() * 0.2F + 0.85F, false);
            }
        }

    }

    /**
     * Uses lifeTicks - 2 as the remaining steps over 20 ticks. At lifeTicks 22 with partialTick 0
     * the result is 0; at lifeTicks 12 it is 0.5; it stays at 1 once lifeTicks is 2 or less.
     */
    public float getAnimationProgress(float partialTick) {
        if (!this.clientSideAttackStarted) {
            return 0.0F;
        } else {
            int i = this.lifeTicks - 2;
            return i <= 0 ? 1.0F : 1.0F - ((float)i - partialTick) / 20.0F;
        }
    }

    @Override
    public int getSpellLevel() {
        return this.spellLevelDamage;
    }

    @Nullable
    public Entity m_19749_() {
        return m_269323_();
    }
}
