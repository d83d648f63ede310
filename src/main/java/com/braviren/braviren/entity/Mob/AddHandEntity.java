/*
 * A mob that attaches to an owning living entity and copies the owner's position, rotations and
 * motion every tick. It also has a size-scaled hitbox, a limited life, and a female flag that
 * picks one of two arm animations. Size, max life and the female flag are synced entity data with
 * defaults of 100, 100 and false. The owner is stored as a UUID and resolved lazily into an entity
 * on the server by m_269323_. Each tick, life grows and m_146870_ is called once life reaches max
 * life or the owner fails m_6084_. On the server, a false-to-true change in the owner's f_20911_
 * flag is sent out as an animate packet for this entity.
 */
package com.braviren.braviren.entity.Mob;

import com.google.common.annotations.VisibleForTesting;
import com.braviren.braviren.entity.Interface.BravirenChangeServerPlayer;
import com.braviren.braviren.entity.Interface.BravirenEntity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundAnimatePacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.scores.Team;

public class AddHandEntity extends PathfinderMob implements BravirenEntity, OwnableEntity {

    /**
     * Size is a percentage where 100 means the base dimensions; eye height and dimensions both
     * scale by getSize()/100.
     */
    private static final EntityDataAccessor<Integer> ID_SIZE = SynchedEntityData.m_135353_(AddHandEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Tick count that life is compared against in m_8119_; once life reaches it, the entity is
     * ended.
     */
    private static final EntityDataAccessor<Integer> MAX_LIFE = SynchedEntityData.m_135353_(AddHandEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Picks which arm animation state runs each tick: false runs the wide one, true the slim one.
     */
    private static final EntityDataAccessor<Boolean> IS_FEMALE = SynchedEntityData.m_135353_(AddHandEntity.class, EntityDataSerializers.f_135035_);

    public AnimationState armWideScaleAnimationState = new AnimationState();

    public AnimationState armSlimScaleAnimationState = new AnimationState();

    /**
     * Cached owner entity, set by setOwner or filled later from ownerUUID by m_269323_.
     */
    @Nullable
    private LivingEntity owner;
    @Nullable
    private UUID ownerUUID;
    /**
     * Ticks lived so far. It is not synced but is saved under "Life", and m_8119_ adds one to it
     * per call.
     */
    public int life;

    public AddHandEntity(EntityType<? extends AddHandEntity> EntityType, Level world) {
        super(EntityType, world);
        // Zeroes the entries for all four armor slots in f_21348_ and both hand slots in f_21347_,
        // indexed by each slot's m_20749_ value.
        this.f_21348_[EquipmentSlot.HEAD.m_20749_()] = 0F;
        this.f_21348_[EquipmentSlot.CHEST.m_20749_()] = 0F;
        this.f_21348_[EquipmentSlot.LEGS.m_20749_()] = 0F;
        this.f_21348_[EquipmentSlot.FEET.m_20749_()] = 0F;
        this.f_21347_[EquipmentSlot.MAINHAND.m_20749_()] = 0F;
        this.f_21347_[EquipmentSlot.OFFHAND.m_20749_()] = 0F;
        this.m_252801_();
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder attributeMap = Mob.m_21552_();
        attributeMap = attributeMap.m_22268_(Attributes.f_22279_, 0.0D);
        attributeMap = attributeMap.m_22268_(Attributes.f_22276_, 20.0D);
        attributeMap = attributeMap.m_22268_(Attributes.f_22281_, 1.0D);
        attributeMap = attributeMap.m_22268_(Attributes.f_22277_, 32.0D);
        return attributeMap;
    }

    protected void m_8099_() {

    }

    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    public boolean m_6060_() {
        return false;
    }
    public boolean m_142079_() {
        return false;
    }

    public boolean m_203117_() {
        return false;
    }

    protected void m_7324_(Entity entity) {

    }

    public boolean m_6063_() {
        return false;
    }

    public boolean m_6094_() {
        return false;
    }

    public boolean m_142066_() {
        return false;
    }


    /**
     * Whatever strength and direction arrive, the superclass always receives zeros for all three.
     */
    public void m_147240_(double strength, double x, double z) {
        super.m_147240_(0.0D,0.0D,0.0D);
    }

    /**
     * Passes a zero vector to the superclass in place of the given x, y and z.
     */
    public void m_5997_(double x, double y, double z) {
        super.m_5997_(0.0D,0.0D,0.0D);
    }

    public boolean m_7301_(MobEffectInstance effectInstance) {
        return false;
    }

    public boolean m_147207_(MobEffectInstance mobEffect, @Nullable Entity source) {
        return false;
    }

    public boolean m_7337_(Entity entity) {
        return false;
    }

    public boolean m_20329_(Entity entityIn) {
        return false;
    }

    public int getSize() {
        return this.f_19804_.m_135370_(ID_SIZE);
    }

    @VisibleForTesting
    public void setSize(int size) {
        // Clamps the size to 1..10000, so a missing Size tag, read as 0, becomes 1 and 20000
        // becomes 10000.
        int i = Mth.m_14045_(size, 1, 10000);
        this.f_19804_.m_135381_(ID_SIZE, i);
        // After storing the size, m_6210_ rebuilds the dimensions while keeping the current
        // position (see its override below).
        this.m_20090_();
        this.m_6210_();
    }

    public int getMaxLife() {
        return this.f_19804_.m_135370_(MAX_LIFE);
    }

    public void setMaxLife(int size) {
        // Stores the value unchecked, so 0 or a negative value makes the life check in m_8119_
        // true on the next call.
        this.f_19804_.m_135381_(MAX_LIFE, size);
    }

    public boolean IsFemale(){
        return this.m_20088_().m_135370_(IS_FEMALE);
    }

    public void setFemale(boolean female){
        this.m_20088_().m_135381_(IS_FEMALE, female);
    }

    @Override
    @Nullable
    public UUID m_21805_() {
        return this.ownerUUID;
    }

    @Override
    @Nullable
    public LivingEntity m_269323_() {
        // Looks the UUID up in the server level only while no entity is cached. On a non-server
        // level, or when the UUID finds no living entity, it returns the cached field, which may
        // be null.
        if (this.owner == null && this.ownerUUID != null && this.m_9236_() instanceof ServerLevel) {
            Entity entity = ((ServerLevel)this.m_9236_()).m_8791_(this.ownerUUID);
            if (entity instanceof LivingEntity) {
                this.owner = (LivingEntity)entity;
            }
        }

        return this.owner;
    }

    /**
     * Sets the entity and its UUID together, so passing null clears both.
     */
    public void setOwner(@Nullable LivingEntity livingEntity) {
        this.owner = livingEntity;
        this.ownerUUID = livingEntity == null ? null : livingEntity.m_20148_();
        this.m_20011_(this.m_142242_());
    }

    /**
     * Writes Life, MaxLife, Size, IsFemale and, only when an owner UUID exists, Owner; m_7378_
     * reads back the same keys.
     */
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("Life", this.life);
        compoundTag.m_128405_("MaxLife", this.getMaxLife());
        compoundTag.m_128405_("Size", this.getSize());
        compoundTag.m_128379_("IsFemale", this.IsFemale());
        if (this.ownerUUID != null) {
            compoundTag.m_128362_("Owner", this.ownerUUID);
        }
    }

    public void m_7378_(CompoundTag compoundTag) {
        // Life, MaxLife and Size are read before the superclass call, and the female flag and
        // owner after it. Owner is only replaced when the tag has that key.
        this.life = compoundTag.m_128451_("Life");
        this.setMaxLife(compoundTag.m_128451_("MaxLife"));
        this.setSize(compoundTag.m_128451_("Size"));
        super.m_7378_(compoundTag);
        this.setFemale(compoundTag.m_128471_("IsFemale"));
        if (compoundTag.m_128403_("Owner")) {
            this.ownerUUID = compoundTag.m_128342_("Owner");
        }

        this.m_20011_(this.m_142242_());
    }

    // defaults for the synced gender, size and max life
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(IS_FEMALE, false);
        this.m_20088_().m_135372_(ID_SIZE, 100);
        this.m_20088_().m_135372_(MAX_LIFE, 100);
    }

    //need to update size
    public void m_6210_() {
        // Saves x, y and z before super.m_6210_() and reapplies them afterwards, so resizing never
        // moves the entity.
        double d0 = this.m_20185_();
        double d1 = this.m_20186_();
        double d2 = this.m_20189_();
        super.m_6210_();
        this.m_6034_(d0, d1, d2);
    }

    //refresh dimensions when the size changes
    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        // Only the size key triggers a dimension refresh, and the superclass is not called for any
        // key.
        if (ID_SIZE.equals(entityDataAccessor)) {
            this.m_6210_();

        }
    }

    //eye height scaled by size
    protected float m_6431_(Pose pose, EntityDimensions dimensions) {
        // Example: size 150 gives 1.5 * 1.62 = 2.43, or 1.5 * 0.86 = 1.29 when m_6162_ is true.
        float size = getSize()/100.0F * 1.62F;
        if (this.m_6162_()){
            return getSize()/100.0F * 0.86F;
        }
        return size;
    }

    public EntityDimensions m_6972_(Pose pose) {
        // Scales the superclass dimensions by size/100; for example, size 50 halves width and
        // height.
        return super.m_6972_(pose).m_20388_(getSize()/100.0F);
    }

    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public boolean m_7307_(Entity team) {
        // The owner itself counts as allied. Otherwise the owner's own check decides, and the
        // superclass is only used when there is no owner.
        if (this.m_269323_() != null) {
            LivingEntity livingentity = this.m_269323_();
            if (team == livingentity) {
                return true;
            }

            if (livingentity != null) {
                return livingentity.m_7307_(team);
            }
        }

        return super.m_7307_(team);
    }

    @Nullable
    public Team m_5647_() {
        LivingEntity livingentity;
        // Reports the owner's team whenever an owner resolves, falling back to the superclass
        // otherwise.
        if (this.m_269323_() != null && (livingentity = this.m_269323_()) != null) {
            return livingentity.m_5647_();
        }

        return super.m_5647_();
    }

    public void m_21335_(Entity entity) {
        // Forwards the call to the owner when one exists, instead of handling it here.
        if (this.m_269323_() != null) {
            this.m_269323_().m_21335_(entity);
        } else {
            super.m_21335_(entity);
        }
    }


    //base tick
    private boolean wasOwnerSwinging = false;

    public void m_8119_() {
        super.m_8119_();

        // Example: with max life 100, life reaches 100 on the 100th call after spawning, and
        // m_146870_ is then called.
        life += 1;
        if (life >= getMaxLife()){
            this.m_146870_();
        }

        // Each tick, m_216982_ with f_19797_ runs on one arm state and m_216973_ on the other,
        // keyed by the female flag.
        if (!IsFemale()){
            armWideScaleAnimationState.m_216982_(f_19797_);
            armSlimScaleAnimationState.m_216973_();
        }else {
            armSlimScaleAnimationState.m_216982_(f_19797_);
            armWideScaleAnimationState.m_216973_();
        }

        // An owner that is present but fails m_6084_ ends this entity; the following block still
        // copies the owner this tick.
        if (m_269323_() != null && !m_269323_().m_6084_()){
            this.m_146870_();
        }

        if (m_269323_() != null){
            // X and Z lead the owner by one tick of horizontal motion, taken from the known
            // movement when the owner is a BravirenChangeServerPlayer. Y is copied without any
            // offset.
            this.m_6034_(m_269323_().m_20185_() + (m_269323_() instanceof BravirenChangeServerPlayer ? ((BravirenChangeServerPlayer) m_269323_()).bravirenGetKnownMovement().f_82479_ : m_269323_().m_20184_().f_82479_), m_269323_().m_20186_(), m_269323_().m_20189_() + (m_269323_() instanceof BravirenChangeServerPlayer ? ((BravirenChangeServerPlayer) m_269323_()).bravirenGetKnownMovement().f_82481_ : m_269323_().m_20184_().f_82481_));
            // Rotation and previous-position fields are copied from the owner so both line up.
            // Then f_20885_, f_20883_ and f_19859_ are all overwritten with this entity's own
            // m_146908_ rotation.
            this.m_19915_(m_269323_().m_146908_(), m_269323_().m_146909_());
            this.m_146922_(m_269323_().m_146908_());
            this.m_146926_(m_269323_().m_146909_());
            this.m_5616_(m_269323_().m_6080_());
            this.m_5618_(m_269323_().f_20883_);
            this.f_19790_ = m_269323_().f_19790_;
            this.f_19854_ = m_269323_().f_19854_;
            this.f_19791_ = m_269323_().f_19791_;
            this.f_19855_ = m_269323_().f_19855_;
            this.f_19792_ = m_269323_().f_19792_;
            this.f_19856_ = m_269323_().f_19856_;
            this.f_19860_ = m_269323_().f_19860_;
            this.f_19859_ = m_269323_().f_19859_;
            this.f_20886_ = m_269323_().f_20886_;
            this.f_20884_ = m_269323_().f_20884_;
            this.f_20885_ = this.f_20883_ = this.f_19859_ = this.m_146908_();
            this.f_19812_ = true;
            this.m_20256_(m_269323_().m_20184_());

        }

        if (m_269323_() != null){
            // Runs only when the level's f_46443_ is false. A swing held over several ticks sends
            // just one packet, on its first tick.
            if (!m_9236_().f_46443_){
                boolean isOwnerSwinging = m_269323_().f_20911_;

                if (isOwnerSwinging && !wasOwnerSwinging) {
                    ClientboundAnimatePacket p = new ClientboundAnimatePacket(this, 0);
                    if (this.m_9236_() instanceof ServerLevel serverLevel) {
                        serverLevel.m_7726_().m_8445_(this, p);
                    }
                }

                wasOwnerSwinging = isOwnerSwinging;
            }
        }

    }


    /**
     * The % operator keeps the sign, so -370 becomes -10 and 370 becomes 10.
     */
    public void setRotSelf(float rotY, float rotX){

        this.m_146922_(rotY % 360F);
        this.m_146926_(rotX % 360F);

    }


    /**
     * Repeats the owner-following copy from m_8119_ and always returns 0.0. Without an owner, it
     * copies f_19859_ into f_20884_ and sets f_20883_ from m_146908_.
     */
    protected float m_5632_(float yRot, float walkDistance) {


        if (this.m_269323_() != null) {
            this.m_6034_(m_269323_().m_20185_() + (m_269323_() instanceof BravirenChangeServerPlayer ? ((BravirenChangeServerPlayer) m_269323_()).bravirenGetKnownMovement().f_82479_ : m_269323_().m_20184_().f_82479_), m_269323_().m_20186_(), m_269323_().m_20189_() + (m_269323_() instanceof BravirenChangeServerPlayer ? ((BravirenChangeServerPlayer) m_269323_()).bravirenGetKnownMovement().f_82481_ : m_269323_().m_20184_().f_82481_));
            this.m_19915_(this.m_269323_().m_146908_(), this.m_269323_().m_146909_());
            this.m_146922_(this.m_269323_().m_146908_());
            this.m_146926_(this.m_269323_().m_146909_());
            this.m_5616_(this.m_269323_().m_6080_());
            this.m_5618_(this.m_269323_().f_20883_);
            this.f_19790_ = this.m_269323_().f_19790_;
            this.f_19854_ = this.m_269323_().f_19854_;
            this.f_19791_ = this.m_269323_().f_19791_;
            this.f_19855_ = this.m_269323_().f_19855_;
            this.f_19792_ = this.m_269323_().f_19792_;
            this.f_19856_ = this.m_269323_().f_19856_;
            this.f_19860_ = this.m_269323_().f_19860_;
            this.f_19859_ = this.m_269323_().f_19859_;
            this.f_20886_ = this.m_269323_().f_20886_;
            this.f_20884_ = this.m_269323_().f_20884_;
            this.f_20885_ = this.f_20883_ = this.f_19859_ = this.m_146908_();
            this.f_19812_ = true;
            this.m_20256_(this.m_269323_().m_20184_());

        }else {
            this.f_20884_ = this.f_19859_;
            this.f_20883_ = this.m_146908_();
        }


        return 0.0f;
    }

    public void m_8107_() {
        super.m_8107_();
        this.m_21203_();
        this.updateNoActionTime();



    }

    protected void updateNoActionTime() {
        // Adds 1.1 to f_20891_ only when m_213856_ is above 0.5; otherwise the field is left
        // unchanged.
        float f = m_213856_();
        if (f > 0.5F) {
            f_20891_ += 1.1;
        }

    }

    protected SoundEvent m_7975_(DamageSource source) {
        // Uses the fixed sound f_12346_ when m_21275_ is true for the source, and otherwise the
        // sound taken from the source's m_269415_ data.
        return this.m_21275_(source) ? SoundEvents.f_12346_ : source.m_269415_().f_268686_().m_269402_();
    }

    //cannot be damaged
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }



    //natural spawn
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // Returns the superclass result unchanged and adds no spawn setup of its own.
        SpawnGroupData spawnGroupData = super.m_6518_(level, difficulty, spawnType, spawnData, dataTag);



        return spawnGroupData;
    }

}
