/*
 * Fire ray variant with the same one-shot isUseful guard and block-igniting sphere as the fire
 * ray. A living target takes a flat 2d6 FIRE_MAGIC roll and, when the damage call returns true,
 * gets spellLevelFireTime passed to m_20254_. spellLevelDamage is stored and copied by getRay, but
 * it plays no part in the damage here. It is the only ray among these four that overrides
 * getMaxReach.
 */
package com.braviren.braviren.entity.Shoot.Magic.Ray;

import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.init.BravirenParticleTypes;
import com.braviren.braviren.init.BravirenSoundEvents;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class ScorchingRayEntity extends BaseRayEntity {
    public ScorchingRayEntity(EntityType<? extends ScorchingRayEntity> type, Level worldIn) {
        super(type, worldIn);
    }

    /**
     * Normalises the power to length 0.1, e.g. (0, 0, -2) becomes (0, 0, -0.1). A zero vector
     * skips the division by zero.
     */
    public ScorchingRayEntity(EntityType<? extends ScorchingRayEntity> type, double x, double y, double z, double xPower, double yPower, double zPower, Level worldIn) {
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
     * Stores both levels and the summon point so that getRay can rebuild the ray.
     */
    public ScorchingRayEntity(int spellLevelDamage, int spellLevelFireTime, Level worldIn, LivingEntity shooter, double x, double y, double z) {
        super(BravirenEntityType.SCORCHING_RAY.get(), shooter, x, y, z, worldIn);
        this.spellLevelDamage = spellLevelDamage;
        this.spellLevelFireTime = spellLevelFireTime;
        this.summonTod = x;
        this.summonTod2 = y;
        this.summonTod3 = z;
    }

    /**
     * super.hitEntity runs first, then the one-shot check. Clearing the flag before the f_46443_
     * test spends the ray wherever this runs.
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
            // clear invulnerability frames so several rays can hit in a row
            livingEntity.f_19802_ = 0;
            DamageSource damagesource = AttackFind.findDamageType(livingEntity, BravirenDamageTypes.FIRE_MAGIC,this,towner);

            // A fixed two six-sided dice, so damage ranges from 2 to 12 at any spell level.
            boolean hurt = livingEntity.m_6469_(damagesource, Main.rollDice(2, 6,livingEntity.m_217043_()));
            // m_20254_ gets spellLevelFireTime only when the damage call returned true.
            if(hurt){
                entity.m_20254_(this.spellLevelFireTime);
            }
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
     * Places fire and ignites blocks once, and only where f_46443_ is false.
     */
    @Override
    protected void afterHasLineOfSight(){
        super.afterHasLineOfSight();
        if (!this.isUseful()) {
            return;
        }
        this.setUseful(false);
        if(this.m_9236_().f_46443_){
            return;
        }
        BlockPos center = BlockPos.m_274446_(this.m_20182_());
        Level world = this.m_9236_();
        Entity owner = this.m_19749_();
        int radius = 2;
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    // Squared distance 4 or less: 33 of the 125 offsets pass, e.g. (1,1,1) at 3 is
                    // kept.
                    if (x * x + y * y + z * z <= radius * radius) {
                        BlockPos pos = center.m_7918_(x, y, z);
                        Main.placeFire(world,pos,owner);
                        Main.igniteBlock(world,pos,owner);
                    }
                }
            }
        }
    }

    /**
     * Requires an owner that is a LivingEntity or null because of the cast.
     */
    @Override
    public BaseRayEntity getRay() {
        return new ScorchingRayEntity(this.spellLevelDamage,this.spellLevelFireTime,this.m_9236_(),(LivingEntity) this.m_19749_(),this.summonTod,this.summonTod2,this.summonTod3);
    }

    @Override
    public int beamLightI() {
        return 15360289;
    }

    @Override
    public int beamLightII() {
        return 15700772;
    }

    @Override
    public int getMaxLife() {
        return 40;
    }

    /**
     * Returns 36 for this ray; getMaxLife above stays at 40, like the other rays.
     */
    @Override
    public int getMaxReach() {
        return 36;
    }

    @Override
    protected ParticleOptions getTrailParticle(){
        return BravirenParticleTypes.SCORCHING_RAY.get();
    }

    /**
     * A new Items.f_41852_ stack stands in when m_41619_ is true for the raw stack.
     */
    @Override
    public ItemStack m_7846_() {
        ItemStack itemstack = this.getItemRaw();
        return itemstack.m_41619_() ? new ItemStack(Items.f_41852_) : itemstack;
    }

    /**
     * Inertia is the same 1f in and out of liquid.
     */
    @Override
    protected float getInertia() {return 1f;}

    @Override
    protected float getLiquidInertia() {return 1f;}
}
