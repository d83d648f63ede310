/*
 * Builds a magic bolt that damages a living target by the same spellLevelDamage rule as
 * FireBoltEntity and, when the damage call returns true, raises the target's m_146888_ value to at
 * least 140 + 20 * spellLevelFreezeTime. A block hit sends two positions from the hit result to
 * Main.extinguishFire and then to Main.freezeBlock. m_6532_ plays the SPELL sound, bursts 40 FROST
 * particles on a ServerLevel and ends with m_146870_; lastBreak gives the burst alone.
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

public class FrostBoltEntity extends BaseMagicBoltEntity {



    public FrostBoltEntity(EntityType<? extends FrostBoltEntity> entityType, Level level) {
        super(entityType, level);
    }


    public FrostBoltEntity(int spellLevelDamage, int spellLevelFreezeTime, Level level, LivingEntity livingEntity,
                           double d, double d2, double d3) {
        super(BravirenEntityType.FROST_BOLT.get(), livingEntity, d, d2, d3, level);
        this.spellLevelDamage = spellLevelDamage;
        this.spellLevelFreezeTime = spellLevelFreezeTime;
    }



    protected void m_5790_(EntityHitResult entityHitResult) {
        super.m_5790_(entityHitResult);
        // Damage and freezing run only when f_46443_ is clear; the super call above runs either
        // way.
        if (this.m_9236_().f_46443_) {
            return;
        }
        Entity entity = entityHitResult.m_82443_();
        if (entity instanceof LivingEntity) {
            LivingEntity livingEntity = (LivingEntity) entity;
            // With L as spellLevelDamage, level 5 passes rollDice a count of 1 + 3 / 2 = 2 and
            // adds half of one more rollDice(1, 10), while level 6 passes 1 + 5 / 2 = 3 with no
            // extra.
            DamageSource damageSource = AttackFind.findDamageType(this, BravirenDamageTypes.FREEZE_MAGIC, this, this.m_19749_());
            // Odd levels above 1 add half of an extra d10 to the damage roll
            boolean flag = livingEntity.m_6469_(damageSource, this.spellLevelDamage > 1 && this.spellLevelDamage % 2 == 1
                    ? Main.rollDice(1 + (this.spellLevelDamage - 2) / 2, 10, livingEntity.m_217043_())
                    + Main.rollDice(1,10, livingEntity.m_217043_())*0.5F
                    : Main.rollDice(1 + (this.spellLevelDamage - 1) / 2, 10, livingEntity.m_217043_()));
            if (flag) {
                // This path only raises the freeze value: at spellLevelFreezeTime 3 the floor is
                // 200, so a current 150 becomes 200 and 250 is left as is.
                if(entity.m_146888_() < 140 + 20 * this.spellLevelFreezeTime){
                    entity.m_146917_(140 + 20 * this.spellLevelFreezeTime);
                }
            }
        }
    }

    protected void m_8060_(BlockHitResult blockHitResult) {
        super.m_8060_(blockHitResult);
        if (this.m_9236_().f_46443_) {
            return;
        }
        // blockpos is the hit position moved by m_121945_ along m_82434_; blockpos1 is the hit
        // position itself.
        BlockPos blockpos = blockHitResult.m_82425_().m_121945_(blockHitResult.m_82434_());
        BlockPos blockpos1 = blockHitResult.m_82425_();
        // Both positions are passed to extinguishFire before either reaches freezeBlock.
        Main.extinguishFire(this.m_9236_(),blockpos, this.m_19749_());
        Main.extinguishFire(this.m_9236_(),blockpos1, this.m_19749_());
        Main.freezeBlock(this.m_9236_(),blockpos, this.m_19749_());
        Main.freezeBlock(this.m_9236_(),blockpos1, this.m_19749_());
    }

    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
        // The sound call precedes the ServerLevel check and so runs on any level.
        this.m_5496_(BravirenSoundEvents.SPELL, 1.0F,1.0F);
        if (this.m_9236_() instanceof ServerLevel){
            ServerLevel serverLevel = (ServerLevel) this.m_9236_();
            Vec3 pos = this.m_20182_();
            int count = 40;
            for (int i = 0; i < count; i++) {
                // Each offset maps an r from 0 to 1 onto -1 to 1; r = 0.25 gives -0.5.
                double offsetX = (this.f_19796_.m_188500_() - 0.5) * 2.0;
                double offsetY = (this.f_19796_.m_188500_() - 0.5) * 2.0;
                double offsetZ = (this.f_19796_.m_188500_() - 0.5) * 2.0;
                serverLevel.m_8767_(BravirenParticleTypes.FROST.get(), pos.f_82479_, pos.f_82480_, pos.f_82481_, 1, offsetX, offsetY, offsetZ, 0.1D);
            }

        }
        // Outside the ServerLevel branch, so it runs on every level.
        this.m_146870_();
    }

    @Override
    public void lastBreak() {
        if (this.m_9236_() instanceof ServerLevel){
            ServerLevel serverLevel = (ServerLevel) this.m_9236_();
            Vec3 pos = this.m_20182_();
            int count = 40;
            for (int i = 0; i < count; i++) {
                double offsetX = (this.f_19796_.m_188500_() - 0.5) * 2.0;
                double offsetY = (this.f_19796_.m_188500_() - 0.5) * 2.0;
                double offsetZ = (this.f_19796_.m_188500_() - 0.5) * 2.0;
                serverLevel.m_8767_(BravirenParticleTypes.FROST.get(), pos.f_82479_, pos.f_82480_, pos.f_82481_, 1, offsetX, offsetY, offsetZ, 0.1D);
            }

        }
    }

    @Override
    public int getMaxLife() {
        // Same scaled life as FireBoltEntity; the int cast truncates, so a multiplier of 2 gives
        // 72 and 0.5 gives 18.
        return (int) (36 * MainConfig.SomeBulletSpellReachMultiplier);
    }

    @Override
    public ItemStack m_7846_() {
        ItemStack itemstack = this.getItemRaw();
        // Falls back to ItemStack.f_41583_ when m_41619_ is true for the raw stack.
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
        return 5343910;
    }

    @Override
    public int beamLightII() {
        return 12123135;
    }

    @Override
    public int beamLightIII() {
        return 2371197;
    }
    public ResourceLocation TextureLocation(){
        return new ResourceLocation("braviren","textures/entity/projectiles/frost_bolt.png");
    }

}
