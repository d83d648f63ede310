/*
 * A flying summoned mob that drifts around a remembered anchor block, charges its current target
 * and flags its melee swings for animation. Two movement goals share the MOVE flag and steer the
 * custom BravirenVexMoveControl: the charge goal aims it at the target's m_146892_ point, and the
 * random goal picks nearby spots at a quarter of the charge speed. A synced byte of flags carries
 * the charging state between the goals and the entity. The anchor in boundOrigin is saved to and
 * loaded from NBT as three integers, and the entity's tick adds a steady upward push when it sits
 * inside a block.
 */
package com.braviren.braviren.entity.MagicSummoned.Vex;

import com.braviren.braviren.entity.Interface.BravirenEntity;
import com.braviren.braviren.entity.MagicSummoned.MagicSummonedEntity;
import com.braviren.braviren.init.BravirenGameRules;
import com.braviren.braviren.util.AttackFind;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.Shapes;

public class BravirenVexEntity extends MagicSummonedEntity implements BravirenEntity {
    /**
     * Used as a modulus on the tick counter in m_142039_, so that method returns true once every
     * TICKS_PER_FLAP ticks; it must stay above zero.
     */
    public static final int TICKS_PER_FLAP = Mth.m_14167_(3.9269907F);
    /**
     * Holds independent bit flags in one synced byte, read and written only through getVexFlag and
     * setVexFlag; bit value 1 is the charging flag.
     */
    protected static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(BravirenVexEntity.class, EntityDataSerializers.f_135027_);

    public BravirenVexEntity(EntityType<? extends BravirenVexEntity> type, Level world) {
        super(type,world);
        this.m_274367_(0.6f);
        this.f_21364_=10;
        // Replacing the move control here lets the charge goal's m_8041_ find a
        // BravirenVexMoveControl through its instanceof check and call startWait.
        this.f_21342_=new BravirenVexEntity.BravirenVexMoveControl(this);
    }

    @Override
    public boolean isBravirenFlyingMob() {
        return true;
    }

    /**
     * Each m_22268_ call returns the builder, so the five attribute values are chained onto the
     * base Mob builder and returned together.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder_ = Mob.m_21552_();
        builder_ = builder_.m_22268_(Attributes.f_22279_, 0.15d);
        builder_ = builder_.m_22268_(Attributes.f_22280_, 1.25d);
        builder_ = builder_.m_22268_(Attributes.f_22276_, 14.d);
        builder_ = builder_.m_22268_(Attributes.f_22281_, 4.0d);
        builder_ = builder_.m_22268_(Attributes.f_22277_, 48d);
        return builder_;
    }
    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Both movement goals claim Goal.Flag.MOVE, so the selector runs at most one of them at a
        // time; the charge goal has the lower priority number, 1 against 4.
        this.f_21345_.m_25352_(1, new BravirenVexEntity.BravirenVexChargeAttackGoal());
        this.f_21345_.m_25352_(4, new BravirenVexEntity.BravirenVexRandomMoveGoal());
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }

    /**
     * Uses the isCharging flag as its running state: m_8056_ sets it, a hit in m_8037_ clears it,
     * and m_8045_ stops the goal once it is clear.
     */
    class BravirenVexChargeAttackGoal extends Goal {
        public BravirenVexChargeAttackGoal() {
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        public boolean m_8036_() {
            // With no m_5448_ but a non-null m_269323_, the charge never starts and later target
            // checks are skipped.
            if (BravirenVexEntity.this.m_5448_()==null&&BravirenVexEntity.this.m_269323_()!=null){
                return false;
            }else {
                LivingEntity livingentity = BravirenVexEntity.this.m_5448_();
                // The random roll on f_19796_ succeeds only when it returns 0 out of m_186073_(7)
                // values, so a charge is not started on every check even when all other conditions
                // hold.
                if (livingentity != null && livingentity.m_6084_() && !BravirenVexEntity.this.m_21566_().m_24995_()&&BravirenVexEntity.this.f_19796_.m_188503_(this.m_186073_(7)) == 0) {
                    // m_20280_ must exceed 4.0, so a target that is already this close does not
                    // start a new charge.
                    return BravirenVexEntity.this.m_20280_(livingentity) > 4.0D;
                } else {
                    return false;
                }
            }
        }

        public boolean m_8045_()
        {
            if (BravirenVexEntity.this.m_5448_()==null&&BravirenVexEntity.this.m_269323_()!=null){
                return false;
            }else {
                // Continues only while the move control still reports m_24995_ and the charging
                // flag is set, so clearing the flag after a hit ends the charge at the next check.
                return BravirenVexEntity.this.m_21566_().m_24995_() && BravirenVexEntity.this.isCharging() && BravirenVexEntity.this.m_5448_() != null && BravirenVexEntity.this.m_5448_().m_6084_();
            }
        }

        public void m_8056_()
        {
            LivingEntity livingentity = BravirenVexEntity.this.m_5448_();
            if (livingentity != null) {
                Vec3 vec3 = livingentity.m_146892_();
                // Speed 1.0 here gives a per-tick velocity step of 0.05 in
                // BravirenVexMoveControl.m_8126_.
                BravirenVexEntity.this.f_21342_.m_6849_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, 1.0D);
            }

            BravirenVexEntity.this.setIsCharging(true);
            BravirenVexEntity.this.m_5496_(SoundEvents.f_12500_, 1.0F, 1.0F);
        }

        public void m_8041_() {
            BravirenVexEntity.this.setIsCharging(false);
            // Moving the target point to the entity's own position and then calling startWait
            // makes the next m_8126_ see a distance near 0, below the box size; it switches to
            // WAIT and halves the velocity, which brakes the charge.
            BravirenVexEntity.this.f_21342_.m_6849_(BravirenVexEntity.this.m_20185_(), BravirenVexEntity.this.m_20186_(), BravirenVexEntity.this.m_20189_(), 1);
            if (BravirenVexEntity.this.f_21342_ instanceof BravirenVexMoveControl){
                ((BravirenVexMoveControl)BravirenVexEntity.this.f_21342_).startWait();
            }
            BravirenVexEntity.this.m_21573_().m_26573_();
        }
        /**
         * Returning true asks for m_8037_ every tick, so contact with the target is tested at full
         * rate during a charge.
         */
        public boolean m_183429_()
        {
            return true;
        }

        public void m_8037_()
        {
            LivingEntity livingentity = BravirenVexEntity.this.m_5448_();
            if (livingentity != null) {
                // Contact is a plain overlap of the two bounding boxes; on a hit this class's
                // m_7327_ override plays the swing animation, and the flag is cleared so the goal
                // ends.
                if (BravirenVexEntity.this.m_20191_().m_82381_(livingentity.m_20191_())) {
                    BravirenVexEntity.this.m_7327_(livingentity);
                    BravirenVexEntity.this.setIsCharging(false);
                } else {
                    double d0 = BravirenVexEntity.this.m_20280_(livingentity);
                    // Only within an m_20280_ of 9.0 is the aim point refreshed to the target's
                    // current m_146892_ position; farther away the charge keeps heading for the
                    // point set in m_8056_.
                    if (d0 < 9.0D) {
                        Vec3 vec3 = livingentity.m_146892_();
                        BravirenVexEntity.this.f_21342_.m_6849_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, 1.0D);
                    }
                }
            }
        }
    }


    @Override
    protected SoundEvent m_7515_()
    {
        return SoundEvents.f_12499_;
    }

    @Override
    protected SoundEvent m_5592_()
    {
        return SoundEvents.f_12501_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn)
    {
        return SoundEvents.f_12502_;
    }

    @Override
    public boolean m_21526_()
    {
        return false;
    }

    @Override
    public float m_213856_()
    {
        return 1.0F;
    }

    public boolean isCharging(){
        return this.getVexFlag(1);
    }
    public void setIsCharging(boolean isCharging){
        this.setVexFlag(1,isCharging);
    }
    /**
     * Tests mask against the synced byte; with a stored value of 3, mask 1 gives true and mask 4
     * gives false.
     */
    private boolean getVexFlag(int mask)
    {
        int i = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        return (i & mask) != 0;
    }
    /**
     * Bits outside mask keep their value: from 3, clearing mask 1 leaves 3 & ~1 = 2. The & 255
     * keeps the int in byte range before the cast.
     */
    private void setVexFlag(int mask, boolean value)
    {
        int i = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (value)
        {
            i = i | mask;
        }
        else
        {
            i = i & ~mask;
        }

        this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte)(i & 255));
    }
    /**
     * Centre for BravirenVexRandomMoveGoal's picks; when null the goal uses the entity's current
     * block position.
     */
    @Nullable
    private BlockPos boundOrigin;

    @Nullable
    public BlockPos getBoundOrigin(){
        return boundOrigin;
    }

    public void setBoundOrigin(@Nullable BlockPos boundOrigin) {
        this.boundOrigin = boundOrigin;
    }

    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        return false;
    }
    protected void m_7840_(double y, boolean onGround, BlockState state, BlockPos pos) {
    }

    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        // Eye height sits a fixed 0.28125 below the dimension value f_20378_.
        return dimensions.f_20378_ - 0.28125F;
    }

    protected PathNavigation m_6037_(Level level) {
        FlyingPathNavigation flyingpathnavigation = new FlyingPathNavigation(this, level);
        return flyingpathnavigation;
    }
    public boolean m_142039_() {
        return this.f_19797_ % TICKS_PER_FLAP == 0;
    }
    /**
     * m_20101_ runs after every move, whether the move came from the move control or from an
     * outside push.
     */
    public void m_6478_(MoverType moverType, Vec3 movement) {
        super.m_6478_(moverType, movement);
        this.m_20101_();
    }
    /**
     * When m_20202_ is non-null, the horizontal extents become the union of both boxes while Y
     * stays this entity's own. The box then grows horizontally by sqrt(2.04) - 0.6, about 1.4283 -
     * 0.6 = 0.8283, and by 0.25 on every axis, so about 1.078 horizontally and 0.25 vertically in
     * total.
     */
    @Override
    public AABB getAttackBoundingBox(){
        AABB aabb0;
        Entity entity = this.m_20202_();
        if (entity != null) {
            AABB aabb1 = entity.m_20191_();
            AABB aabb2 = this.m_20191_();
            aabb0 = new AABB(Math.min(aabb2.f_82288_, aabb1.f_82288_), aabb2.f_82289_, Math.min(aabb2.f_82290_, aabb1.f_82290_), Math.max(aabb2.f_82291_, aabb1.f_82291_), aabb2.f_82292_, Math.max(aabb2.f_82293_, aabb1.f_82293_));
        } else{
            aabb0=this.m_20191_();
        }
        AABB aabb1 = aabb0.m_82377_(Math.sqrt(2.0399999618530273D)-0.6000000238418579D, 0.0D, Math.sqrt(2.0399999618530273D)-0.6000000238418579D);
        return aabb1.m_82377_(0.25D,0.25D,0.25D);
    }
    @Override
    public boolean m_217066_(LivingEntity entity){
        return this.getAttackBoundingBox().m_82381_(entity.m_20191_());
    }

    /**
     * On the client m_8119_ copies thisTickRenderTime into lastTickRenderTime and then zeroes it;
     * this class never advances either value.
     */
    public float thisTickRenderTime=0;
    public float lastTickRenderTime=6;
    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // The three Bound keys are written only when an anchor exists; m_7378_ checks for BoundX
        // alone before it reads all three.
        if (this.boundOrigin != null) {
            tag.m_128405_("BoundX", this.boundOrigin.m_123341_());
            tag.m_128405_("BoundY", this.boundOrigin.m_123342_());
            tag.m_128405_("BoundZ", this.boundOrigin.m_123343_());
        }
    }
    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("BoundX")) {
            this.boundOrigin = new BlockPos(tag.m_128451_("BoundX"), tag.m_128451_("BoundY"), tag.m_128451_("BoundZ"));
        }
    }
    protected void m_8097_() {
        super.m_8097_();
        // The flags entry starts at 0, so a new entity begins with every flag clear, charging
        // included.
        this.f_19804_.m_135372_(DATA_FLAGS_ID, (byte) 0);
    }
    public void m_7350_(EntityDataAccessor<?> accessor) {
        super.m_7350_(accessor);
    }
    /**
     * Builds a box around the eye position, 0.8 times m_20205_ wide and only 1.0E-6 tall. It
     * returns true if any block in that box passes the m_60795_ and m_60828_ tests and its
     * collision shape, moved to world coordinates with m_83216_, overlaps the box under
     * Shapes.m_83157_.
     */
    public boolean isInWallSelf() {
        float f = this.m_20205_() * 0.8F;
        AABB aabb = AABB.m_165882_(this.m_146892_(), (double)f, 1.0E-6D, (double)f);
        return BlockPos.m_121921_(aabb).anyMatch((pos) -> {
            BlockState blockstate = this.m_9236_().m_8055_(pos);
            return !blockstate.m_60795_() && blockstate.m_60828_(this.m_9236_(), pos) && Shapes.m_83157_(blockstate.m_60812_(this.m_9236_(), pos).m_83216_((double)pos.m_123341_(), (double)pos.m_123342_(), (double)pos.m_123343_()), Shapes.m_83064_(aabb), BooleanOp.f_82689_);
        });
    }
    @Override
    public void m_8119_() {
        // f_19794_ is true only while the inherited tick runs and is reset right after, so code
        // outside that call sees it as false.
        this.f_19794_=true;
        super.m_8119_();
        this.f_19794_=false;
        this.m_20242_(true);
        // Runs only on the client side, where the render-time pair is rotated once per tick.
        if (this.m_9236_().m_5776_()) {
            lastTickRenderTime = thisTickRenderTime;
            thisTickRenderTime = 0;
        }
    }
    public void m_8107_(){
        super.m_8107_();
        if (!this.m_9236_().f_46443_ && this.m_6084_()){
            // On the server, and only while m_6084_ holds, m_5634_(1.0F) runs on ticks that are
            // multiples of 10: 0, 10, 20 and so on.
            if (this.f_19797_ % 10 == 0) {
                this.m_5634_(1.0F);
            }
        }
        Vec3 vec3 = this.m_20184_();
        // Because && binds tighter than ||, being inside a block pushes the mob up even with a
        // target; being below m_141937_ does so only with no target. Vertical speed moves 30% of
        // the way to 0.3 each tick: from 0 it gains 0.09, and at 0.3 it stays put.
        if (this.m_20097_().m_123342_() < this.m_9236_().m_141937_()&&this.m_5448_()==null||this.isInWallSelf()) {
            this.m_20256_(this.m_20184_().m_82520_(0.0D, (0.3D - vec3.f_82480_) * 0.3D, 0.0D));
        }
    }
    @Override
    public boolean m_7327_(Entity target){
        if (!m_9236_().m_5776_()) {
            // The roll yields 0 to 29: values 16 to 29 (14 of 30) choose attack1, and 0 to 15 (16
            // of 30) choose attack2; animation state is set only on the server.
            int attackRandom = this.m_217043_().m_188503_(30);
            this.setAnimTick(20);
            if (attackRandom>15){
                this.setAnimationState("attack1" );
            }else {
                this.setAnimationState("attack2" );
            }
        }
        boolean returnValue=super.m_7327_(target);
        // The main-hand item loses 1 durability only after a successful hit and only when the game
        // rule exists and is enabled; the lambda passed to m_41622_ calls m_21166_ for the
        // main-hand slot.
        if (returnValue && BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK!=null&& m_9236_().m_6106_().m_5470_().m_46207_(BravirenGameRules.BRAVIREN_MELEE_CAN_BREAK)){
            ItemStack mainHandStack=this.m_21205_();
            mainHandStack.m_41622_(1, this, (living) -> {
                living.m_21166_(EquipmentSlot.MAINHAND);
            });
        }
        return returnValue;
    }
    @Override
    public boolean m_6673_(DamageSource damageSrc)
    {
        // Damage tagged f_268549_, or judged fire damage by AttackFind, is always reported as
        // blocked; other sources fall back to the parent check.
        if (damageSrc.m_269533_(DamageTypeTags.f_268549_) || AttackFind.isFireDamage(damageSrc))
        {
            return true;
        }else {
            return super.m_6673_(damageSrc);
        }
    }
    @Override
    public boolean m_6469_(DamageSource damagesource, float amount) {
        if (this.m_6673_(damagesource)){
            return super.m_6469_(damagesource,amount);
        }
        return super.m_6469_(damagesource,amount);
    }
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor levelAccessor, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // m_213945_ and m_213946_ use the level's random source and run before the parent call.
        RandomSource random = levelAccessor.m_213780_();
        this.m_213945_(random, difficulty);
        this.m_213946_(random, difficulty);
        return super.m_6518_(levelAccessor, difficulty, spawnType, spawnData, dataTag);
    }
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
        this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42383_));
        // A 0.0 chance is set on the main-hand slot through m_21409_ right after the item is
        // equipped.
        this.m_21409_(EquipmentSlot.MAINHAND, 0.0F);
    }
    /**
     * Acts only while the operation is MOVE_TO, either nudging velocity toward the wanted point or
     * braking into WAIT once the point is closer than the box size.
     */
    class BravirenVexMoveControl extends FlyingMoveControl {
        public BravirenVexMoveControl(BravirenVexEntity bravirenVexEntity) {
            super(bravirenVexEntity, 10, true);
        }
        /**
         * Sets MOVE_TO so the next m_8126_ measures the distance to the wanted point, which
         * m_8041_ has just set to the current position.
         */
        public void startWait(){
            this.f_24981_= MoveControl.Operation.MOVE_TO;
        }
        public void m_8126_() {
            if (this.f_24981_ == MoveControl.Operation.MOVE_TO) {
                Vec3 vec3 = new Vec3(this.f_24975_ - BravirenVexEntity.this.m_20185_(), this.f_24976_ - BravirenVexEntity.this.m_20186_(), this.f_24977_ - BravirenVexEntity.this.m_20189_());
                double d0 = vec3.m_82553_();
                if (d0 < BravirenVexEntity.this.m_20191_().m_82309_()) {
                    this.f_24981_ = MoveControl.Operation.WAIT;
                    BravirenVexEntity.this.m_20256_(BravirenVexEntity.this.m_20184_().m_82490_(0.5D));
                } else {
                    // Adds the unit direction times speed × 0.05: speed 1.0 adds 0.05 per tick,
                    // and the random goal's 0.25 adds 0.0125 per tick.
                    BravirenVexEntity.this.m_20256_(BravirenVexEntity.this.m_20184_().m_82549_(vec3.m_82490_(this.f_24978_ * 0.05D / d0)));
                    // With no target the body turns along the velocity's horizontal direction;
                    // with a target it turns toward the target's X/Z offset. In both cases the
                    // angle from Mth.m_14136_ is converted to degrees, negated and copied to
                    // f_20883_.
                    if (BravirenVexEntity.this.m_5448_() == null) {
                        Vec3 vec31 = BravirenVexEntity.this.m_20184_();
                        BravirenVexEntity.this.m_146922_(-((float) Mth.m_14136_(vec31.f_82479_, vec31.f_82481_)) * (180F / (float) Math.PI));
                        BravirenVexEntity.this.f_20883_ = BravirenVexEntity.this.m_146908_();
                    } else {
                        double d2 = BravirenVexEntity.this.m_5448_().m_20185_() - BravirenVexEntity.this.m_20185_();
                        double d1 = BravirenVexEntity.this.m_5448_().m_20189_() - BravirenVexEntity.this.m_20189_();
                        BravirenVexEntity.this.m_146922_(-((float) Mth.m_14136_(d2, d1)) * (180F / (float) Math.PI));
                        BravirenVexEntity.this.f_20883_ = BravirenVexEntity.this.m_146908_();
                    }
                }
            }
        }
    }
    /**
     * Starts only while the move control does not report m_24995_, and passes the same
     * 1-in-m_186073_(7) roll as the charge goal.
     */
    class BravirenVexRandomMoveGoal extends Goal {
        public BravirenVexRandomMoveGoal() {
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        public boolean m_8036_() {
            return !BravirenVexEntity.this.m_21566_().m_24995_() && BravirenVexEntity.this.f_19796_.m_188503_(this.m_186073_(7)) == 0;
        }

        /**
         * Returning false means each start produces one pick of a destination instead of a running
         * task.
         */
        public boolean m_8045_() {
            return false;
        }

        public void m_8037_() {
            BlockPos blockpos = BravirenVexEntity.this.getBoundOrigin();
            if (blockpos == null) {
                blockpos = BravirenVexEntity.this.m_20183_();
            }

            // Makes up to three tries with offsets of -7 to 7 on X and Z and -5 to 5 on Y around
            // the centre; the first position passing m_46859_ becomes the move target, and if all
            // three fail nothing is set.
            for(int i = 0; i < 3; ++i) {
                BlockPos blockpos1 = blockpos.m_7918_(BravirenVexEntity.this.f_19796_.m_188503_(15) - 7, BravirenVexEntity.this.f_19796_.m_188503_(11) - 5, BravirenVexEntity.this.f_19796_.m_188503_(15) - 7);
                if (BravirenVexEntity.this.m_9236_().m_46859_(blockpos1)) {
                    BravirenVexEntity.this.f_21342_.m_6849_((double)blockpos1.m_123341_() + 0.5D, (double)blockpos1.m_123342_() + 0.5D, (double)blockpos1.m_123343_() + 0.5D, 0.25D);
                    if (BravirenVexEntity.this.m_5448_() == null) {
                        // The look target is set only when there is no m_5448_, so a current
                        // target keeps control of where the mob faces.
                        BravirenVexEntity.this.m_21563_().m_24950_((double)blockpos1.m_123341_() + 0.5D, (double)blockpos1.m_123342_() + 0.5D, (double)blockpos1.m_123343_() + 0.5D, 180.0F, 20.0F);
                    }
                    break;
                }
            }

        }
    }
}
