/*
 * Fire spray: on its hit tick it damages each living target in the cone and sets it on fire, and
 * it places fire and ignites blocks in the swept cells. Damage uses the fire damage type that
 * bypasses cooldown and scales with spellLevelDamage, and burning uses spellLevelFireTime. When
 * the spray hits something, the server removes it.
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
import net.minecraft.world.phys.HitResult;

public class FlamesSprayEntity extends BaseMagicSprayEntity {

    public FlamesSprayEntity(EntityType<? extends FlamesSprayEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * The motion is reduced to a unit direction times 0.1 and stored as the x, y and z powers;
     * zero motion leaves the powers unchanged.
     */
    public FlamesSprayEntity(EntityType<? extends FlamesSprayEntity> entityType, double posX, double posY, double posZ, double motionX, double motionY, double motionZ, Level level) {
        this(entityType, level);
        // Places the entity at the given position, keeping its current yaw and pitch.
        this.m_7678_(posX, posY, posZ, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        double d0 = Math.sqrt(motionX * motionX + motionY * motionY + motionZ * motionZ);
        if (d0 != 0.0) {
            this.xPower = motionX / d0 * 0.1;
            this.yPower = motionY / d0 * 0.1;
            this.zPower = motionZ / d0 * 0.1;
        }
    }

    /**
     * Constructor used when a caster fires the spell; both spell levels are stored for later use
     * in useMagicTo.
     */
    public FlamesSprayEntity(int spellLevelDamage, int spellLevelFireTime, Level level, LivingEntity shooter, double motionX, double motionY, double motionZ) {
        super(BravirenEntityType.FLAMES_SPRAY.get(), shooter, motionX, motionY, motionZ, level);
        this.spellLevelDamage = spellLevelDamage;
        this.spellLevelFireTime = spellLevelFireTime;
    }

    @Override
    public void useMagicTo(LivingEntity hitEntity) {
        // The parent call posts the stop-spell event and clears the hurt cooldown before damage is
        // dealt.
        super.useMagicTo(hitEntity);
        if (this.m_9236_().f_46443_) {
            return;
        }
        Entity entity = this.m_19749_();
        // Damage is only dealt when the caster is a LivingEntity, because its random source rolls
        // the dice.
        if (entity instanceof LivingEntity livingEntity) {
            DamageSource damagesource = AttackFind.findDamageType(this, BravirenDamageTypes.BYPASSES_COOLDOWN_FIRE, this, this.m_19749_());
            // The roll count is 3 + (spellLevelDamage - 1), so level 1 passes 3 and level 3 passes
            // 5, with 6 as the second argument; the result is divided by 30. Fire is applied only
            // if the hurt call reports success.
            if (hitEntity.m_6469_(damagesource, (float) Main.rollDice(3 + (spellLevelDamage - 1), 6, livingEntity.m_217043_()) / 30.0F)) {
                hitEntity.m_20254_(spellLevelFireTime);
            }
        }
    }

    @Override
    protected void handleBlock(BlockPos pos, BlockState state) {
        // Block changes happen on the server only.
        if (this.m_9236_().m_5776_()) return;
        Main.placeFire(this.m_9236_(), pos, this.m_19749_());
        Main.igniteBlock(this.m_9236_(), pos, this.m_19749_());
    }

    @Override
    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
        if (!this.m_9236_().f_46443_) {
            this.m_146870_();
        }
    }

    @Override
    protected ParticleOptions getTrailParticle() {
        return (ParticleOptions) BravirenParticleTypes.FLAME.get();
    }

    /**
     * Warm orange, yellow and deep red stops for the bolt color gradient.
     */
    @Override
    public int beamLightI() {
        return 0xCE6D28;
    }

    @Override
    public int beamLightII() {
        return 0xefd024;
    }

    @Override
    public int beamLightIII() {
        return 0xb02604;
    }
}
