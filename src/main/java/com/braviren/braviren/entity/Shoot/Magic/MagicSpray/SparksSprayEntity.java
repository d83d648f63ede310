/*
 * A spray-type magic projectile that trails SHOCK particles and hurts each living entity passed to
 * useMagicTo with a small dice-based amount. Of its three constructors, only the shooter-relative
 * one sets spellLevelDamage, which is the field the damage roll reads. The coordinate constructor
 * instead sets the three power fields, and the registry constructor sets nothing of its own. The
 * three beam colour methods and the particle count are fixed values that the base class reads.
 */
package com.braviren.braviren.entity.Shoot.Magic.MagicSpray;

import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.init.BravirenParticleTypes;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class SparksSprayEntity extends BaseMagicSprayEntity {
    public SparksSprayEntity(EntityType<? extends SparksSprayEntity> entityType, Level level) {
        super(entityType, level);
    }

    public SparksSprayEntity(EntityType<? extends SparksSprayEntity> entityTypeIn, double x, double y, double z, double accelX, double accelY, double accelZ, Level worldIn) {
        this(entityTypeIn, worldIn);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        // Normalises the acceleration and scales it to length 0.1: for example, (3, 0, 4) has
        // length 5 and gives powers (0.06, 0, 0.08). A zero vector skips the division and leaves
        // the powers as the base class set them.
        double d0 = Math.sqrt(accelX * accelX + accelY * accelY + accelZ * accelZ);
        if (d0 != 0.0D) {
            this.xPower = accelX / d0 * 0.1D;
            this.yPower = accelY / d0 * 0.1D;
            this.zPower = accelZ / d0 * 0.1D;
        }
    }

    public SparksSprayEntity(int spellLevelDamage, Level worldIn, LivingEntity shooter, double offsetX, double offsetY, double offsetZ) {
        super(BravirenEntityType.SPARKS_SPRAY.get(), shooter, offsetX, offsetY, offsetZ, worldIn);
        this.spellLevelDamage = spellLevelDamage;
    }

    @Override
    public void useMagicTo(LivingEntity living) {
        super.useMagicTo(living);
        // Past this point, code runs only when f_46443_ is false. It also runs only when the owner
        // is a LivingEntity, because that owner's m_217043_ value feeds the roll.
        if (this.m_9236_().f_46443_) return;
        Entity shooter = this.m_19749_();
        if (!(shooter instanceof LivingEntity)) return;
        LivingEntity livingShooter = (LivingEntity) shooter;
        // Main.rollDice gets 3 + (spellLevelDamage - 1) and 6, and the result is divided by 30, so
        // level 1 passes 3 and level 4 passes 6.
        DamageSource damagesource = AttackFind.findDamageType(this, BravirenDamageTypes.BYPASSES_COOLDOWN_FREEZE, this, this.m_19749_());
        if(living.m_6469_(damagesource, (float) Main.rollDice(3 + (this.spellLevelDamage - 1), 6, livingShooter.m_217043_())/30F)){

        }
    }

    @Override
    protected ParticleOptions getTrailParticle() {
        return BravirenParticleTypes.SHOCK.get();
    }

    @Override
    public int beamLightI() {
        return 11442943;
    }
    @Override
    public int beamLightII() {
        return 12836351;
    }

    @Override
    public int beamLightIII() {
        return 9468415;
    }

    @Override
    public int getParticleCount() {
        return 1;
    }
}
