/*
 * Lightning ray on BaseRayEntity that shares the one-shot isUseful guard. Whichever of hitEntity,
 * m_6532_ or afterHasLineOfSight runs first clears the flag. A living target takes dice-rolled
 * LIGHTNING_MAGIC damage with no follow-up effect. Unlike the fire and frost rays, it changes no
 * blocks in any callback. getRay rebuilds a copy from the stored damage level and summon point.
 */
package com.braviren.braviren.entity.Shoot.Magic.Ray;

import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.init.BravirenParticleTypes;
import com.braviren.braviren.init.BravirenSoundEvents;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class RayofLightningEntity extends BaseRayEntity {
    public RayofLightningEntity(EntityType<? extends RayofLightningEntity> type, Level worldIn) {
        super(type, worldIn);
    }

    /**
     * Rescales the power vector to length 0.1: (1, 1, 0) has length about 1.414 and becomes about
     * (0.0707, 0.0707, 0). A zero-length vector is left as the base set it.
     */
    public RayofLightningEntity(EntityType<? extends RayofLightningEntity> type, double x, double y, double z, double xPower, double yPower, double zPower, Level worldIn) {
        this(type, worldIn);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        double length = Math.sqrt(xPower * xPower + yPower * yPower + zPower * zPower);
        if (length != (double)0.0F) {
            this.xPower = xPower / length * 0.1;
            this.yPower = yPower / length * 0.1;
            this.zPower = zPower / length * 0.1;
        }

    }

    /**
     * Takes no duration level, so only spellLevelDamage and the summon point are stored.
     */
    public RayofLightningEntity(int spellLevelDamage, Level worldIn, LivingEntity shooter, double x, double y, double z) {
        super(BravirenEntityType.RAY_OF_LIGHTNING.get(), shooter, x, y, z, worldIn);
        this.spellLevelDamage = spellLevelDamage;
        this.summonTod = x;
        this.summonTod2 = y;
        this.summonTod3 = z;
    }

    /**
     * Clears the flag before checking f_46443_, so the ray is spent even where no damage is dealt.
     */
    @Override
    protected void hitEntity(Entity entity) {
        super.hitEntity(entity);
        if (!this.isUseful()) {
            return;
        }
        this.setUseful(false);
        if (this.m_9236_().f_46443_) return;
        if (entity instanceof LivingEntity livingEntity) {
            Entity towner = this.m_19749_();
            // Damage dice: level 2 rolls 1d8 because 1 + 1/2 is 1, level 3 rolls 1d8 plus half a
            // d8, and level 4 rolls 2d8.
            DamageSource damagesource = AttackFind.findDamageType(livingEntity, BravirenDamageTypes.LIGHTNING_MAGIC,this,towner);

            // odd spell levels above 1 add half of an extra d8
            livingEntity.m_6469_(damagesource, spellLevelDamage > 1 && spellLevelDamage % 2 == 1 ? Main.rollDice(1 + (spellLevelDamage - 2) / 2, 8,livingEntity.m_217043_()) + Main.rollDice(1, 8,livingEntity.m_217043_()) * 0.5f : Main.rollDice(1 + (spellLevelDamage - 1) / 2, 8,livingEntity.m_217043_()));
            // The result of the damage call is not checked, so the sound follows every attempt on
            // a living target.
            this.m_5496_(BravirenSoundEvents.SPELL, 1F, 1F);
        }
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (!this.isUseful()) {
            return;
        }
        this.setUseful(false);
    }

    /**
     * Only spends the flag; nothing happens to the surrounding blocks.
     */
    @Override
    protected void afterHasLineOfSight(){
        super.afterHasLineOfSight();
        if (!this.isUseful()) {
            return;
        }
        this.setUseful(false);
    }

    /**
     * Copies the damage level and summon point; the cast needs the owner to be a LivingEntity or
     * null.
     */
    @Override
    public BaseRayEntity getRay() {
        return new RayofLightningEntity(this.spellLevelDamage,this.m_9236_(),(LivingEntity) this.m_19749_(),this.summonTod,this.summonTod2,this.summonTod3);
    }

    @Override
    public int beamLightI() {
        return 6970367;
    }

    @Override
    public int beamLightII() {
        return 8164095;
    }

    @Override
    public int getMaxLife() {
        return 40;
    }

    @Override
    protected ParticleOptions getTrailParticle(){
        return BravirenParticleTypes.SHOCK.get();
    }

    /**
     * Uses the raw stack unless m_41619_ reports true, and then a new Items.f_41852_ stack.
     */
    @Override
    public ItemStack m_7846_() {
        ItemStack itemstack = this.getItemRaw();
        return itemstack.m_41619_() ? new ItemStack(Items.f_41852_) : itemstack;
    }

    /**
     * The 1f matches getLiquidInertia below.
     */
    @Override
    protected float getInertia() {return 1f;}

    @Override
    protected float getLiquidInertia() {return 1f;}
}
