/*
 * Guardian laser spell: a target entity that follows its target every tick, players included, and
 * draws a particle beam from its owner's eyes to the target. The beam ends early when the target
 * dies or the owner can no longer see it. At life 80 of 85 the base tick loop calls useMagicTo,
 * which deals two hits scaled by spellLevelDamage. Particle spacing along the beam shrinks as life
 * grows, through getAttackAnimationScale.
 */
package com.braviren.braviren.entity.Shoot.Magic.Target;

import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.init.BravirenParticleTypes;
import com.braviren.braviren.util.AttackFind;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class GuardianLaserEntity extends BaseTargetEntity {
    public GuardianLaserEntity(EntityType<? extends GuardianLaserEntity> entityType, Level level) {
        super(entityType, level);
    }
    public GuardianLaserEntity(EntityType<? extends GuardianLaserEntity> entityType, double x, double y, double z, double xDir, double yDir, double zDir, Level level) {
        this(entityType, level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        double d0 = Math.sqrt(xDir * xDir + yDir * yDir + zDir * zDir);
        if (d0 != 0.0D) {
            this.xPower = xDir / d0 * 0.1D;
            this.yPower = yDir / d0 * 0.1D;
            this.zPower = zDir / d0 * 0.1D;
        }
    }
    /**
     * Stores spellLevelDamage for the two hits in useMagicTo.
     */
    public GuardianLaserEntity(int spellLevelDamage,Level world,LivingEntity living, double pX, double pY, double pZ) {
        super(BravirenEntityType.GUARDIAN_LASER.get(), living, pX, pY, pZ, world);
        this.spellLevelDamage = spellLevelDamage;
    }
    @Override
    public void m_8119_() {
        // The base tick runs first, including the useMagicTo trigger at life 80.
        super.m_8119_();
        if(this.life <= this.getMaxLife()) {
            if(this.m_9236_() instanceof ServerLevel serverLevel) {
                if (this.getTrailParticle() != null&&this.f_19797_%20 == 0) {
                    serverLevel.m_8767_(this.getTrailParticle(), this.m_20185_() + (this.f_19796_.m_188500_() - 0.5), this.m_20186_() + (this.f_19796_.m_188500_() - 0.5) * this.getSize()*1.0, this.m_20189_() + (this.f_19796_.m_188500_() - 0.5) * this.getSize()*1.0,
                            0, 0.0, 0.0, 0.0, 0.0);
                }
            }
            if(this.getTarget()!=null) {
                // Unlike the base, this follows players as well, since there is no
                // mustFollowTarget check.
                this.m_6027_(this.getTarget().m_20185_(), this.getTarget().m_20227_(0.5), this.getTarget().m_20189_());
            }
        }
        // Needs both an owner and a target; without either no beam is drawn and no end checks run.
        if (this.m_19749_() != null && this.getTarget() != null) {
            // Draws the beam from the owner's eyes to the target
            Entity entity = this.getTarget();
            // f1 is life divided by 85, rising from 0 toward 1.
            double f1 = this.getAttackAnimationScale(0);
            double d0 = entity.m_20185_() - this.m_19749_().m_20185_();
            double d1 = entity.m_20227_(0.5D) - this.m_19749_().m_20188_();
            double d2 = entity.m_20189_() - this.m_19749_().m_20189_();
            // d3 is the distance from the owner's eye point to the target's mid-height, and
            // dividing by it turns d0 to d2 into a unit direction.
            double d3 = Math.sqrt(d0 * d0 + d1 * d1 + d2 * d2);
            d0 = d0 / d3;
            d1 = d1 / d3;
            d2 = d2 / d3;
            double d4 = this.f_19796_.m_188500_();
            while(d4 < d3) {
                // Each step advances 1.8 − f1 plus a random part up to 1.7 − f1. At life 0 steps
                // run from 1.8 to 3.5, at life 85 from 0.8 to 1.5, so the beam grows denser over
                // time.
                d4 += 1.8D - f1 + this.f_19796_.m_188500_() * (1.7D - f1);
                this.m_9236_().m_7106_(ParticleTypes.f_123795_, this.m_19749_().m_20185_() + d0 * d4, this.m_19749_().m_20188_() + d1 * d4, this.m_19749_().m_20189_() + d2 * d4, 0.0, 0.0, 0.0);
            }
            // Particles are spawned on both sides; the end checks below run on the server only.
            if (this.m_9236_().f_46443_) {
                return;
            }

            // The beam ends when the target dies or leaves the owner's line of sight
            if (this.getTarget() == null||!this.getTarget().m_6084_()) {
                this.m_146870_();
                return;
            }
            if (this.m_19749_() instanceof LivingEntity && !((LivingEntity)this.m_19749_()).m_142582_(this.getTarget())) {
                this.m_146870_();
                return;
            }
        }
    }
    public float getAttackAnimationScale(float ticks) {
        // For example, life 40 with ticks 0 gives 40 / 85 ≈ 0.47.
        return (this.life + ticks) / this.getMaxLife();
    }

    @Override
    public void useMagicTo(LivingEntity living) {
        super.useMagicTo(living);
        if (this.m_9236_().f_46443_) {
            return;
        }
        if(this.m_19749_()!=null) {
            // Both hits need an owner. The first comes from m_269291_().m_269104_(this, owner) for
            // 1 + 2 × level, the second from AttackFind.findDamageType for 6 + 2 × (level − 1);
            // level 3 gives 7 and then 10.
            living.m_6469_(this.m_269291_().m_269104_(this, this.m_19749_()), 1.0F + this.spellLevelDamage * 2.0F);
            DamageSource damageSource = AttackFind.findDamageType(living, DamageTypes.f_268566_, this, this.m_19749_());
            living.m_6469_(damageSource, 6.0F + (this.spellLevelDamage - 1.0F) * 2.0F);
        }
    }
    @Override
    public int getUseLife() {
        // Fires at life 80, five ticks before the 85 limit.
        return 80;
    }
    @Override
    public int getMaxLife() {
        return 85;
    }

    @Override
    protected ParticleOptions getTrailParticle() {
        return BravirenParticleTypes.NULL.get();
    }
    @Override
    public ItemStack m_7846_() {
        ItemStack i = this.getItemRaw();
        // Falls back to ItemStack.f_41583_ when no item is set.
        return i.m_41619_() ? ItemStack.f_41583_ : i;
    }

    @Override
    protected float getInertia() {
        return 1.0F;
    }
    @Override
    protected float getLiquidInertia() {
        return 1.0F;
    }

    @Override
    public int roundLightI() {
        return 0x4C3B36;
    }
    @Override
    public int roundLightII() {
        return 0x5F4E2F;
    }
}
