/*
 * Frost counterpart of the fire ray, with the same one-shot isUseful guard shared by hitEntity,
 * m_6532_ and afterHasLineOfSight. A living target takes dice-rolled FREEZE_MAGIC damage and, when
 * the damage call returns true, gets an m_146917_ value scaled by spellLevelFreezeTime. Where no
 * entity was hit, the line-of-sight path runs freezeBlock and then extinguishFire on every block
 * in a radius-2 sphere. The stored levels and summon point let getRay make a duplicate.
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

public class RayofFrostEntity extends BaseRayEntity {
    public RayofFrostEntity(EntityType<? extends RayofFrostEntity> type, Level worldIn) {
        super(type, worldIn);
    }

    /**
     * Normalises the power to length 0.1, so (0, 5, 0) becomes (0, 0.1, 0). A zero vector is left
     * untouched to avoid dividing by zero.
     */
    public RayofFrostEntity(EntityType<? extends RayofFrostEntity> type, double x, double y, double z, double xPower, double yPower, double zPower, Level worldIn) {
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
     * The summon point is copied into summonTod, summonTod2 and summonTod3 for later use by
     * getRay.
     */
    public RayofFrostEntity(int spellLevelDamage, int spellLevelFreezeTime, Level worldIn, LivingEntity shooter, double x, double y, double z) {
        super(BravirenEntityType.RAY_OF_FROST.get(), shooter, x, y, z, worldIn);
        this.spellLevelDamage = spellLevelDamage;
        this.spellLevelFreezeTime = spellLevelFreezeTime;
        this.summonTod = x;
        this.summonTod2 = y;
        this.summonTod3 = z;
    }

    /**
     * The flag is cleared ahead of the f_46443_ check, so a hit on either side uses up the ray.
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
            // For higher levels the rule is the same: 6 gives 1 + 5/2 = 3 dice, so 3d8, and 7
            // gives 3d8 plus half of one more d8.
            DamageSource damagesource = AttackFind.findDamageType(livingEntity, BravirenDamageTypes.FREEZE_MAGIC,this,towner);

            // odd spell levels above 1 add half of an extra d8
            boolean hurt = livingEntity.m_6469_(damagesource, spellLevelDamage > 1 && spellLevelDamage % 2 == 1 ? Main.rollDice(1 + (spellLevelDamage - 2) / 2, 8,livingEntity.m_217043_()) + Main.rollDice(1, 8,livingEntity.m_217043_()) * 0.5f : Main.rollDice(1 + (spellLevelDamage - 1) / 2, 8,livingEntity.m_217043_()));
            if(hurt){
                // Math.max keeps a larger existing m_146888_ value from being lowered. At freeze
                // level 3 the target is 140 + 60 = 200, so a current 250 stays 250 and a current
                // 50 rises to 200.
                livingEntity.m_146917_(Math.max(entity.m_146888_(), 140 + 20 * this.spellLevelFreezeTime));
            }
            // Played after any damage attempt on a living target, whether it returned true or not.
            this.m_5496_(BravirenSoundEvents.SPELL, 1F, 1F);
        }
    }

    /**
     * Adds nothing beyond spending the one-shot flag after super.m_6532_.
     */
    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        if (!this.isUseful()) {
            return;
        }
        this.setUseful(false);
    }

    /**
     * Runs once and only where f_46443_ is false. Both helpers get the owner, which may be null.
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
                    // Offsets with squared distance up to 4 form the same 33-block sphere around
                    // the ray's block.
                    if (x * x + y * y + z * z <= radius * radius) {
                        BlockPos pos = center.m_7918_(x, y, z);
                        Main.freezeBlock(world,pos,owner);
                        Main.extinguishFire(world,pos,owner);
                    }
                }
            }
        }
    }

    /**
     * Requires the owner to be a LivingEntity or null because of the cast.
     */
    @Override
    public BaseRayEntity getRay() {
        return new RayofFrostEntity(this.spellLevelDamage,this.spellLevelFreezeTime,this.m_9236_(),(LivingEntity) this.m_19749_(),this.summonTod,this.summonTod2,this.summonTod3);
    }

    @Override
    public int beamLightI() {
        return 5343910;
    }

    @Override
    public int beamLightII() {
        return 9036777;
    }

    @Override
    public int getMaxLife() {
        return 40;
    }

    @Override
    protected ParticleOptions getTrailParticle(){
        return BravirenParticleTypes.FROST.get();
    }

    /**
     * The raw stack is returned unless m_41619_ reports true, in which case a new Items.f_41852_
     * stack replaces it.
     */
    @Override
    public ItemStack m_7846_() {
        ItemStack itemstack = this.getItemRaw();
        return itemstack.m_41619_() ? new ItemStack(Items.f_41852_) : itemstack;
    }
    /**
     * Inertia is 1f both here and in liquid.
     */
    @Override
    protected float getInertia() {return 1f;}

    @Override
    protected float getLiquidInertia() {return 1f;}
}
