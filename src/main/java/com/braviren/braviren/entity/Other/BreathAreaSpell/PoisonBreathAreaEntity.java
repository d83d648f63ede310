/*
 * Poison variant of the breath area. It keeps the base cone timing, reach, particle and colour
 * values, but replaces dealDamageTo so that a target failing its saving throw is also given a
 * deadly-poison effect scaled by spell level. The second constructor looks up the registered
 * entity type and stores the caster's m_20148_() as the owner UUID.
 */
package com.braviren.braviren.entity.Other.BreathAreaSpell;

import com.braviren.braviren.entity.Shoot.Magic.MagicAbout;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.init.BravirenParticleTypes;
import com.braviren.braviren.init.BravirenSoundEvents;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.level.Level;

public class PoisonBreathAreaEntity extends BaseBreathAreaEntity implements TraceableEntity, OwnableEntity, MagicAbout {

    public PoisonBreathAreaEntity(EntityType<? extends PoisonBreathAreaEntity> entityType, Level world) {
        super(entityType,world);
    }

    public PoisonBreathAreaEntity(Level world, LivingEntity caster) {
        this((EntityType) BravirenEntityType.POISON_BREATH_AREA.get(), world);
        this.setOwnerUUID(caster.m_20148_());
    }

    /**
     * Returns the owner-aware poison source when an owner is present, and the plain poison source
     * otherwise.
     */
    public DamageSource getDamageSource() {
        LivingEntity livingEntity2 = this.m_269323_();
        DamageSource damagesource = AttackFind.findDamageType(this,BravirenDamageTypes.POISON, this);
        if(livingEntity2 != null) {
            damagesource = AttackFind.findDamageType(this,BravirenDamageTypes.POISON, this, livingEntity2);
        }
        return damagesource;
    }

    @Override
    public float getMaxReach() {
        int level = getSpellLevel();
        if (level <= 3) {
            return 4.5F;
        } else if (level <= 6) {
            return 9.0F;
        } else if (level <= 8) {
            return 18.0F;
        } else {
            return 27.0F;
        }
    }

    @Override
    public int getParticleCount() {
        int level = getSpellLevel();
        if (level <= 3) {
            return 40;
        } else if (level <= 6) {
            return 80;
        } else if (level <= 8) {
            return 160;
        } else {
            return 240;
        }
    }

    /**
     * Same flow as the base method, plus an extra FindCanNotAttack check before the damage source
     * is built. Returns true once the target passes every check, whatever the hurt result.
     */
    public boolean dealDamageTo(LivingEntity livingEntity) {
        LivingEntity livingEntity2 = this.m_269323_();
        if (livingEntity.m_6084_() && !livingEntity.m_20147_() && livingEntity != livingEntity2) {
            if(AttackFind.FindCanNotAttack(this.m_269323_(),livingEntity)){
                return false;
            }
            DamageSource damagesource = AttackFind.findDamageType(this,BravirenDamageTypes.POISON, this);
            if(livingEntity2 != null) {
                damagesource = AttackFind.findDamageType(this,BravirenDamageTypes.POISON, this, livingEntity2);
            }

            if(livingEntity2 != null && AttackFind.FindCanNotAttack(livingEntity2,livingEntity)){
                return false;
            }

            if(!EntityAndItemFind.savingSpellThrow(livingEntity)) {
                boolean dealDamage = livingEntity.m_6469_(damagesource, Main.rollDice(this.getSpellLevel() * 2, 6, this.getRandom()));
                if (dealDamage) {
                    // Poison is applied only on a failed save where the hit landed. Duration is (6
                    // + (level − 1) × 3) × 20 ticks and the amplifier is ceil(level / 2). Level 3
                    // gives 240 ticks at amplifier 2, and level 1 gives 120 at amplifier 1. The
                    // owner is credited if present, otherwise this entity.
                    livingEntity.m_147207_(new MobEffectInstance(BravirenMobEffects.DEADLY_POISON.get(), (6 + (this.getSpellLevel() - 1) * 3) * 20, (int) Math.ceil((double) this.getSpellLevel() / 2.0d)), this.m_269323_() != null ? m_269323_() : this);
                    this.m_5496_(BravirenSoundEvents.SPELL, 1.0F, 1.0F);
                }
            }
            else{
                // A saved target takes half damage and is not poisoned.
                boolean dealDamage = livingEntity.m_6469_(damagesource, Main.rollDice(this.getSpellLevel() * 2, 6, this.getRandom())/2.0F);
                if (dealDamage) {
                    this.m_5496_(BravirenSoundEvents.SPELL, 1.0F, 1.0F);
                }
            }
            return true;
        }
        return false;
    }

    public ParticleOptions getParticle() {
        return BravirenParticleTypes.POISON_BREATH.get();
    }

    public int beamLightI() {
        return 0x0B440E;
    }

    public int beamLightII() {
        return 0x1A751F;
    }

    public int beamLightIII() {
        return 0x063009;
    }
}
