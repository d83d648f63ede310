/*
 * Builds a magic bolt that, on hitting a living entity, deals damage from Main.rollDice scaled by
 * spellLevelDamage and, when that damage call returns true, applies spellLevelFireTime through
 * m_20254_. A block hit passes two positions from the hit result to Main.igniteBlock and then to
 * Main.placeFire. m_6532_ plays the SPELL sound, bursts 40 FLAME particles on a ServerLevel and
 * ends with m_146870_, while lastBreak gives the burst alone.
 */
package com.braviren.braviren.entity.Shoot.Magic.MagicShoot;

import com.braviren.braviren.config.MainConfig;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.init.BravirenParticleTypes;
import com.braviren.braviren.init.BravirenSoundEvents;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class FireBoltEntity extends BaseMagicBoltEntity {
    public FireBoltEntity(EntityType<? extends FireBoltEntity> entityType, Level level) {
        super(entityType, level);
    }


    public FireBoltEntity(int spellLevelDamage, int spellLevelFireTime, Level level, LivingEntity livingEntity,
                          double d, double d2, double d3) {
        super(BravirenEntityType.FIRE_BOLT.get(), livingEntity, d, d2, d3, level);
        this.spellLevelDamage = spellLevelDamage;
        this.spellLevelFireTime = spellLevelFireTime;
    }

    protected void m_5790_(EntityHitResult entityHitResult) {
        super.m_5790_(entityHitResult);
        // Damage and fire run only when the level's f_46443_ flag is clear; super.m_5790_ above
        // runs either way.
        if (this.m_9236_().f_46443_) {
            return;
        }
        Entity entity = entityHitResult.m_82443_();
        if (entity instanceof LivingEntity) {
            LivingEntity livingEntity = (LivingEntity) entity;
            // The rollDice count is 1 + (L - 1) / 2 for even levels and for levels up to 1, and 1
            // + (L - 2) / 2 plus half a one-die roll for odd levels above 1: level 2 gives 1,
            // level 3 gives 1 plus half, level 4 gives 2, and integer division makes levels 0 and
            // 1 both give 1.
            DamageSource damageSource = AttackFind.findDamageType(this, BravirenDamageTypes.FIRE_MAGIC, this, this.m_19749_());
            // Odd levels above 1 add half of an extra d10 to the damage roll
            boolean flag = livingEntity.m_6469_(damageSource, this.spellLevelDamage > 1 && this.spellLevelDamage % 2 == 1
                    ? Main.rollDice(1 + (this.spellLevelDamage - 2) / 2, 10, livingEntity.m_217043_())
                    + Main.rollDice(1,10, livingEntity.m_217043_())*0.5F
                    : Main.rollDice(1 + (this.spellLevelDamage - 1) / 2, 10, livingEntity.m_217043_()));
            // A hit that m_6469_ rejects returns false and sets no fire.
            if (flag) {
                entity.m_20254_(this.spellLevelFireTime);
            }
        }
    }

    protected void m_8060_(BlockHitResult blockHitResult) {
        super.m_8060_(blockHitResult);
        if (this.m_9236_().f_46443_) {
            return;
        }

        // blockpos is the hit position moved by m_121945_ along the hit's m_82434_ value;
        // blockpos1 is the hit position itself.
        BlockPos blockpos = blockHitResult.m_82425_().m_121945_(blockHitResult.m_82434_());
        BlockPos blockpos1 = blockHitResult.m_82425_();
        // Both positions get igniteBlock before either gets placeFire.
        Main.igniteBlock(this.m_9236_(),blockpos, this.m_19749_());
        Main.igniteBlock(this.m_9236_(),blockpos1, this.m_19749_());
        Main.placeFire(this.m_9236_(),blockpos, this.m_19749_());
        Main.placeFire(this.m_9236_(),blockpos1, this.m_19749_());
    }

    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
        // The sound call sits before the ServerLevel check, so it runs on any level.
        this.m_5496_(BravirenSoundEvents.SPELL, 1.0F, 1.0F);
        if (this.m_9236_() instanceof ServerLevel){
            ServerLevel serverLevel = (ServerLevel) this.m_9236_();
            Vec3 pos = this.m_20182_();
            int count = 40;
            for (int i = 0; i < count; i++) {
                // (r - 0.5) * 2 maps an r from 0 to 1 onto -1 to 1; r = 0.8 gives 0.6.
                double offsetX = (this.f_19796_.m_188500_() - 0.5) * 2.0;
                double offsetY = (this.f_19796_.m_188500_() - 0.5) * 2.0;
                double offsetZ = (this.f_19796_.m_188500_() - 0.5) * 2.0;
                serverLevel.m_8767_(BravirenParticleTypes.FLAME.get(), pos.f_82479_, pos.f_82480_, pos.f_82481_, 1, offsetX, offsetY, offsetZ, 0.1D);
            }

        }
        // Outside the ServerLevel branch, so it runs on every level after any particles.
        this.m_146870_();
    }
    public int getMaxLife() {
        // The cast truncates: a multiplier of 1.5 gives 54, and 1.25 gives 45.
        return (int) (36 * MainConfig.SomeBulletSpellReachMultiplier);
    }

    /**
     * Same 40-particle burst as m_6532_, without the sound or m_146870_.
     */
    public void lastBreak() {
        if (this.m_9236_() instanceof ServerLevel){
            ServerLevel serverLevel = (ServerLevel) this.m_9236_();
            Vec3 pos = this.m_20182_();
            int count = 40;
            for (int i = 0; i < count; i++) {
                double offsetX = (this.f_19796_.m_188500_() - 0.5) * 2.0;
                double offsetY = (this.f_19796_.m_188500_() - 0.5) * 2.0;
                double offsetZ = (this.f_19796_.m_188500_() - 0.5) * 2.0;
                serverLevel.m_8767_(BravirenParticleTypes.FLAME.get(), pos.f_82479_, pos.f_82480_, pos.f_82481_, 1, offsetX, offsetY, offsetZ, 0.1D);
            }

        }
    }

    @Override
    public ItemStack m_7846_() {
        ItemStack itemstack = this.getItemRaw();
        // Falls back to ItemStack.f_41583_ whenever m_41619_ is true for the raw stack.
        return itemstack.m_41619_() ? ItemStack.f_41583_ : itemstack;
    }
    protected float getInertia() {
        return 1;
    }

    @Override
    protected float getLiquidInertia() {
        return 1;
    }
    @Override
    public int beamLightI() {
        return 15375649;
    }
    @Override
    public int beamLightII() {
        return 15716388;
    }
    @Override
    public int beamLightIII() {
        return 11544068;
    }
    public ResourceLocation TextureLocation(){
        return new ResourceLocation("braviren","textures/entity/projectiles/fire_bolt.png");
    }

}
