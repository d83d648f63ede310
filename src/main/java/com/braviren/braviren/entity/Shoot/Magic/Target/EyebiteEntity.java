/*
 * Eyebite spell: a target entity that, at life 10 of its 20, lands a zero-damage MAGIC_EFFECT hit
 * on the target and applies one of three mob effects picked at random. Duration and strength come
 * from the spell levels given at construction. Movement, target tracking and the trigger tick come
 * from BaseTargetEntity; this class supplies the effect, timings, particle, fallback item and
 * colours.
 */
package com.braviren.braviren.entity.Shoot.Magic.Target;

import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.init.BravirenItems;
import com.braviren.braviren.init.BravirenParticleTypes;
import com.braviren.braviren.init.BravirenSoundEvents;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EyebiteEntity extends BaseTargetEntity {
    public EyebiteEntity(EntityType<? extends EyebiteEntity> entityType, Level level) {
        super(entityType, level);
    }
    public EyebiteEntity(EntityType<? extends EyebiteEntity> entityType, double x, double y, double z, double xDir, double yDir, double zDir, Level level) {
        this(entityType, level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        // The direction is normalised, then scaled to 0.1: (3, 0, 4) has length 5 and gives powers
        // (0.06, 0, 0.08). A zero vector leaves the powers untouched.
        double d0 = Math.sqrt(xDir * xDir + yDir * yDir + zDir * zDir);
        if (d0 != 0.0D) {
            this.xPower = xDir / d0 * 0.1D;
            this.yPower = yDir / d0 * 0.1D;
            this.zPower = zDir / d0 * 0.1D;
        }
    }
    /**
     * Used when cast: the owner goes to the base constructor and the spell levels are kept for
     * useMagicTo.
     */
    public EyebiteEntity(int spellLevelMainEffectTime,int spellLevelMainEffectLevel,Level world,LivingEntity living, double pX, double pY, double pZ) {
        super(BravirenEntityType.EYEBITE.get(), living, pX, pY, pZ, world);
        this.spellLevelMainEffectTime = spellLevelMainEffectTime;
        this.spellLevelMainEffectLevel = spellLevelMainEffectLevel;
    }
    @Override
    public void useMagicTo(LivingEntity living) {
        super.useMagicTo(living);
        // Effects are applied on the server only.
        if (this.m_9236_().f_46443_) {
            return;
        }
        DamageSource damageSource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(BravirenDamageTypes.MAGIC_EFFECT), this, this.m_19749_());
        // The zero-damage hit still carries the MAGIC_EFFECT type with this entity and its owner
        // as sources.
        living.m_6469_(damageSource,0.0F);
        // One of three effects, chosen at random
        float magic = f_19796_.m_188501_();
        // Roughly a third each: above 0.66 the first effect, above 0.33 the second, otherwise the
        // third. Duration is 20 ticks per time unit and the amplifier is zero-based, so time 5 and
        // level 2 give 100 ticks at amplifier 1.
        if(magic > 0.66D) {
            living.m_147207_(new MobEffectInstance(MobEffects.f_19604_, 20*spellLevelMainEffectTime, spellLevelMainEffectLevel-1), this.m_150173_());
        } else if(magic > 0.33D) {
            living.m_147207_(new MobEffectInstance(MobEffects.f_19610_, 20*spellLevelMainEffectTime, spellLevelMainEffectLevel-1), this.m_150173_());
        } else {
            living.m_147207_(new MobEffectInstance(MobEffects.f_19620_, 20*spellLevelMainEffectTime, spellLevelMainEffectLevel-1), this.m_150173_());
        }
        this.m_5496_(BravirenSoundEvents.SPELL, 1.0F, 1.0F);
    }
    @Override
    public int getUseLife() {
        // Triggers at life 10, halfway through the 20-tick span.
        return 10;
    }
    @Override
    public int getMaxLife() {
        return 20;
    }

    @Override
    protected ParticleOptions getTrailParticle() {
        return BravirenParticleTypes.EYEBITE.get();
    }
    @Override
    public ItemStack m_7846_() {
        ItemStack i = this.getItemRaw();
        // Falls back to an EYEBITE item when no item is set.
        return i.m_41619_() ? new ItemStack(BravirenItems.EYEBITE.get()) : i;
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
        return 0x814C35;
    }
    @Override
    public int roundLightII() {
        return 0xC58870;
    }
}
