/*
 * Base for a summoned, ownable mob. It keeps its owner, tame and sitting flags, home position,
 * lifetime countdown and animation counters in synced entity data, and writes them to NBT. The
 * owner's right-click steps through four behaviour modes that mix sitting and wandering, and
 * damage taken while in mode 1 switches it to mode 2. While NOT_PERSISTENT is set, the server tick
 * counts LIFE_TICK up to MAX_LIFE_TICK, after which notPersistentChange deals MAGIC_EFFECT damage
 * once a second, and a death from that type is discarded without the kill event. contractUse tames
 * it, clears NOT_PERSISTENT and resets the countdown, and several methods return fixed values that
 * overrides can change.
 */
package com.braviren.braviren.entity.MagicSummoned;

import com.braviren.braviren.entity.Interface.ChangePoseAbout;
import com.braviren.braviren.entity.Interface.ContractableEntity;
import com.braviren.braviren.entity.Interface.FactionEntity;
import com.braviren.braviren.entity.Interface.BravirenEntity;
import com.braviren.braviren.entity.Interface.HasHomePosEntity;
import com.braviren.braviren.entity.Interface.SpellUseEntity;
import com.braviren.braviren.entity.Interface.TameMobEntity;
import com.braviren.braviren.goal.BravirenChangeFollowMobOwnerGoal;
import com.braviren.braviren.goal.BravirenChangeFollowOwnerGoal;
import com.braviren.braviren.goal.BravirenChangeHelpMobOwnerGoal;
import com.braviren.braviren.goal.BravirenChangeOwnerHurtByTargetGoal;
import com.braviren.braviren.goal.BravirenChangeOwnerHurtTargetGoal;
import com.braviren.braviren.goal.BravirenChangeSitWhenOrderedToGoal;
import com.braviren.braviren.goal.MagicSummonedGoHomeGoal;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityFactionFind;
import com.braviren.braviren.util.Main;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.OldUsersConverter;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.scores.Team;

/**
 * Synced accessors are read through m_135370_ and written through m_135381_; each one needs the
 * default that m_8097_ registers before it is read.
 */
public class MagicSummonedEntity extends PathfinderMob implements ContractableEntity, SpellUseEntity, ChangePoseAbout, HasHomePosEntity, NeutralMob, BravirenEntity, FactionEntity, OwnableEntity, TameMobEntity {
    /**
     * Anchor for wandering and going home; it is set on spawn, on a sit order on the server and
     * when entering mode 3.
     */
    public static final EntityDataAccessor<BlockPos> HOME_POS = SynchedEntityData.m_135353_(MagicSummonedEntity.class, EntityDataSerializers.f_135038_);
    private static final EntityDataAccessor<Boolean> IS_WANDER = SynchedEntityData.m_135353_(MagicSummonedEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> NOT_PERSISTENT = SynchedEntityData.m_135353_(MagicSummonedEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> NOT_PERSISTENT_BECAUSE_CONCENTRATION = SynchedEntityData.m_135353_(MagicSummonedEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<Boolean> GOING_HOME = SynchedEntityData.m_135353_(MagicSummonedEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Network id of the owner, used on the client where the UUID cannot be resolved; -1 means no
     * owner, and m_8107_ keeps it current.
     */
    public static final EntityDataAccessor<Integer> DATA_OWNER_ID = SynchedEntityData.m_135353_(MagicSummonedEntity.class, EntityDataSerializers.f_135028_);
    protected static final EntityDataAccessor<java.util.Optional<UUID>> DATA_OWNER_UUID_ID = SynchedEntityData.m_135353_(MagicSummonedEntity.class, EntityDataSerializers.f_135041_);
    /**
     * Bit flags: 4 marks tamed and 1 marks the sitting pose; other bits are kept as they are when
     * these are set.
     */
    protected static final EntityDataAccessor<java.lang.Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(MagicSummonedEntity.class, EntityDataSerializers.f_135027_);
    public static final EntityDataAccessor<Integer> ANIM_STATE = SynchedEntityData.m_135353_(MagicSummonedEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Countdown that m_8107_ lowers by one per server tick down to -1; the animation state resets
     * on the single tick it reads 0.
     */
    public static final EntityDataAccessor<Integer> ANIM_TICK = SynchedEntityData.m_135353_(MagicSummonedEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> START_TICK = SynchedEntityData.m_135353_(MagicSummonedEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> ATTACK_ANIM = SynchedEntityData.m_135353_(MagicSummonedEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Ticks lived while non-persistent, capped at MAX_LIFE_TICK by m_8119_.
     */
    private static final EntityDataAccessor<Integer> LIFE_TICK = SynchedEntityData.m_135353_(MagicSummonedEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> MAX_LIFE_TICK = SynchedEntityData.m_135353_(MagicSummonedEntity.class, EntityDataSerializers.f_135028_);

    /**
     * m_21530_ runs for every instance at construction, and reassessTameGoals is called here even
     * though this class leaves it empty.
     */
    public MagicSummonedEntity(EntityType<? extends MagicSummonedEntity> entityType, Level level) {
        super(entityType, level);
        m_21530_();
        reassessTameGoals();
    }

    /**
     * Returns the superclass value only for an ownerless entity that is not NOT_PERSISTENT; an
     * owned or temporary summon gives 0.
     */
    public int m_213860_() {
        if (m_269323_() == null && !isNotPersistent())
            return super.m_213860_();
        return 0;
    }

    /**
     * Adds the contract level line and, for a temporary summon, the seconds left: with the default
     * max of 600 and LIFE_TICK 200, (600 - 200) / 20 shows 20.
     */
    public void MobInventoryAddTooltip(List<Component> list, LivingEntity mobEntity) {
        if (isCanContract())
            list.add(net.minecraft.network.chat.Component.m_237110_("spell.braviren.message.contract_need_level", contractShouldBaseLevel()).m_130940_(ChatFormatting.AQUA));
        if (isNotPersistent())
            list.add(net.minecraft.network.chat.Component.m_237110_("message.braviren.magic_summoned_second", (getMaxLifeTick() - getLifeTick()) / 20).m_130940_(ChatFormatting.AQUA));
    }

    /**
     * addGoals runs first, then the follow-owner goal is added at priority 3, with its last
     * argument set from isBravirenFlyingMob.
     */
    @Override
    protected void m_8099_() {
        addGoals();
        if (!isBravirenFlyingMob())
            f_21345_.m_25352_(3, new BravirenChangeFollowOwnerGoal(this, 1.3, 5.0f, 1.0f, false));
        else
            f_21345_.m_25352_(3, new BravirenChangeFollowOwnerGoal(this, 1.3, 5.0f, 1.0f, true));
    }

    protected void addGoals() {
        this.f_21345_.m_25352_(0, new BravirenChangeSitWhenOrderedToGoal(this));
        // The go-home goal's priority comes from an overridable method, 3 in this class.
        this.f_21345_.m_25352_(MagicSummonedGoHomeGoalUse(), new MagicSummonedGoHomeGoal(this, 1.0D));
        f_21345_.m_25352_(3, new BravirenChangeFollowMobOwnerGoal(this, 1.0));
        f_21346_.m_25352_(1, new BravirenChangeHelpMobOwnerGoal(this));
        // targetGoals adds the owner-defence goals at priorities 1 and 2, ahead of the player
        // targeting at 3.
        targetGoals();
        // Players are targeted only when they pass the m_21674_ predicate, checked with a 10
        // argument and true and false flags.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(3, new ResetUniversalAngerTargetGoal<>(this, false));
    }

    protected void targetGoals() {
        f_21346_.m_25352_(1, new BravirenChangeOwnerHurtByTargetGoal(this));
        f_21346_.m_25352_(2, new BravirenChangeOwnerHurtTargetGoal(this));
    }


    /**
     * Goal priority for MagicSummonedGoHomeGoal; overriding it moves that goal without changing
     * addGoals.
     */
    public int MagicSummonedGoHomeGoalUse() {
        return 3;
    }

    /**
     * Returns false for every distance given.
     */
    public boolean m_6785_(double distance) {
        return false;
    }

    public boolean hasInventory() {
        return false;
    }

    protected boolean m_8028_() {
        return false;
    }

    protected void reassessTameGoals() {
    }

    /**
     * Acts on getTameEntity rather than on this directly, so an override of that method sends the
     * tame flag and owner UUID to another entity.
     */
    public void tame(LivingEntity owner) {
        MagicSummonedEntity magicSummonedEntity = this.getTameEntity();
        magicSummonedEntity.setTame(true);
        magicSummonedEntity.setOwnerUUID(owner.m_20148_());
    }

    protected MagicSummonedEntity getTameEntity() {
        return this;
    }

    public boolean isCanContract() {
        return true;
    }

    /**
     * Required contract level: the base of 5, plus 3 when the summon already has an owner and is
     * still temporary, which gives 8.
     */
    public int contractShouldLevel() {
        return contractShouldBaseLevel() + (m_269323_() != null && isNotPersistent() ? 3 : 0);
    }

    public int contractShouldBaseLevel() {
        return 5;
    }

    /**
     * Tames the summon to the caller, then makes it persistent and zeroes its lifetime so the
     * countdown in m_8119_ stops; it always returns true.
     */
    public boolean contractUse(LivingEntity livingEntity) {
        MagicSummonedEntity magicSummonedEntity = this.getTameEntity();
        magicSummonedEntity.tame(livingEntity);
        magicSummonedEntity.setNotPersistent(false);
        magicSummonedEntity.setLifeTick(0);
        return true;
    }

    /**
     * Plain field, not synced, saved as SpellLevel.
     */
    public int spellLevel = 0;
    /**
     * Sit order, held only in this object and not synced; getChangeType reads it, while the synced
     * sitting pose is kept in DATA_FLAGS_ID.
     */
    public boolean orderedToSit;
    @Nullable
    private UUID persistentAngerTarget;

    public int getSpellLevel() {
        return spellLevel;
    }

    public void setAnimTick(int value) {
        this.m_20088_().m_135381_(ANIM_TICK, value);
    }

    public int getAnimTick() {
        return this.m_20088_().m_135370_(ANIM_TICK);
    }

    /**
     * Maps a name to a state number through getAnimationState, which returns 0 for every name in
     * this class, so this call always resets the state to 0.
     */
    public void setAnimationState(String state) {
        setAnimationState(getAnimationState(state));
    }

    public void setAnimationState(int state) {
        this.f_19804_.m_135381_(ANIM_STATE, state);
    }

    public int getAnimationState(String state) {
        return 0;
    }

    /**
     * Returns a fresh empty list, so stopMostAnimation and stopAllAnimation do nothing unless this
     * method is overridden.
     */
    public List<AnimationState> getAllAnimations() {
        List<AnimationState> list = new ArrayList<>();
        return list;
    }

    public void stopMostAnimation(AnimationState exception) {
        for (AnimationState free : getAllAnimations()) {
            if (free != exception)
                free.m_216973_();
        }
    }

    public void stopAllAnimation() {
        for (AnimationState free : getAllAnimations())
            free.m_216973_();
    }

    public void setStartTick(int value) {
        this.m_20088_().m_135381_(START_TICK, value);
    }

    public int getStartTick() {
        return this.m_20088_().m_135370_(START_TICK);
    }

    public void setLifeTick(int value) {
        this.m_20088_().m_135381_(LIFE_TICK, value);
    }

    public int getLifeTick() {
        return this.m_20088_().m_135370_(LIFE_TICK);
    }

    public void setMaxLifeTick(int value) {
        this.m_20088_().m_135381_(MAX_LIFE_TICK, value);
    }

    public int getMaxLifeTick() {
        return this.m_20088_().m_135370_(MAX_LIFE_TICK);
    }

    public int getAttackAnim() {
        return this.m_20088_().m_135370_(ATTACK_ANIM);
    }

    public void setAttackAnim(int value) {
        this.m_20088_().m_135381_(ATTACK_ANIM, value);
    }

    public void setHomePos(BlockPos blockPos) {
        this.f_19804_.m_135381_(HOME_POS, blockPos);
    }

    public BlockPos getHomePos() {
        return this.f_19804_.m_135370_(HOME_POS);
    }

    public boolean isGoingHome() {
        return this.f_19804_.m_135370_(GOING_HOME);
    }

    public void setGoingHome(boolean goingHome) {
        this.f_19804_.m_135381_(GOING_HOME, goingHome);
    }

    /**
     * Tests bit 4 of the flag byte; e.g. flags 5 mean tamed and sitting.
     */
    public boolean isTame() {
        return ((this.f_19804_.m_135370_(DATA_FLAGS_ID)) & 4) != 0;
    }

    public boolean isInSittingPose() {
        return ((this.f_19804_.m_135370_(DATA_FLAGS_ID)) & 1) != 0;
    }

    public boolean isOrderedToSit() {
        return orderedToSit;
    }

    public boolean isOwnedBy(LivingEntity livingEntity) {
        return livingEntity == this.m_269323_();
    }

    public void setOwnerUUID(@Nullable UUID uuid) {
        this.f_19804_.m_135381_(DATA_OWNER_UUID_ID, Optional.ofNullable(uuid));
    }

    @Nullable
    public UUID m_21805_() {
        return this.f_19804_.m_135370_(DATA_OWNER_UUID_ID).orElse((UUID) null);
    }

    /**
     * Sets or clears bit 4 only; e.g. flags 5 with tame false give 5 & -5 = 1, so the sitting bit
     * survives. reassessTameGoals runs after every change.
     */
    public void setTame(boolean tame) {
        byte b0 = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (tame) {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte) (b0 | 4));
        } else {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte) (b0 & -5));
        }
        this.reassessTameGoals();
    }

    /**
     * The server resolves the owner from the synced UUID through Main; the client has only the id,
     * where a value of -1 or below means none, and it refuses a lookup that returns this entity
     * itself.
     */
    @Nullable
    public LivingEntity m_269323_() {
        if (!this.m_9236_().f_46443_) {
            UUID uuid = this.m_21805_();
            return uuid == null ? null : Main.getLivingEntityByUUID(m_9236_(), uuid);
        } else {
            int EntityID = getOwnerId();
            if (EntityID <= -1)
                return null;
            return m_9236_().m_6815_(getOwnerId()) instanceof LivingEntity livingEntity && livingEntity != this ? livingEntity : null;
        }
    }

    public int getOwnerId() {
        return this.f_19804_.m_135370_(DATA_OWNER_ID);
    }

    public void setOwnerId(int ownerId) {
        this.f_19804_.m_135381_(DATA_OWNER_ID, ownerId);
    }

    /**
     * A tamed summon with a resolved owner reports the owner's team, which the team comparison in
     * m_6779_ relies on.
     */
    public Team m_5647_() {
        if (this.isTame()) {
            LivingEntity livingentity = this.m_269323_();
            if (livingentity != null) {
                return livingentity.m_5647_();
            }
        }

        return super.m_5647_();
    }

    /**
     * On the server a sit order also moves the home position to the current block.
     */
    public void setOrderedToSit(boolean sit) {
        this.orderedToSit = sit;
        if (sit && !m_9236_().m_5776_())
            this.setHomePos(this.m_20183_());
    }

    /**
     * Sets or clears bit 1 of the flag byte without touching the tame bit 4.
     */
    public void setInSittingPose(boolean sitting) {
        byte b0 = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (sitting) {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte) (b0 | 1));
        } else {
            this.f_19804_.m_135381_(DATA_FLAGS_ID, (byte) (b0 & -2));
        }

    }

    public boolean isWander() {
        return this.m_20088_().m_135370_(IS_WANDER);
    }

    public void setWander(boolean wander) {
        this.m_20088_().m_135381_(IS_WANDER, wander);
    }

    public boolean isNotPersistent() {
        return this.m_20088_().m_135370_(NOT_PERSISTENT);
    }

    public void setNotPersistent(boolean notPersistent) {
        this.m_20088_().m_135381_(NOT_PERSISTENT, notPersistent);
    }

    public boolean isNotPersistentBecauseConcentration() {
        return this.m_20088_().m_135370_(NOT_PERSISTENT_BECAUSE_CONCENTRATION);
    }

    public void setNotPersistentBecauseConcentration(boolean value) {
        this.m_20088_().m_135381_(NOT_PERSISTENT_BECAUSE_CONCENTRATION, value);
    }

    /**
     * Writes every synced value that should survive a reload; DATA_OWNER_ID and ANIM_STATE are not
     * written.
     */
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        compoundTag.m_128405_("SpellLevel", this.spellLevel);
        compoundTag.m_128405_("StartTick", this.getStartTick());
        compoundTag.m_128405_("LifeTick", this.getLifeTick());
        compoundTag.m_128405_("MaxLifeTick", this.getMaxLifeTick());
        compoundTag.m_128405_("AnimTick", this.getAnimTick());
        compoundTag.m_128405_("AttackAnim", this.getAttackAnim());
        compoundTag.m_128379_("IsWander", isWander());
        // Owner is stored only when present, so reading an entity without one takes the string
        // branch below.
        if (this.m_21805_() != null)
            compoundTag.m_128362_("Owner", this.m_21805_());
        compoundTag.m_128379_("Sitting", this.orderedToSit);
        compoundTag.m_128379_("IsGoingHome", this.isGoingHome());
        compoundTag.m_128379_("IsNotPersistent", this.isNotPersistent());
        compoundTag.m_128379_("IsNotPersistentBecauseConcentration", this.isNotPersistentBecauseConcentration());
        // Home position is stored as three ints; m_7378_ rebuilds it, and a missing key reads back
        // as 0.
        compoundTag.m_128405_("HomePosX", this.getHomePos().m_123341_());
        compoundTag.m_128405_("HomePosY", this.getHomePos().m_123342_());
        compoundTag.m_128405_("HomePosZ", this.getHomePos().m_123343_());
        this.m_21678_(compoundTag);
    }

    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        this.spellLevel = compoundTag.m_128451_("SpellLevel");
        this.setStartTick(compoundTag.m_128451_("StartTick"));
        this.setAnimTick(compoundTag.m_128451_("AnimTick"));
        this.setLifeTick(compoundTag.m_128451_("LifeTick"));
        this.setMaxLifeTick(compoundTag.m_128451_("MaxLifeTick"));
        this.setAttackAnim(compoundTag.m_128451_("AttackAnim"));
        this.setWander(compoundTag.m_128471_("IsWander"));
        this.setNotPersistent(compoundTag.m_128471_("IsNotPersistent"));
        this.setNotPersistentBecauseConcentration(compoundTag.m_128471_("IsNotPersistentBecauseConcentration"));
        UUID uuid;
        // Prefers a stored UUID; otherwise a string under the same key is passed to
        // OldUsersConverter. When neither gives an owner, the tame flag is left as it was.
        if (compoundTag.m_128403_("Owner"))
            uuid = compoundTag.m_128342_("Owner");
        else {
            String s = compoundTag.m_128461_("Owner");
            uuid = OldUsersConverter.m_11083_(this.m_20194_(), s);
        }
        if (uuid != null) {
            try {
                this.setOwnerUUID(uuid);
                this.setTame(true);
            } catch (Throwable throwable) {
                this.setTame(false);
            }
        }
        this.orderedToSit = compoundTag.m_128471_("Sitting");
        this.setGoingHome(compoundTag.m_128471_("IsGoingHome"));
        int i = compoundTag.m_128451_("HomePosX");
        int j = compoundTag.m_128451_("HomePosY");
        int k = compoundTag.m_128451_("HomePosZ");
        this.setHomePos(new BlockPos(i, j, k));
        // Copies the stored sit order into the synced pose bit, since orderedToSit itself is not
        // synced.
        this.setInSittingPose(orderedToSit);
        m_147285_(m_9236_(), compoundTag);
    }

    /**
     * Adds two vetoes to the superclass result: mode 3 (sit and wander) returns false, and so does
     * a summon that is both temporary and flagged for concentration.
     */
    public boolean m_6072_() {
        return super.m_6072_() && getChangeType() != 3 && (!isNotPersistent() || !isNotPersistentBecauseConcentration());
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(ATTACK_ANIM, 0);
        this.m_20088_().m_135372_(LIFE_TICK, 0);
        // Default lifetime of 12 * 50 = 600 ticks, which is 30 seconds at 20 ticks per second.
        this.m_20088_().m_135372_(MAX_LIFE_TICK, 12 * 50);
        this.m_20088_().m_135372_(START_TICK, 0);
        this.m_20088_().m_135372_(ANIM_STATE, 0);
        this.m_20088_().m_135372_(ANIM_TICK, 0);
        this.m_20088_().m_135372_(IS_WANDER, false);
        this.m_20088_().m_135372_(NOT_PERSISTENT, false);
        this.m_20088_().m_135372_(NOT_PERSISTENT_BECAUSE_CONCENTRATION, false);
        // -1 marks the owner id as unknown until m_8107_ resolves the owner.
        this.m_20088_().m_135372_(DATA_OWNER_ID, -1);
        this.m_20088_().m_135372_(DATA_FLAGS_ID, (byte) 0x0);
        this.m_20088_().m_135372_(DATA_OWNER_UUID_ID, Optional.empty());
        this.m_20088_().m_135372_(HOME_POS, BlockPos.f_121853_);
        this.m_20088_().m_135372_(GOING_HOME, false);
    }

    /**
     * On the client, a change of ANIM_STATE to 0 stops all animations; other values are passed on
     * to the superclass without extra handling.
     */
    @Override
    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        if (ANIM_STATE.equals(entityDataAccessor)) {
            if (this.m_9236_().m_5776_()) {
                switch (this.f_19804_.m_135370_(ANIM_STATE)) {
                    case 0:
                        stopAllAnimation();
                        break;
                }
            }
        }
        super.m_7350_(entityDataAccessor);
    }

    /**
     * The client returns a result for its own tamed summon and PASS otherwise, and all state
     * changes happen in the server branch.
     */
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        InteractionResult retval = InteractionResult.m_19078_(this.m_9236_().m_5776_());
        if (this.m_9236_().m_5776_()) {
            retval = this.isTame() && this.isOwnedBy(player) ? InteractionResult.m_19078_(this.m_9236_().m_5776_()) : InteractionResult.PASS;
        } else {
            if (this.isTame()) {
                // hasInventory is false in this class, so the inventory GUI opens only when an
                // override enables it; otherwise the owner's click goes to mode cycling.
                if (!player.m_6144_() && hasInventory()) {
                    if (player instanceof ServerPlayer serverPlayer)
                        Main.openMobInventoryGui(serverPlayer, this, false, true, true, true, true, true, true, true);
                    return InteractionResult.m_19078_(this.m_9236_().m_5776_());
                } else if (!this.m_20160_() && player == this.m_269323_()) {
                    // Steps to the next mode and wraps: mode 4 + 1 = 5 becomes 1.
                    int mode = getChangeType() + 1;
                    if (mode > 4) {
                        mode = 1;
                    }
                    setChangeType(mode, player);
                }
            } else {
                // An item in the braviren:aa_creative_claw tag tames the summon to the player.
                // Taming stops navigation, clears the target and sets it sitting. Event 7 then
                // shows the success particles.
                if (itemstack.m_204117_(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("braviren", "aa_creative_claw")))) {
                    if (!this.isTame()) {
                        this.tame(player);
                        this.f_21344_.m_26573_();
                        this.m_6710_((LivingEntity) null);
                        setChangeType(1, player);
                        this.m_9236_().m_7605_(this, (byte) 7);
                        return InteractionResult.SUCCESS;
                    }
                    this.m_9236_().m_7605_(this, (byte) 6);
                    this.m_21530_();
                    return InteractionResult.SUCCESS;
                } else {
                    retval = super.m_6071_(player, hand);
                    if ((retval == InteractionResult.SUCCESS || retval == InteractionResult.CONSUME)) {
                        this.m_21530_();
                    }
                }
            }
        }
        return retval;
    }

    /**
     * Encodes the mode from two flags: 1 is sit, 2 is follow, 3 is sit and wander, 4 is wander
     * without sitting. E.g. orderedToSit false with wander true gives 2 + 2 = 4.
     */
    @Override
    public int getChangeType() {
        return(isOrderedToSit() ? 1 : 2) + (isWander() ? 2 : 0);
    }

    /**
     * Clamps the input to 1–4 first, e.g. 7 becomes 4 and 0 becomes 1. Each mode sets the sit
     * order, sets wandering on the server only, clears f_20899_, stops navigation and drops the
     * target.
     */
    @Override
    public void setChangeType(int type) {
        type = Mth.m_14045_(type, 1, 4);
        switch (type) {
            default -> {
            }
            case 1 -> {
                this.setOrderedToSit(true);
                if (!m_9236_().m_5776_())
                    this.setWander(false);
                this.f_20899_ = false;
                this.f_21344_.m_26573_();
                this.m_6710_((LivingEntity)null);
            }
            case 2 -> {
                this.setOrderedToSit(false);
                if (!m_9236_().m_5776_())
                    this.setWander(false);
                this.f_20899_ = false;
                this.f_21344_.m_26573_();
                this.m_6710_((LivingEntity)null);
            }
            // Mode 3 also moves the home position to the current block on the server, on top of
            // the one setOrderedToSit(true) already sets.
            case 3 -> {
                this.setOrderedToSit(true);
                if (!m_9236_().m_5776_()) {
                    this.setWander(true);
                    this.setHomePos(this.m_20183_());
                }
                this.f_20899_ = false;
                this.f_21344_.m_26573_();
                this.m_6710_((LivingEntity)null);
            }
            case 4 -> {
                this.setOrderedToSit(false);
                if (!m_9236_().m_5776_())
                    this.setWander(true);
                this.f_20899_ = false;
                this.f_21344_.m_26573_();
                this.m_6710_((LivingEntity)null);
            }
        }
    }

    /**
     * Applies the mode, then on the server sends the player a line keyed by the type number as it
     * was passed in.
     */
    @Override
    public void setChangeType(int type, Player player) {
        setChangeType(type);
        if (!m_9236_().m_5776_() && player instanceof ServerPlayer serverPlayer)
            serverPlayer.m_213846_(Component.m_237110_("talk.braviren.pose_" + type, this.m_5446_()).m_130940_(ChatFormatting.WHITE));
    }

    /**
     * Spawns seven particles around the body with small random velocities, scaled by 0.02 on each
     * axis; the particle type depends on success.
     */
    protected void spawnTamingParticles(boolean success) {
        ParticleOptions particleoptions = ParticleTypes.f_123750_;
        if (!success) {
            particleoptions = ParticleTypes.f_123762_;
        }
        for (int i = 0; i < 7; ++i) {
            double d0 = this.f_19796_.m_188583_() * 0.02D;
            double d1 = this.f_19796_.m_188583_() * 0.02D;
            double d2 = this.f_19796_.m_188583_() * 0.02D;
            this.m_9236_().m_7106_(particleoptions, this.m_20208_(1.0D), this.m_20187_() + 0.5D, this.m_20262_(1.0D), d0, d1, d2);
        }
    }

    /**
     * The countdown only advances on the server, and synced data carries it to the client; once
     * LIFE_TICK reaches the max, notPersistentChange runs on every tick that this tick sees.
     */
    public void m_8119_() {
        super.m_8119_();
        if (this.isNotPersistent()) {
            if (!this.m_9236_().m_5776_())
                this.setLifeTick(Math.min(this.getLifeTick() + 1, this.getMaxLifeTick()));
            if (this.getLifeTick() >= this.getMaxLifeTick())
                this.notPersistentChange();
        }
    }

    // Once the lifetime is used up, deal magic-effect damage every second
    public void notPersistentChange() {
        // Because f_19797_ must be a multiple of 20, damage falls once per 20 ticks; each hit is
        // 20 of the MAGIC_EFFECT type, which m_6153_ and m_6667_ treat as a silent expiry.
        if (this.f_19797_ % 20 == 0) {
            DamageSource damagesource = new DamageSource(this.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(BravirenDamageTypes.MAGIC_EFFECT));
            this.m_6469_(damagesource, 20.0F);
        }
    }

    public void m_8107_() {
        super.m_8107_();
        // DATA_OWNER_ID is not saved, so it starts at -1 after loading. It is filled in here, and
        // kept up to date, whenever the owner resolves from its UUID.
        LivingEntity currentOwner = this.m_269323_();
        if (currentOwner != null && getOwnerId() != currentOwner.m_19879_())
            setOwnerId(currentOwner.m_19879_());
        // A wandering summon never keeps the sitting pose; the server clears the bit each tick.
        if (isWander() && this.isInSittingPose() && !this.m_9236_().f_46443_)
            this.setInSittingPose(false);
        // Roughly one tick in 900 heals a living summon by 3.
        if (this.f_19796_.m_188503_(900) == 1 && this.m_6084_()) {
            this.m_5634_(3.0F);
        }
        // m_21666_ is called only on the server because it needs the ServerLevel cast.
        if (!this.m_9236_().m_5776_())
            m_21666_((ServerLevel) this.m_9236_(), true);
        // Drops the target once it is no longer alive, or when it is a player for whom m_7500_ or
        // m_5833_ is true.
        if (this.m_5448_() != null && (!this.m_5448_().m_6084_() || (this.m_5448_() instanceof Player p && (p.m_7500_() || p.m_5833_()))))
            this.m_6710_(null);
        if (!m_9236_().m_5776_())
            setAnimTick(Math.max(-1, getAnimTick() - 1));
        // Fires once per countdown: setting ANIM_TICK to 3 reads 2, 1, then 0 (state reset), then
        // stays at -1.
        if (this.getAnimTick() == 0 && !m_9236_().m_5776_()) {
            this.setAnimationState(0);
        }
        if (!m_9236_().m_5776_())
            this.setStartTick(this.getStartTick() + 1);
        // Attack animation ramps up by one per tick to 10 while a target exists, and back down to
        // 0 without one.
        if (this.m_5448_() != null) {
            if (!m_9236_().m_5776_())
                this.setAttackAnim(Math.min(this.getAttackAnim() + 1, 10));
        } else {
            if (!m_9236_().m_5776_())
                this.setAttackAnim(Math.max(this.getAttackAnim() - 1, 0));
        }
    }

    /**
     * Sources for which m_6673_ is true skip the mode check below. Otherwise, damage that took
     * effect on the server moves a summon in mode 1 to mode 2, with a message when the owner is a
     * player.
     */
    @Override
    public boolean m_6469_(DamageSource source, float damage) {
        if (this.m_6673_(source))
            return super.m_6469_(source, damage);
        boolean bl = super.m_6469_(source, damage);
        if (bl && !this.m_9236_().m_5776_()) {
            if (this.getChangeType() == 1) {
                if (this.m_269323_() instanceof Player playerEntity)
                    this.setChangeType(2, playerEntity);
                else
                    this.setChangeType(2);
            }
        }
        return bl;
    }

    /**
     * Event 7 shows the success particles and 6 the other type; every other id goes to the
     * superclass.
     */
    public void m_7822_(byte id) {
        if (id == 7)
            this.spawnTamingParticles(true);
        else if (id == 6)
            this.spawnTamingParticles(false);
        else
            super.m_7822_(id);
    }

    /**
     * A tamed summon counts its owner as an ally and takes the owner's answer for other entities;
     * untamed or ownerless summons use the superclass.
     */
    @Override
    public boolean m_7307_(Entity entity) {
        if (this.isTame()) {
            LivingEntity livingentity = this.m_269323_();
            if (entity == livingentity) {
                return true;
            }
            if (livingentity != null) {
                return livingentity.m_7307_(entity);
            }
        }
        return super.m_7307_(entity);
    }

    @Override
    public boolean wantsToAttack(LivingEntity target, LivingEntity owner) {
        return AttackFind.wantsToAttack(this, target, owner);
    }

    /**
     * Refuses a target in the same faction when both share a team, or both have none, because &&
     * binds before ||. It also never targets its owner.
     */
    @Override
    public boolean m_6779_(LivingEntity target) {
        if ((this.m_5647_() == null && target.m_5647_() == null || this.m_5647_() == target.m_5647_()) && EntityFactionFind.isFaction(this, target))
            return false;
        return !this.isOwnedBy(target) && super.m_6779_(target);
    }

    /**
     * Records the spawn position as home before the superclass finishes the spawn setup.
     */
    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        setHomePos(m_20183_());
        return super.m_6518_(world, difficulty, reason, spawnData, dataTag);
    }

    /**
     * When m_21225_ holds a MAGIC_EFFECT source the body is discarded at once, with no 20-tick
     * wait and no event 60.
     */
    @Override
    public void m_6153_() {
        if (this.m_21225_() != null && this.m_21225_().m_276093_(BravirenDamageTypes.MAGIC_EFFECT))
            this.m_142687_(Entity.RemovalReason.DISCARDED);
        ++this.f_20919_;
        // After 20 ticks on the server, a death from another source sends event 60 and is removed
        // as KILLED; one with no recorded source is discarded.
        if (this.f_20919_ >= 20 && !this.m_9236_().m_5776_() && !this.m_213877_()) {
            if (this.m_21225_() != null && !this.m_21225_().m_276093_(BravirenDamageTypes.MAGIC_EFFECT)) {
                this.m_9236_().m_7605_(this, (byte) 60);
                this.m_142687_(RemovalReason.KILLED);
            } else
                this.m_142687_(Entity.RemovalReason.DISCARDED);
        }
    }

    /**
     * The message is taken from m_21231_ before super runs, so it still reflects the damage that
     * caused the death.
     */
    @Override
    public void m_6667_(DamageSource damageSource) {
        net.minecraft.network.chat.Component component = this.m_21231_().m_19293_();
        super.m_6667_(damageSource);
        // Expiry by MAGIC_EFFECT sends no message to the owner.
        if (damageSource.m_276093_(BravirenDamageTypes.MAGIC_EFFECT))
            return;
        // The message is sent only to an owner who is a ServerPlayer, on the server, when f_20890_
        // and the game rule f_46142_ are both true.
        if (this.f_20890_ && !this.m_9236_().f_46443_ && this.m_9236_().m_46469_().m_46207_(GameRules.f_46142_) && m_269323_() instanceof ServerPlayer) {
            m_269323_().m_213846_(component);
        }
    }

    /**
     * Range built by TimeUtil.m_145020_ from 20 and 39; m_6825_ draws the remaining time from it
     * using the entity's random source.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;

    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    public void m_7870_(int time) {
        this.remainingPersistentAngerTime = time;
    }

    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    @Nullable
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    public void m_6925_(@Nullable UUID uuid) {
        this.persistentAngerTarget = uuid;
    }
}
