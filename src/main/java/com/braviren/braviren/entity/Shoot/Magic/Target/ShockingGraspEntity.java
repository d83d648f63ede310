/*
 * Builds a targeted spell entity that deals lightning damage rolled from dice scaled by
 * spellLevelDamage. The roll is taken twice, keeping the higher result, when the target counts as
 * a machine or wears metal armour in any of the four armour slots. The spell-cast constructor
 * supplies the level, and useMagicTo does all the work after the base behaviour, stopping at once
 * when m_9236_().f_46443_ is set. The other overrides give a fixed lifetime pair, equal inertias,
 * a fallback empty item and a NULL trail particle.
 */
package com.braviren.braviren.entity.Shoot.Magic.Target;

import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.init.BravirenParticleTypes;
import com.braviren.braviren.init.BravirenSoundEvents;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.EntityFactionFind;
import com.braviren.braviren.util.Main;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Touch spell dealing lightning damage, which locks spell reactions on a successful hit.
 */
public class ShockingGraspEntity extends BaseTargetEntity {

    public ShockingGraspEntity(EntityType<? extends ShockingGraspEntity> entityType, Level world) {
        super(entityType, world);
    }

    public ShockingGraspEntity(EntityType<? extends ShockingGraspEntity> entity, double x, double y, double z, double vecX, double vecY, double vecZ, Level world) {
        this(entity, world);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        double d6 = Math.sqrt(vecX * vecX + vecY * vecY + vecZ * vecZ);
        if (d6 != 0) {
            this.xPower = vecX / d6 * 0.1;
            this.yPower = vecY / d6 * 0.1;
            this.zPower = vecZ / d6 * 0.1;
        }
    }

    /**
     * tIndex is stored as spellLevelDamage and feeds both dice rolls in useMagicTo.
     */
    public ShockingGraspEntity(int tIndex, Level world, LivingEntity livingEntity, double targetX, double targetY, double targetZ) {
        super(BravirenEntityType.SHOCKING_GRASP.get(), livingEntity,targetX,targetY,targetZ, world);
        spellLevelDamage = tIndex;
    }

    public int getUseLife() {
        return 10;
    }

    public int getMaxLife() {
        return 20;
    }

    @Override
    public int roundLightI() {
        return 6851839;
    }

    @Override
    public int roundLightII() {
        return 10005739;
    }

    @Override
    protected float getInertia() {
        return 1.0F;
    }

    @Override
    protected float getLiquidInertia() {
        return 1.0F;
    }


    public void useMagicTo(LivingEntity target) {
        super.useMagicTo(target);
        if (this.m_9236_().f_46443_) {
            return;
        }
        final Entity livingentity = m_19749_();
        // Without an owner from m_19749_, no damage or effect is applied, but the sound still
        // plays.
        if (livingentity != null) {
            // Same level curve as the other damage spells, with rolls of 8. Level 3 gives 1 plus
            // half of a second 8-roll, level 4 gives 2 with no half-roll, level 5 gives 2 plus
            // half, and levels 0 to 2 give 1.
            float random = this.spellLevelDamage > 1 && this.spellLevelDamage % 2 == 1 ? Main.rollDice(1 + (this.spellLevelDamage - 2) / 2, 8, target.m_217043_()) + Main.rollDice(1, 8, target.m_217043_()) * 0.5f :
                    Main.rollDice(1 + (this.spellLevelDamage - 1) / 2, 8, target.m_217043_());
            // A machine faction or any metal piece on HEAD, CHEST, LEGS or FEET triggers a second
            // full roll. Math.max keeps the larger, so a first roll of 3 against a reroll of 7
            // deals 7.
            if (EntityFactionFind.isMachine(target)
                    || EntityAndItemFind.isMetalArmors(target.m_6844_(EquipmentSlot.HEAD))
                    || EntityAndItemFind.isMetalArmors(target.m_6844_(EquipmentSlot.CHEST))
                    || EntityAndItemFind.isMetalArmors(target.m_6844_(EquipmentSlot.LEGS))
                    || EntityAndItemFind.isMetalArmors(target.m_6844_(EquipmentSlot.FEET))) {
                random = Math.max(random, this.spellLevelDamage > 1 && this.spellLevelDamage % 2 == 1 ? Main.rollDice(1 + (this.spellLevelDamage - 2) / 2, 8, target.m_217043_()) + Main.rollDice(1, 8, target.m_217043_()) * 0.5f :
                        Main.rollDice(1 + (this.spellLevelDamage - 1) / 2, 8, target.m_217043_()));
            }
            DamageSource damageSource = AttackFind.findDamageType(target, BravirenDamageTypes.LIGHTNING_MAGIC, this, livingentity);
            boolean flag = target.m_6469_(damageSource, random);
            // The effect is only added when m_6469_ returned true and m_5776_() is false. It uses
            // a duration of 120, amplifier 0, and both boolean flags false.
            if (flag && !this.m_9236_().m_5776_()) {
                target.m_7292_(new MobEffectInstance(BravirenMobEffects.SPELL_REACTION_LOCK.get(), 120, 0, false, false));
            }
        }
        // Played on every path past the early return, including when there is no owner.
        this.m_5496_(BravirenSoundEvents.SPELL, 1.0F, 1.0F);
    }


    /**
     * Returns ItemStack.f_41583_ when the raw item reports m_41619_; otherwise the stored raw item
     * is returned as is.
     */
    @Override
    public ItemStack m_7846_() {
        ItemStack itemraw = this.getItemRaw();
        return itemraw.m_41619_() ? ItemStack.f_41583_ : itemraw;
    }

    @Override
    protected ParticleOptions getTrailParticle() {
        return BravirenParticleTypes.NULL.get();
    }
}
