/*
 * Frost spray: on its hit tick it damages each living target in the cone and raises its
 * frozen-tick count, and it puts out fire and freezes blocks in the swept cells. Damage uses the
 * freeze damage type that bypasses cooldown, with the same dice formula as the fire spray. The
 * freeze length grows with spellLevelFreezeTime, and the FROST particle and pale blue colors drive
 * its visuals.
 */
package com.braviren.braviren.entity.Shoot.Magic.MagicSpray;

import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.init.BravirenParticleTypes;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class FrostbiteSprayEntity extends BaseMagicSprayEntity {

    public FrostbiteSprayEntity(EntityType<? extends FrostbiteSprayEntity> type, Level level) {
        super(type, level);
    }

    public FrostbiteSprayEntity(EntityType<? extends FrostbiteSprayEntity> type, double pPosX, double pPosY, double pPosZ, double pMotionX, double pMotionY, double pMotionZ, Level pLevel) {
        this(type, pLevel);
        this.m_7678_(pPosX, pPosY, pPosZ, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        // As in the fire spray, the motion becomes a direction scaled to 0.1; zero motion leaves
        // the powers unchanged.
        double d0 = Math.sqrt(pMotionX * pMotionX + pMotionY * pMotionY + pMotionZ * pMotionZ);
        if (d0 != 0.0) {
            this.xPower = pMotionX / d0 * 0.1;
            this.yPower = pMotionY / d0 * 0.1;
            this.zPower = pMotionZ / d0 * 0.1;
        }
    }

    /**
     * Constructor used when a caster fires the spell; spellLevelFreezeTime sets how long hit
     * targets stay frozen.
     */
    public FrostbiteSprayEntity(int spellLevelDamage, int spellLevelFreezeTime, Level level, LivingEntity shooter, double motionX, double motionY, double motionZ) {
        super(BravirenEntityType.FROSTBITE_SPRAY.get(), shooter, motionX, motionY, motionZ, level);
        this.spellLevelDamage = spellLevelDamage;
        this.spellLevelFreezeTime = spellLevelFreezeTime;
    }

    @Override
    public void useMagicTo(LivingEntity hitEntity) {
        // The parent call posts the stop-spell event and clears the hurt cooldown first.
        super.useMagicTo(hitEntity);
        if (this.m_9236_().f_46443_) {
            return;
        }
        Entity entity = this.m_19749_();
        if (entity instanceof LivingEntity livingEntity) {
            DamageSource damagesource = AttackFind.findDamageType(this, BravirenDamageTypes.BYPASSES_COOLDOWN_FREEZE, this, this.m_19749_());
            // Frozen ticks are set to 140 + 20 × spellLevelFreezeTime (180 at level 2), but only
            // if the hit lands and the target's current value is lower, so a longer existing
            // freeze is never shortened.
            if (hitEntity.m_6469_(damagesource, (float) Main.rollDice(3 + (spellLevelDamage - 1), 6, livingEntity.m_217043_()) / 30.0F) && hitEntity.m_146888_() < 140 + 20 * spellLevelFreezeTime) {
                hitEntity.m_146917_(140 + 20 * spellLevelFreezeTime);
            }
        }
    }

    @Override
    protected void handleBlock(BlockPos blockPos, BlockState state) {
        // Block changes happen on the server only; fire is put out before freezing, as in the
        // parent default.
        if (this.m_9236_().m_5776_()) return;
        Main.extinguishFire(this.m_9236_(), blockPos, this.m_19749_());
        Main.freezeBlock(this.m_9236_(), blockPos, this.m_19749_());
    }

    @Override
    protected ParticleOptions getTrailParticle() {
        return (ParticleOptions) BravirenParticleTypes.FROST.get();
    }

    /**
     * Pale cyan, light cyan and sky blue stops for the bolt color gradient.
     */
    @Override
    public int beamLightI() {
        return 0xA1F9FF;
    }

    @Override
    public int beamLightII() {
        return 0xC0FBFF;
    }

    @Override
    public int beamLightIII() {
        return 0x86D1F6;
    }
}
