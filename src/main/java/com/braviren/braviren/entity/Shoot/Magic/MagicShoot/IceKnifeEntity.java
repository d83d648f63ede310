/*
 * Spell projectile that flies facing its motion, freezes what it strikes and bursts into shards. A
 * direct hit on a living entity deals damage from Main.rollDice and raises the target's m_146888_
 * value to 140 + 20 × spellLevelFreezeTime. A block hit runs Main.freezeBlock and
 * Main.extinguishFire over a sphere of radius 2. Any hit ends with particles, iceKnife and
 * removal; iceKnife spawns 12 IceKnifeShardEntity objects and passes each living entity in a
 * 3-wide box, except the owner and the centre entity, to dealDamageTo.
 */
package com.braviren.braviren.entity.Shoot.Magic.MagicShoot;

import com.braviren.braviren.config.MainConfig;
import com.braviren.braviren.entity.Shoot.Magic.MagicAboutEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicThrow.IceKnifeShardEntity;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.init.BravirenParticleTypes;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;

import java.util.List;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class IceKnifeEntity extends MagicAboutEntity {
    public IceKnifeEntity(EntityType<? extends IceKnifeEntity> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    /**
     * spellLevelDamage is read only by dealDamageTo, so it scales the splash, not the direct hit.
     */
    public IceKnifeEntity(int spellLevelDamage, int spellLevelFreezeTime, Level pLevel, LivingEntity owner, double x, double y, double z) {
        super(BravirenEntityType.ICE_KNIFE.get(), owner, x, y, z, pLevel);
        this.spellLevelDamage = spellLevelDamage;
        this.spellLevelFreezeTime = spellLevelFreezeTime;
    }


    public void m_8119_() {
        super.m_8119_();
        // Turns the knife toward position plus motion every call to m_8119_, so it keeps pointing
        // along its path.
        this.m_7618_(EntityAnchorArgument.Anchor.FEET, this.m_20182_().m_82549_(this.m_20184_()));
    }

    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        if (!this.m_9236_().f_46443_) {
            Entity entity = result.m_82443_();
            if (entity instanceof LivingEntity livingEntity) {
                DamageSource damageSource = AttackFind.findDamageType(this, BravirenDamageTypes.BYPASSES_COOLDOWN_SHOOT, this, this.m_19749_());
                // The direct hit ignores spellLevelDamage; the result of the hurt call decides
                // whether freezing applies.
                boolean freeze = livingEntity.m_6469_(damageSource, (float)Main.rollDice(1, 10, livingEntity.m_217043_()));
                // Freezing only raises the value: with spellLevelFreezeTime 3 the target ends with
                // at least 140 + 60 = 200, and a larger existing value is left alone.
                if (freeze && livingEntity.m_146888_() < 140 + 20 * spellLevelFreezeTime) {
                    livingEntity.m_146917_(140 + 20 * spellLevelFreezeTime);
                }
                // Runs even when the hurt call returned false; centring on the struck entity keeps
                // it out of its own splash.
                iceKnife(livingEntity);
            }
        }
    }

    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        if (!this.m_9236_().f_46443_) {
            BlockPos centerPos = result.m_82425_();
            Level level = this.m_9236_();
            Entity entity = this.m_19749_();

            // 定义范围半径 (5x5x5区域)
            int radius = 2;

            // 遍历 5x5x5 区域
            for (int x = -radius; x <= radius; x++) {
                for (int y = -radius; y <= radius; y++) {
                    for (int z = -radius; z <= radius; z++) {
                        // 只处理球形范围
                        if (x * x + y * y + z * z <= radius * radius) {
                            // The distance test keeps 33 of the 125 offsets: the centre, 6 at
                            // distance 1, 12 at √2, 8 at √3 and 6 at 2 along the axes.
                            BlockPos targetPos = centerPos.m_7918_(x, y, z);
                            // Each spot gets freezeBlock before extinguishFire, both given the
                            // owner from m_19749_.
                            Main.freezeBlock(level, targetPos, entity);
                            Main.extinguishFire(level, targetPos, entity);
                        }
                    }
                }
            }
        }
    }

    protected void m_6532_(HitResult pResult) {
        super.m_6532_(pResult);
        if (this.m_9236_() instanceof ServerLevel serverlevel) {
            Vec3 pos = this.m_20182_();
            int count = 40;

            for (int i = 0; i < count; i++) {
                double offsetX = (this.f_19796_.m_188500_() - 0.5) * 2.0;
                double offsetY = (this.f_19796_.m_188500_() - 0.5) * 2.0;
                double offsetZ = (this.f_19796_.m_188500_() - 0.5) * 2.0;

                // Both particle types share one set of offsets per pass, giving 40 of each; each
                // offset is (d − 0.5) × 2 for a fresh f_19796_ draw d.
                serverlevel.m_8767_(ParticleTypes.f_175821_,pos.f_82479_, pos.f_82480_, pos.f_82481_,1, offsetX, offsetY, offsetZ, 0.1);
                serverlevel.m_8767_(BravirenParticleTypes.FROST.get(),pos.f_82479_, pos.f_82480_, pos.f_82481_,1, offsetX, offsetY, offsetZ, 0.1);
            }
        }
        // Centred on the knife itself, which is not a LivingEntity, so the centre exclusion in the
        // area query filters nothing here.
        iceKnife(this);
        this.m_146870_();
    }

    /**
     * Repeats the burst and splash of m_6532_ without the parent call or m_146870_.
     */
    public void lastBreak() {
        if (this.m_9236_() instanceof ServerLevel serverlevel) {
            Vec3 pos = this.m_20182_();
            int count = 40;

            for (int i = 0; i < count; i++) {
                double offsetX = (this.f_19796_.m_188500_() - 0.5) * 2.0;
                double offsetY = (this.f_19796_.m_188500_() - 0.5) * 2.0;
                double offsetZ = (this.f_19796_.m_188500_() - 0.5) * 2.0;

                serverlevel.m_8767_(ParticleTypes.f_175821_,pos.f_82479_, pos.f_82480_, pos.f_82481_,1, offsetX, offsetY, offsetZ, 0.1);
                serverlevel.m_8767_(BravirenParticleTypes.FROST.get(),pos.f_82479_, pos.f_82480_, pos.f_82481_,1, offsetX, offsetY, offsetZ, 0.1);
            }
        }
        iceKnife(this);
    }

    public void iceKnife(Entity entity) {
        // The sound plays before the server check.
        this.m_5496_(SoundEvents.f_11983_, 3.0F, 1.0F);
        if (this.m_9236_() instanceof ServerLevel) {
            // Each burst spawns 12 shards at the centre entity's position.
            for (int i = 0; i < 12; i++) {
                IceKnifeShardEntity sharp = new IceKnifeShardEntity(BravirenEntityType.ICE_KNIFE_SHARD.get(), this.m_9236_());
                sharp.m_6034_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
                // Horizontal speed is (r × 2 − 1) / 3 for a fresh f_19796_ draw r, and the upward
                // part is fixed at 0.45.
                sharp.m_20334_((this.f_19796_.m_188501_() * 2.0F - 1.0F) / 3, (double) 0.45F, (this.f_19796_.m_188501_() * 2.0F - 1.0F) / 3);
                // Shards are given an owner only when this knife has one.
                if(this.m_19749_() != null){
                    sharp.m_5602_(this.m_19749_());
                }
                ((ServerLevel)this.m_9236_()).m_7967_(sharp);
            }
        }
        Vec3 center = entity.m_20182_();
        double radius = 1.5;
        // Cube reaching 1.5 blocks from the centre on every axis, 3 blocks wide.
        AABB area = new AABB(center.f_82479_ - radius, center.f_82480_ - radius, center.f_82481_ - radius,center.f_82479_ + radius, center.f_82480_ + radius, center.f_82481_ + radius);
        // Keeps entities that pass m_6084_ and are neither the owner nor the centre entity.
        List<LivingEntity> entities = this.m_9236_().m_6443_(LivingEntity.class, area, target -> target.m_6084_() && target != this.m_19749_() && target != entity);

        for (LivingEntity target : entities) {
            dealDamageTo(target);
        }
    }

    public void dealDamageTo(LivingEntity livingEntity) {
        DamageSource damageSource = AttackFind.findDamageType(this, BravirenDamageTypes.BYPASSES_COOLDOWN_FREEZE, this, this.m_19749_());
        // Dice count grows by one per level above 1: level 1 calls rollDice(2, 6) and level 3
        // calls rollDice(4, 6).
        boolean freeze = livingEntity.m_6469_(damageSource, (float) Main.rollDice(2 + (spellLevelDamage - 1), 6, livingEntity.m_217043_()));
        // Same only-raise freeze rule as the direct hit.
        if(freeze && livingEntity.m_146888_() < 140 + 20 * spellLevelFreezeTime){
            livingEntity.m_146917_(140 + 20 * spellLevelFreezeTime);
        }
    }
    public int getMaxLife() {
        // Truncates after scaling, so a multiplier of 1.5 gives 27 and 1.1 gives 19.
        return (int) (18 * MainConfig.SomeBulletSpellReachMultiplier);
    }

    @Override
    public ItemStack m_7846_() {
        ItemStack itemstack = this.getItemRaw();
        // An empty raw stack falls back to ItemStack.f_41583_.
        return itemstack.m_41619_() ? ItemStack.f_41583_ : itemstack;
    }

    protected float getInertia() {
        return 1.0F;
    }

    protected float getLiquidInertia() {
        return 1.0F;
    }

    protected ParticleOptions getTrailParticle() {
        return ParticleTypes.f_175821_;
    }
}
