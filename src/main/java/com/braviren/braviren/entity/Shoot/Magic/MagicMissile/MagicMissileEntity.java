/*
 * Defines a magic missile projectile on top of BaseMagicMissileEntity, adding its own hit
 * handling, its limits for life and reach, its particles, its item and its beam colours. There are
 * three constructors: one for the entity type alone, one that places the missile at coordinates
 * and turns a direction into fixed-speed power components, and one that takes a shooter and stores
 * a spell damage level. Damage is applied only on the server side, and only to living entities
 * that the locked-target rule allows. While a target is set, hitting a block does not remove the
 * missile.
 */
package com.braviren.braviren.entity.Shoot.Magic.MagicMissile;

import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.init.BravirenItems;
import com.braviren.braviren.init.BravirenParticleTypes;
import com.braviren.braviren.init.BravirenSoundEvents;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public class MagicMissileEntity extends BaseMagicMissileEntity {
    public MagicMissileEntity(EntityType<? extends MagicMissileEntity> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public MagicMissileEntity(EntityType<? extends MagicMissileEntity> pEntityType, double pX, double pY, double pZ, double pXDirection, double pYDirection, double pZDirection, Level pLevel) {
        this(pEntityType, pLevel);
        m_7678_(pX, pY, pZ, m_146908_(), m_146909_());
        m_20090_();
        // The direction is normalised and then scaled to a length of 0.1. For example, (3, 0, 4)
        // gives d0 = 5, so xPower = 0.06 and zPower = 0.08.
        double d0 = Math.sqrt(pXDirection * pXDirection + pYDirection * pYDirection + pZDirection * pZDirection);
        // With a zero direction there is no division by zero; the power fields simply keep their
        // earlier values.
        if (d0 != 0.0D) {
            this.xPower = pXDirection / d0 * 0.1D;
            this.yPower = pYDirection / d0 * 0.1D;
            this.zPower = pZDirection / d0 * 0.1D;
        }
    }

    public MagicMissileEntity(int spellLevelDamage, Level pLevel, LivingEntity pShooter, double pX, double pY, double pZ) {
        super(BravirenEntityType.MAGIC_MISSILE.get(), pShooter, pX, pY, pZ, pLevel);
        this.spellLevelDamage = spellLevelDamage;
    }

    protected void m_5790_(EntityHitResult pResult) {
        super.m_5790_(pResult);
        // Damage, sound and removal are skipped when the level is client-side.
        if (!m_9236_().f_46443_) {
            Entity entity = pResult.m_82443_();
            Entity entity1 = m_19749_();
            // A living owner's missile only damages its locked target, if it has one
            if (!(entity1 instanceof LivingEntity) || entity == getTarget() || getTarget() == null) {
                if (entity instanceof LivingEntity livingentity) {
                    DamageSource damagesource = AttackFind.findDamageType(this, BravirenDamageTypes.FORCE, this, this.m_19749_());
                    // Damage is the rollDice(1, 4, …) result plus one, so a roll of 3 deals 4.
                    livingentity.m_6469_(damagesource, Main.rollDice(1, 4, livingentity.m_217043_()) + 1.0F);
                    m_5496_(BravirenSoundEvents.SPELL, 3.0f, 1.0f);
                    // The missile is removed only after it damages a living entity. Hitting a
                    // non-living entity, or a living one that is not the locked target, leaves it
                    // in flight.
                    this.m_146870_();
                }
            }
        }
    }

    protected void m_8060_(BlockHitResult pResult) {
        super.m_8060_(pResult);
        // A missile that has a target keeps flying past block hits.
        if (getTarget() == null)
            this.m_146870_();
    }

    @Override
    public int getMaxLife() {
        return 60;
    }

    @Override
    public int getMaxReach() {
        return 36;
    }

    @Override
    protected boolean shouldTail() {
        return false;
    }

    @Override
    protected ParticleOptions getTrailParticle() {
        return BravirenParticleTypes.MAGIC_MISSILE.get();
    }

    @Override
    public ItemStack m_7846_() {
        ItemStack itemstack = this.getItemRaw();
        // When the raw stack is empty, a new magic missile item stack is returned instead.
        return itemstack.m_41619_() ? new ItemStack((ItemLike) BravirenItems.MAGIC_MISSILE.get()) : itemstack;
    }

    @Override
    public int beamLightI() {
        return 12459407;
    }

    @Override
    public int beamLightII() {
        return 16743679;
    }

    @Override
    public int beamLightIII() {
        return 8000372;
    }

    @Override
    public ResourceLocation TextureLocation() {
        return new ResourceLocation("braviren", "textures/entity/projectiles/magic_missile.png");
    }
}
