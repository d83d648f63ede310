/*
 * Builds a summoned melee golem on MagicSummonedEntity: createAttributes supplies its base
 * attribute values, m_8099_ queues combat, movement and idle goals, and m_7327_ deals randomized
 * damage plus an upward push. Two tick counters, attackAnimationTick and offerFlowerTick, are set
 * either directly or through event bytes 4, 11 and 34, which m_7822_ maps back to the same values,
 * and m_8107_ counts both down to zero. The Crackiness enum turns the ratio m_21223_()/m_21233_()
 * into one of four stages, and m_6469_ compares the stage before and after super handles the
 * damage to decide whether to play an extra sound. Using an f_42416_ item on it calls m_5634_(25)
 * and can consume that item.
 */
package com.braviren.braviren.entity.MagicSummoned.IronGolem;

import com.google.common.collect.ImmutableList;
import com.braviren.braviren.entity.Interface.BravirenEntity;
import com.braviren.braviren.entity.MagicSummoned.MagicSummonedEntity;
import com.braviren.braviren.goal.BravirenIronGolemOfferFlowerGoal;
import com.braviren.braviren.goal.BravirenMeleeAttackGoal;
import com.braviren.braviren.util.AttackFind;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GolemRandomStrollInVillageGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveBackToVillageGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class BravirenIronGoelmEntity extends MagicSummonedEntity implements BravirenEntity {
    /**
     * Synced byte accessor registered against this class; m_8097_ gives it a starting value of 0.
     */
    protected static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(BravirenIronGoelmEntity.class, EntityDataSerializers.f_135027_);
    public BravirenIronGoelmEntity(EntityType<? extends BravirenIronGoelmEntity> entityType, Level level) {
        super(entityType, level);
        this.m_274367_(1F);
    }
    /**
     * Starts from Mob.m_21552_() and overrides five attributes; the f_22281_ value of 15.0 is what
     * getAttackDamage feeds into the damage roll, and f_22278_ is the same attribute that m_7327_
     * reads from its targets.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.25);
        builder = builder.m_22268_(Attributes.f_22276_, 100.0);
        builder = builder.m_22268_(Attributes.f_22281_, 15.0);
        builder = builder.m_22268_(Attributes.f_22278_,1.0);
        builder = builder.m_22268_(Attributes.f_22277_, 48);
        return builder;
    }

    protected void m_8099_() {
        super.m_8099_();
        // Lower priority numbers win, so the melee goal at 1 takes precedence over the movement
        // goals at 2 and the idle looking goals at 7 and 8.
        this.f_21345_.m_25352_(1, new BravirenMeleeAttackGoal(this,1.0, true));
        this.f_21345_.m_25352_(2, new MoveTowardsTargetGoal(this, 0.9, 32.0F));
        this.f_21345_.m_25352_(2, new MoveBackToVillageGoal(this, 0.6, false));
        this.f_21345_.m_25352_(4, new GolemRandomStrollInVillageGoal(this, 0.6));
        this.f_21345_.m_25352_(5, new BravirenIronGolemOfferFlowerGoal(this));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        // HurtByTargetGoal goes into the second selector, f_21346_, so whatever hurts the golem
        // becomes the target that the priority-1 melee goal then pursues.
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_12008_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12059_;
    }

    protected void m_7355_(BlockPos pos, BlockState state) {
        this.m_5496_(SoundEvents.f_12010_, 1.0F, 1.0F);
    }

    protected int m_7302_(int air) {
        return air;
    }

    public boolean m_5843_() {
        // True only when the m_165925_ value of m_20184_() exceeds about 2.5e-7 and, in the same
        // call, m_188503_(5) returns 0.
        return m_20184_().m_165925_() > 2.500000277905201E-7D && f_19796_.m_188503_(5) == 0;
    }
    private float getAttackDamage() {
        return (float)this.m_21133_(Attributes.f_22281_);
    }

    /**
     * Example: a ratio of 0.6 yields LOW, and a ratio of exactly 1.0 yields NONE.
     */
    public Crackiness getCrackiness() {
        return Crackiness.byFraction(m_21223_() / m_21233_());
    }
    /**
     * Sets the counter here and sends byte 11 or 34 through m_7605_; m_7822_ turns those bytes
     * into the same 400 or 0, so any instance that handles the event ends up with the same
     * counter.
     */
    public void offerFlower(boolean offer) {
        if (offer) {
            this.offerFlowerTick = 400;
            this.m_9236_().m_7605_(this, (byte)11);
        } else {
            this.offerFlowerTick = 0;
            this.m_9236_().m_7605_(this, (byte)34);
        }
    }

    public Vec3 m_7939_() {
        return new Vec3(0.0, 0.875F * m_20192_(), this.m_20205_() * 0.4F);
    }
    /**
     * Both counters exist only in memory: m_7380_ does not write them, so a golem rebuilt from its
     * tag starts with both at 0.
     */
    private int attackAnimationTick = 0;
    private int offerFlowerTick = 0;
    public int getAttackAnimationTick() {
        return this.attackAnimationTick;
    }
    public int getOfferFlowerTick() {
        return this.offerFlowerTick;
    }

    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        this.m_21678_(tag);
    }

    /**
     * Passes the same tag and this entity's level to m_147285_, mirroring the m_21678_ call in
     * m_7380_.
     */
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.m_147285_(this.m_9236_(), tag);
    }
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_FLAGS_ID, (byte)0);

    }

    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        if (!itemstack.m_150930_(Items.f_42416_)) {
            return super.m_6071_(player, hand);
        } else {
            // Reading m_21223_() before m_5634_(25) exposes a heal that changed nothing; in that
            // case the item is not used and the call falls through to super.
            float f = this.m_21223_();
            this.m_5634_(25.0F);
            if (this.m_21223_() == f) {
                return super.m_6071_(player, hand);
            } else {
                // The pitch is 1.0 plus 0.2 times the difference of two m_188501_ draws; draws of
                // 0.7 and 0.2 give 1.1.
                float f1 = 1.0F + (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F;
                this.m_5496_(SoundEvents.f_12009_, 1.0F, f1);
                if (!player.m_150110_().f_35937_) {
                    itemstack.m_41774_(1);
                }

                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
        }
    }

    /**
     * Each call lowers both counters by one and stops at 0, so a value of 10 lasts ten calls and
     * 400 lasts four hundred.
     */
    public void m_8107_() {
        super.m_8107_();
        if (this.attackAnimationTick > 0) {
            --this.attackAnimationTick;
        }
        if (this.offerFlowerTick > 0) {
            --this.offerFlowerTick;
        }
    }

    public boolean m_7327_(Entity target) {
        // The swing counter and event byte 4 are set before any damage is worked out, so the swing
        // shows even when attackAfter reports no hit; the sound at the end also plays either way.
        this.attackAnimationTick = 10;
        this.m_9236_().m_7605_(this, (byte)4);
        AttackFind.attackBegin(this,target);
        float f = this.getAttackDamage();

        // With the default 15.0 the damage is 7.5 plus m_188503_(15); the (int)f > 0 guard keeps a
        // zero bound out of m_188503_, and any f below 1 is used unchanged.
        float pDamage = (int)f > 0 ? f / 2.0F + (float)this.f_19796_.m_188503_((int)f) : f;
        boolean flag = AttackFind.attackAfter(this,target,1.0F,1.0F,true,pDamage);
        if (flag) {
            // Launch the target upwards, reduced by its knockback resistance
            double knockbackReductionThreshold = 1;
            // kb stays 0 for targets that are not a LivingEntity, so those get the full push.
            double kb = 0;
            if(target instanceof LivingEntity livingEntity){
               kb = livingEntity.m_21133_(Attributes.f_22278_);
            }
            // Examples: kb 0 gives an upward change of 0.4, kb 0.6 gives 0.16, and a kb of 1 or
            // more gives none because of the Math.max floor.
            double kbDiff = Math.max(0, knockbackReductionThreshold - kb);
            double vector = 0.4F;
            // Only the second, vertical component of the target's existing m_20184_() vector is
            // changed; the other two keep their values.
            target.m_20256_(target.m_20184_().m_82520_(0, vector * kbDiff, 0));
        }

        this.m_5496_(SoundEvents.f_12057_, 1.0F, 1.0F);
        return flag;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        // The old stage has to be read before super applies the damage; a ratio falling from 0.8
        // to 0.7 moves NONE to LOW and plays f_12058_, while 0.7 to 0.6 stays LOW and plays
        // nothing.
        Crackiness oldCrackiness = getCrackiness();
        boolean flag = super.m_6469_(source, amount);
        if (flag && this.getCrackiness() != oldCrackiness) {
            this.m_5496_(SoundEvents.f_12058_, 1.0F, 1.0F);
        }

        return flag;
    }
    public void m_7822_(byte id) {
        // Byte 4 repeats what m_7327_ does directly, the 10-tick swing plus the f_12057_ sound,
        // and 11 and 34 mirror offerFlower; any other id goes to super.
        if (id == 4) {
            this.attackAnimationTick = 10;
            this.m_5496_(SoundEvents.f_12057_, 1.0F, 1.0F);
        } else if (id == 11) {
            this.offerFlowerTick = 400;
        } else if (id == 34) {
            this.offerFlowerTick = 0;
        } else {
            super.m_7822_(id);
        }

    }

    /**
     * Constants are declared from least to most damaged, but lookups walk BY_DAMAGE, so
     * declaration order does not affect results.
     */
    public static enum Crackiness {
        NONE(1.0F),
        LOW(0.75F),
        MEDIUM(0.5F),
        HIGH(0.25F);

        /**
         * Sorted ascending by fraction: HIGH 0.25, MEDIUM 0.5, LOW 0.75, NONE 1.0; the immutable
         * list keeps that order fixed once the enum is initialized.
         */
        private static final List< BravirenIronGoelmEntity.Crackiness> BY_DAMAGE = Stream.of(values()).sorted(Comparator.comparingDouble((crackiness) -> {
            return (double)crackiness.fraction;
        })).collect(ImmutableList.toImmutableList());
        private final float fraction;

         Crackiness(float pFraction) {
            this.fraction = pFraction;
        }

        // Returns the first level, from most damaged upwards, whose threshold is above the health fraction
        public static  BravirenIronGoelmEntity.Crackiness byFraction(float pFraction) {
            // Trace for 0.4: it is not below 0.25 but is below 0.5, so MEDIUM; 0.1 gives HIGH.
            for( BravirenIronGoelmEntity.Crackiness crackiness : BY_DAMAGE) {
                if (pFraction < crackiness.fraction) {
                    return crackiness;
                }
            }

            // Reached only for ratios of 1.0 or more, since no stage's fraction exceeds them.
            return NONE;
        }
    }
}
