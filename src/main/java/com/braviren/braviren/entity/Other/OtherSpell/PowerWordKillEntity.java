/*
 * Casts a killing word on a single target. The entity follows its target because moveToTarget
 * returns true, and on the server it draws two rotating rings of particles around itself. On the
 * life tick equal to 10 it resolves the spell once. If the target's m_21223_ value, plus f_36078_
 * for players only, is 100 or less, and the target is not a player with m_7500_ true, it applies
 * repeated maximal damage and finally sets health to 0. Otherwise it deals a rollDice amount that
 * grows with spell level.
 */
package com.braviren.braviren.entity.Other.OtherSpell;

import com.google.common.annotations.VisibleForTesting;
import com.braviren.braviren.entity.Shoot.Magic.MagicAbout;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.init.BravirenParticleTypes;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class PowerWordKillEntity extends OtherSpellBaseEntity implements TraceableEntity, OwnableEntity, MagicAbout {
    public PowerWordKillEntity(EntityType<? extends PowerWordKillEntity> type, Level level) {
        super(type, level);
        m_252801_();
        f_19811_ = true;
    }

    /**
     * Built for a caster: it stores the caster's m_20148_ value as the owner UUID, which m_269323_
     * then uses for damage attribution. The delegated constructor already runs m_252801_ and sets
     * f_19811_, and both run again here.
     */
    public PowerWordKillEntity(Level levelAccessor, LivingEntity livingEntity) {
        this(BravirenEntityType.POWER_WORD_KILL.get(), levelAccessor);

        this.setOwnerUUID(livingEntity.m_20148_());

        m_252801_();
        f_19811_ = true;
    }

    /**
     * Level 9 is the reference for the fallback damage: each spell level above 9 adds 2 to the
     * first rollDice argument.
     */
    @Override
    public int getBaseSpellLevelDamage() {
        return 9;
    }

    @Override
    public boolean scaleAboutBoundingBox() {
        return true;
    }

    public int roundLightI() {
        return 0x820019;
    }

    public int roundLightII() {
        return 0xFFE1FF;
    }

    @Override
    public int getMaxLife() {
        return 30;
    }

    @Override
    public boolean moveToTarget() {
        return true;
    }

    /**
     * Bounds the requested size to 0..128 before the base setter stores it. getSize also sets the
     * particle ring radii in m_8119_, so a size of 128 puts the outer ring 130 units out.
     */
    @Override
    @VisibleForTesting
    public void setSize(float pSize) {
        float clampedSize = Mth.m_14036_(pSize, 0.0F, 128.0F);
        super.setSize(clampedSize);
    }

    /**
     * Applies the same 0..128 bound as setSize before the base setter stores the value.
     */
    @Override
    @VisibleForTesting
    public void setTargetHeight(float pSize) {
        float clampedSize = Mth.m_14036_(pSize, 0.0F, 128.0F);
        super.setTargetHeight(clampedSize);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if(this.m_9236_() instanceof ServerLevel serverLevel) {
            //做圆环粒子
            if(getLifeTick() <= 60) {
                // Ring phase comes from getLifeTick(), so a point moves 6 degrees per life tick
                // and makes a full turn every 60. Four points sit 10/60 of a turn apart, covering
                // 0 to 180 degrees, on radius getSize()+0.5. For example, size 2 gives radius 2.5,
                // and the ParticleTypes companion sits at 1.25 times that offset, 3.125.
                for (int i = 0; i < 4; i++) {
                    double angle = 2 * Math.PI * (getLifeTick() + i * 10) / 60;
                    double radius = getSize() + 0.5f;
                    double x = Math.cos(angle) * radius;
                    double z = Math.sin(angle) * radius;

                    serverLevel.m_8767_(BravirenParticleTypes.POWER_WORD.get(),
                            this.m_20185_() + x,
                            this.m_20227_(0.05),
                            this.m_20189_() + z,
                            0,
                            0,
                            0.12,
                            0,
                            1);

                    serverLevel.m_8767_(ParticleTypes.f_123809_,
                            this.m_20185_() + x * 1.25,
                            this.m_20227_(0.05),
                            this.m_20189_() + z * 1.25,
                            0,
                            0,
                            0.15,
                            0,
                            1);

                }
                // Outer arc: eight points 5/60 of a turn (30 degrees) apart, covering 0 to 210
                // degrees, at radius getSize()+2.
                for (int i = 0; i < 8; i++) {
                    double angle = 2 * Math.PI * (getLifeTick() + i * 5) / 60;
                    double radius = getSize() + 2;
                    double x = Math.cos(angle) * radius;
                    double z = Math.sin(angle) * radius;

                    serverLevel.m_8767_(BravirenParticleTypes.POWER_WORD.get(),
                            this.m_20185_() + x,
                            this.m_20227_(0.05),
                            this.m_20189_() + z,
                            0,
                            0,
                            0.12,
                            0,
                            1);

                    serverLevel.m_8767_(ParticleTypes.f_123809_,
                            this.m_20185_() + x * 1.25,
                            this.m_20227_(0.05),
                            this.m_20189_() + z * 1.25,
                            0,
                            0,
                            0.15,
                            0,
                            1);

                }


            }


        }

        // Fires once, on the tick where getLifeTick() equals 10, and only when the target is a
        // LivingEntity in a ServerLevel.
        if(getTarget() instanceof LivingEntity livingEntity && getTarget().m_9236_() instanceof ServerLevel && getLifeTick() == 10) {

            // Psychic damage, attributed to this entity and to its owner from m_269323_.
            DamageSource damageSource = AttackFind.findDamageType(livingEntity, BravirenDamageTypes.PSYCHIC, this, this.m_269323_());
            // The pool for the threshold test is m_21223_ plus, for players only, f_36078_. For
            // example, 90 and 20 give 110, which is above 100, so the else branch rolls dice
            // instead.
            float health = livingEntity.m_21223_() +
                    (livingEntity instanceof Player player ? player.f_36078_ : 0);

            // A pool of 100 or less qualifies. Players for which m_7500_ is true always take the
            // dice branch.
            if(100 >= health && !(livingEntity instanceof Player player1 && player1.m_7500_()))
            {
                // f_19802_ is zeroed before each of the 40 maximal hits so every m_6469_ call
                // starts with that field cleared, and m_20334_ gets zeros after each hit.
                for(int i = 0; i < 40; i++) {
                    livingEntity.f_19802_ = 0;
                    livingEntity.m_6469_(damageSource, Float.MAX_VALUE);
                    livingEntity.m_20334_(0,0,0);
                }

                //必须死，否则扣血
                if(livingEntity.m_6084_()) {
                    livingEntity.f_19802_ = 0;
                    livingEntity.m_6074_();
                    livingEntity.m_20334_(0,0,0);
                    livingEntity.f_19802_ = 0;
                    livingEntity.m_6469_(this.m_269291_().m_287172_(), Float.MAX_VALUE);
                    livingEntity.m_20334_(0,0,0);
                    livingEntity.f_19802_ = 0;
                    livingEntity.m_6469_(this.m_269291_().m_269341_(), Float.MAX_VALUE);
                    livingEntity.m_20334_(0,0,0);
                }

                //必须死，否则扣血
                if(health > 0) {
                    livingEntity.m_21153_(0);
                }

                livingEntity.m_20334_(0,0,0);
            }
            else {
                // Spell level 9 passes 12 and 12 to rollDice, and level 10 passes 14 and 12.
                livingEntity.m_6469_(damageSource, Main.rollDice(12 + 2 * (this.getSpellLevel() - 9), 12, livingEntity.m_217043_()));
            }
        }

    }

    @Override
    public ResourceLocation getTextureLocation() {
        return new ResourceLocation("braviren", "textures/entity/beam/ray.png");
    }

    /**
     * The threshold is the bounding box's m_82309_ times 4, or 4 when that is NaN, then times 128
     * and squared. A value of 1 gives 512, so pDistance must be below 262144.
     */
    public boolean m_6783_(double pDistance) {
        double renderDistance = this.m_20191_().m_82309_() * 4.0;
        if (Double.isNaN(renderDistance)) {
            renderDistance = 4.0;
        }

        renderDistance *= 128.0;
        return pDistance < renderDistance * renderDistance;
    }
}
