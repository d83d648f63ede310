/*
 * Fireball projectile that, when it ends, leaves a lingering SpellCloudEntity carrying a
 * configured effect. The cloud sits at the projectile or at the first nearby living entity. The
 * cloud is built both on a qualifying hit and in lastBreak, with identical code, so any change to
 * one path must be copied to the other. After the cloud is spawned, level event 2006 is raised and
 * the projectile is removed.
 */
package com.braviren.braviren.entity.Shoot.Magic.MagicShoot;

import com.braviren.braviren.entity.Other.SpellCloud.SpellCloudEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicAboutEntity;
import com.braviren.braviren.init.BravirenEntityType;

import java.util.Iterator;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class EnderdragonFireballEntity extends MagicAboutEntity {
    public EnderdragonFireballEntity(EntityType<? extends EnderdragonFireballEntity> entityType, Level level) {
        super(entityType, level);
    }


    /**
     * The effect level is stored 1-based; the cloud subtracts 1 to form the amplifier, so level 2
     * becomes amplifier 1.
     */
    public EnderdragonFireballEntity(int spellLevelDamage, int spellLevelMainEffectTime, int spellLevelMainEffectLevel, Level level, LivingEntity livingEntity, double x, double y, double z) {
        super(BravirenEntityType.ENDERDRAGON_FIREBALL.get(), livingEntity, x, y, z, level);

        this.spellLevelDamage = spellLevelDamage;
        this.spellLevelMainEffectTime =  spellLevelMainEffectTime;
        this.spellLevelMainEffectLevel =  spellLevelMainEffectLevel;

    }

    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
        // Proceeds for block and miss hits, and for entity hits only when m_150171_ is false for
        // the struck entity.
        if (hitResult.m_6662_() != HitResult.Type.ENTITY || !this.m_150171_(((EntityHitResult)hitResult).m_82443_())) {
            if (!this.m_9236_().m_5776_()) {
                // The box grows the hitbox by 4 horizontally and 2 vertically; the distance check
                // below narrows this further.
                List<LivingEntity> list =  this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(4.0, 2.0, 4.0));

                SpellCloudEntity cloud = new SpellCloudEntity(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
                Entity owner = this.m_19749_();
                if (owner instanceof LivingEntity) {
                    cloud.m_19718_((LivingEntity)owner);
                }

                cloud.m_19724_(ParticleTypes.f_123799_);
                cloud.m_19712_(3.0F);
                cloud.setEnderdragonBreath(true);
                cloud.m_19734_(600);
                // The per-tick radius change uses values read back from m_19743_() and m_19748_().
                // If those are the 3.0 and 600 set above, it is 4/600 ≈ 0.0067, reaching 7 at the
                // end of the cloud's life.
                cloud.m_19738_((7.0F - cloud.m_19743_()) / (float)cloud.m_19748_());
                // Effect MobEffects.f_19602_ lasts spellLevelMainEffectTime, with amplifier
                // spellLevelMainEffectLevel − 1.
                cloud.m_19716_(new MobEffectInstance(MobEffects.f_19602_, spellLevelMainEffectTime, spellLevelMainEffectLevel -1));

                // The cloud moves to the first listed entity whose squared distance is under 16,
                // meaning within 4 blocks. The query's order decides which one wins when several
                // are close, and without a match the cloud stays at the projectile.
                if (!list.isEmpty()) {
                    Iterator iterator = list.iterator();

                    while(iterator.hasNext()) {
                        LivingEntity livingentity = (LivingEntity)iterator.next();
                        double distanceSqr = this.m_20280_(livingentity);
                        if (distanceSqr < 16.0) {
                            cloud.m_6034_(livingentity.m_20185_(), livingentity.m_20186_(), livingentity.m_20189_());
                            break;
                        }
                    }
                }

                // Data −1 is sent when m_20067_() is true and 1 otherwise; the cloud is added
                // before the projectile removes itself.
                this.m_9236_().m_46796_(2006, this.m_20183_(), this.m_20067_() ? -1 : 1);
                this.m_9236_().m_7967_(cloud);
                this.m_146870_();

            }
        }
    }

    @Override
    public void lastBreak() {
        if (!this.m_9236_().m_5776_()) {
            List<LivingEntity> list =  this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(4.0, 2.0, 4.0));

            SpellCloudEntity cloud = new SpellCloudEntity(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
            Entity owner = this.m_19749_();
            if (owner instanceof LivingEntity) {
                cloud.m_19718_((LivingEntity)owner);
            }

            cloud.m_19724_(ParticleTypes.f_123799_);
            cloud.m_19712_(3.0F);
            cloud.setEnderdragonBreath(true);
            cloud.m_19734_(600);
            cloud.m_19738_((7.0F - cloud.m_19743_()) / (float)cloud.m_19748_());
            cloud.m_19716_(new MobEffectInstance(MobEffects.f_19602_, spellLevelMainEffectTime, spellLevelMainEffectLevel - 1));

            if (!list.isEmpty()) {
                Iterator iterator = list.iterator();

                while(iterator.hasNext()) {
                    LivingEntity livingentity = (LivingEntity)iterator.next();
                    double distanceSqr = this.m_20280_(livingentity);
                    if (distanceSqr < 16.0) {
                        cloud.m_6034_(livingentity.m_20185_(), livingentity.m_20186_(), livingentity.m_20189_());
                        break;
                    }
                }
            }

            this.m_9236_().m_46796_(2006, this.m_20183_(), this.m_20067_() ? -1 : 1);
            this.m_9236_().m_7967_(cloud);
            this.m_146870_();
        }
    }

    public int getMaxLife() {
        // Lifetime of 60, a quarter of the wind charge's 240.
        return 60;
    }

    @Override
    protected ParticleOptions getTrailParticle() {
        // The trail particle is the same one the cloud is given.
        return ParticleTypes.f_123799_;
    }

    @Override
    public ItemStack m_7846_() {
        // Returns the stored item when m_41619_() is false, otherwise the shared
        // ItemStack.f_41583_ constant.
        ItemStack itemStack = this.getItemRaw();
        return itemStack.m_41619_() ? ItemStack.f_41583_ : itemStack;
    }

    @Override
    protected boolean shouldBurn() {
        return false;
    }

    @Override
    protected float getInertia() {
        // Air value 0.95, against 0.8 in liquid.
        return 0.95f;
    }

    @Override
    protected float getLiquidInertia() {
        return 0.8f;
    }


}
