/*
 * Summoned fire mob that hovers at or above its target, strikes in melee at close range and casts
 * fireball spells from SpellList at range. Two synced values drive it. Bit 0 of DATA_FLAGS_ID is
 * the charged flag, which BlazeAttackGoal sets while winding up and m_6060_ reports. TRUE_FIREBALL
 * picks the spell and is saved in the entity tag together with spellLevel. m_8024_ re-rolls a
 * height offset and lifts the mob toward higher targets. m_8107_ slows its fall and, on one side,
 * adds sound and particles.
 */
package com.braviren.braviren.entity.MagicSummoned.Blaze;

import com.braviren.braviren.entity.MagicSummoned.MagicSummonedEntity;
import com.braviren.braviren.spell.SpellList;

import java.util.EnumSet;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsRestrictionGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;

public class BravirenBlazeEntity extends MagicSummonedEntity {
    /**
     * Bit 0 holds the charged state; setCharged leaves the other bits untouched.
     */
    private static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(BravirenBlazeEntity.class, EntityDataSerializers.f_135027_);
    /**
     * Chooses between the fixed-level Fireball spell and the BlazeFireball spell at spellLevel.
     */
    private static final EntityDataAccessor<Boolean> TRUE_FIREBALL = SynchedEntityData.m_135353_(BravirenBlazeEntity.class, EntityDataSerializers.f_135035_);
    public BravirenBlazeEntity(EntityType<? extends BravirenBlazeEntity> entityType, Level level) {
        super(entityType, level);
        // A negative malus keeps pathfinding out of water, while lava costs 8 and fire cells cost
        // nothing.
        this.m_21441_(BlockPathTypes.WATER, -1.0F);
        this.m_21441_(BlockPathTypes.LAVA, 8.0F);
        this.m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
        this.m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.23000000417232513);
        builder = builder.m_22268_(Attributes.f_22281_, 6.0);
        builder = builder.m_22268_(Attributes.f_22276_, 20.0);
        // getFollowDistance reads this last value, so the ranged attack reaches 48 blocks, a
        // squared distance of 2304.
        builder = builder.m_22268_(Attributes.f_22277_, 48.0);
        return builder;
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // The attack goal at priority 4 runs ahead of the movement and look goals, and the target
        // goal picks only whoever hurt this mob.
        this.f_21345_.m_25352_(4, new BravirenBlazeEntity.BlazeAttackGoal(this));
        this.f_21345_.m_25352_(5, new MoveTowardsRestrictionGoal(this, 1.0));
        this.f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1.0, 0.0F));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, (new HurtByTargetGoal(this, new Class[0])).m_26044_(new Class[0]));
    }

    protected SoundEvent m_7515_() {
        return SoundEvents.f_11701_;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_11704_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_11703_;
    }

    @Override
    public float m_213856_() {
        return 1.0F;
    }

    public boolean m_6126_() {
        return true;
    }

    @Override
    public boolean m_6060_() {
        return this.isCharged();
    }

    private boolean isCharged() {
        return (this.f_19804_.m_135370_(DATA_FLAGS_ID).byteValue() & 1) != 0;
    }

    void setCharged(boolean charged) {
        byte b0 = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (charged) {
            b0 = (byte)(b0 | 1);
        } else {
            // -2 has every bit set except bit 0, so only the charged bit is cleared; for example,
            // 0b011 becomes 0b010.
            b0 = (byte)(b0 & -2);
        }

        this.f_19804_.m_135381_(DATA_FLAGS_ID, b0);
    }

    /**
     * Starts at 1 and is overwritten from the SpellLevel tag on load. It is a plain field, not
     * part of the synced data.
     */
    public int spellLevel = 1;
    @Override
    public int getSpellLevel() {
        return this.spellLevel;
    }

    public boolean isTrueFireball() {
        return this.f_19804_.m_135370_(TRUE_FIREBALL);
    }

    public void setTrueFireball(boolean trueFireball) {
        this.f_19804_.m_135381_(TRUE_FIREBALL, trueFireball);
    }

    private float allowedHeightOffset = 0.5F;
    /**
     * Counts down once per m_8024_ call. Because it starts at 0, the first call already re-rolls
     * the offset.
     */
    private int nextHeightOffsetChangeTick;

    @Override
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("SpellLevel", this.spellLevel);
        compoundTag.m_128379_("TrueFireball", this.isTrueFireball());
    }

    @Override
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.spellLevel = compoundTag.m_128451_("SpellLevel");
        this.setTrueFireball(compoundTag.m_128471_("TrueFireball"));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Both synced entries have to be defined here, before any getter or setter reads them.
        this.m_20088_().m_135372_(TRUE_FIREBALL, false);
        this.f_19804_.m_135372_(DATA_FLAGS_ID, (byte)0);
    }

    @Override
    protected void m_8024_() {
        --this.nextHeightOffsetChangeTick;
        if (this.nextHeightOffsetChangeTick <= 0) {
            // Every 100 calls the offset is redrawn from the random source using 0.5 and 6.891.
            this.nextHeightOffsetChangeTick = 100;
            this.allowedHeightOffset = (float)this.f_19796_.m_216328_(0.5, 6.891);
        }

        // Rise toward a target that is higher than the current height offset
        LivingEntity livingentity = this.m_5448_();
        if (livingentity != null && livingentity.m_20188_() > this.m_20188_() + (double)this.allowedHeightOffset && this.m_6779_(livingentity)) {
            Vec3 vec3 = this.m_20184_();
            // Adds (0.3 − vy) × 0.3 to the vertical speed vy, easing it toward 0.3. From 0 it
            // gains 0.09; at 0.3 it gains nothing.
            this.m_20256_(this.m_20184_().m_82520_(0.0, (0.30000001192092896 - vec3.f_82480_) * 0.30000001192092896, 0.0));
            this.f_19812_ = true;
        }

        super.m_8024_();
    }

    @Override
    public void m_8107_() {
        // While the m_20096_ check is false, a downward speed is cut to 60% on each call, so -0.5
        // becomes -0.3 and the mob drifts down.
        if (!this.m_20096_() && this.m_20184_().f_82480_ < 0.0) {
            this.m_20256_(this.m_20184_().m_82542_(1.0, 0.6, 1.0));
        }

        if (this.m_9236_().f_46443_) {
            int i;
            // On each call there is one chance in 24, and only when m_20067_ is false, to play the
            // sound at volume 1 to 2 and pitch 0.3 to 1.0.
            if (this.f_19796_.m_188503_(24) == 0 && !this.m_20067_()) {
                this.m_9236_().m_7785_(this.m_20185_() + 0.5, this.m_20186_() + 0.5, this.m_20189_() + 0.5, SoundEvents.f_11702_, this.m_5720_(), 1.0F + this.f_19796_.m_188501_(), this.f_19796_.m_188501_() * 0.7F + 0.3F, false);
            }

            // Two particles are spawned on every call on this side.
            for(i = 0; i < 2; ++i) {
                this.m_9236_().m_7106_(ParticleTypes.f_123755_, this.m_20208_(0.5), this.m_20187_(), this.m_20262_(0.5), 0.0, 0.0, 0.0);
            }
        }

        super.m_8107_();
    }

    /**
     * Goal that claims both movement and looking. It alternates melee within a squared distance of
     * 4 with a charge-then-three-shots fireball cycle within follow range.
     */
    static class BlazeAttackGoal extends Goal {
        private final BravirenBlazeEntity blaze;
        /**
         * Position in a five-step cycle: step 1 charges, steps 2 to 4 shoot, and step 5 rests and
         * wraps back to 0.
         */
        private int attackStep;
        /**
         * Ticks left before the next melee hit or cycle step. It drops on every m_8037_ call, even
         * when there is no target.
         */
        private int attackTime;
        /**
         * Ticks since the target was last sensed; it resets to 0 whenever the target is sensed.
         */
        private int lastSeen;

        public BlazeAttackGoal(BravirenBlazeEntity entity) {
            this.blaze = entity;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        public boolean m_8036_() {
            LivingEntity livingentity = this.blaze.m_5448_();
            // The goal runs only with a target that passes both checks.
            return livingentity != null && livingentity.m_6084_() && this.blaze.m_6779_(livingentity);
        }

        @Override
        public void m_8056_() {
            // Only the step resets. A pending attackTime carries over, so a restarted goal can
            // still wait out the previous rest.
            this.attackStep = 0;
        }

        @Override
        public void m_8041_() {
            // Clears the charged bit so the mob does not stay charged once the goal stops.
            this.blaze.setCharged(false);
            this.lastSeen = 0;
        }

        public boolean m_183429_() {
            return true;
        }

        @Override
        public void m_8037_() {
            --this.attackTime;
            LivingEntity livingentity = this.blaze.m_5448_();
            if (livingentity != null) {
                boolean flag = this.blaze.m_21574_().m_148306_(livingentity);
                if (flag) {
                    this.lastSeen = 0;
                } else {
                    ++this.lastSeen;
                }

                double d0 = this.blaze.m_20280_(livingentity);
                if (d0 < 4.0) {
                    // Close but unseen: the tick ends here and skips both the move and the super
                    // call.
                    if (!flag) {
                        return;
                    }

                    // Melee happens at most once every 20 ticks.
                    if (this.attackTime <= 0) {
                        this.attackTime = 20;
                        this.blaze.m_7327_(livingentity);
                    }

                    this.blaze.m_21566_().m_6849_(livingentity.m_20185_(), livingentity.m_20186_(), livingentity.m_20189_(), 1.0);
                } else if (d0 < this.getFollowDistance() * this.getFollowDistance() && flag) {
                    double d1 = livingentity.m_20185_() - this.blaze.m_20185_();
                    double d2 = livingentity.m_20227_(0.5) - this.blaze.m_20227_(0.5);
                    double d3 = livingentity.m_20189_() - this.blaze.m_20189_();
                    // Charge once, then fire three shots, then rest
                    if (this.attackTime <= 0) {
                        // Trace from step 0: step 1 charges and waits 60 ticks. Steps 2, 3 and 4
                        // each wait 6 ticks and fire. Step 5 waits 100 ticks, uncharges and resets
                        // to 0, so the shot check below sees 0 and fires nothing. That gives three
                        // shots per cycle.
                        ++this.attackStep;
                        if (this.attackStep == 1) {
                            this.attackTime = 60;
                            this.blaze.setCharged(true);
                        } else if (this.attackStep <= 4) {
                            this.attackTime = 6;
                        } else {
                            this.attackTime = 100;
                            this.attackStep = 0;
                            this.blaze.setCharged(false);
                        }

                        if (this.attackStep > 1) {
                            double d4 = Math.sqrt(Math.sqrt(d0)) * 0.5;
                            if (!this.blaze.m_20067_()) {
                                this.blaze.m_9236_().m_5898_((Player)null, 1018, this.blaze.m_20183_(), 0);
                            }

                            for(int i = 0; i < 1; ++i) {
                                // With TRUE_FIREBALL set, the Fireball spell always runs at level
                                // 3 and ignores spellLevel.
                                if (this.blaze.isTrueFireball()){
                                    SpellList.Fireball(3, this.blaze, livingentity).spellUse();
                                } else {
                                    SpellList.BlazeFireball(this.blaze.getSpellLevel(), this.blaze, livingentity).spellUse();
                                }
                            }
                        }
                    }

                    // The look call runs on every tick within range, not only on firing ticks.
                    this.blaze.m_21563_().m_24960_(livingentity, 10.0F, 10.0F);
                } else if (this.lastSeen < 5) {
                    this.blaze.m_21566_().m_6849_(livingentity.m_20185_(), livingentity.m_20186_(), livingentity.m_20189_(), 1.0);
                }

                super.m_8037_();
            }
        }

        private double getFollowDistance() {
            // Read afresh on every tick, so a change to the attribute changes the range at once.
            return this.blaze.m_21133_(Attributes.f_22277_);
        }
    }
}
