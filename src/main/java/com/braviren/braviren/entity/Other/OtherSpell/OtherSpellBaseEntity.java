/*
 * Base entity for spells that keep their level, subcategory, owner, target, size and tick counters
 * in synced entity-data keys, and save them to and load them from a CompoundTag. The tick override
 * m_8119_ runs each tick and drives the shared state. It advances the life counter and a start
 * counter capped at getMaxStart, and caches numeric owner and target ids from UUID lookups. It
 * also drops a dead target and ends or removes the spell once getMaxLife is reached. Subclasses
 * tune behaviour through small hooks such as moveToTarget, shouldPush, scaleAboutBoundingBox and
 * the texture getters.
 */
package com.braviren.braviren.entity.Other.OtherSpell;

import com.google.common.annotations.VisibleForTesting;
import com.braviren.braviren.entity.Interface.ConcentrationSpellEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicAbout;
import com.braviren.braviren.forge.BravirenStopSpellEvent;
import com.braviren.braviren.util.Main;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.players.OldUsersConverter;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Team;
import net.minecraftforge.common.MinecraftForge;

public class OtherSpellBaseEntity extends Entity implements TraceableEntity, OwnableEntity, MagicAbout {
    /**
     * Counts ticks since the entity was created; m_8119_ raises it by one per tick on the branch
     * where m_5776_ is false, and compares it with getMaxLife.
     */
    public static final EntityDataAccessor<Integer> LIFE_TICK = SynchedEntityData.m_135353_(OtherSpellBaseEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Ramps up by one per tick and stops at getMaxStart; with the base cap of 40 it reads 0, 1,
     * ..., 40 and then stays at 40.
     */
    public static final EntityDataAccessor<Integer> START_TICK = SynchedEntityData.m_135353_(OtherSpellBaseEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Numeric owner id, where -1 means none; m_8119_ fills it once the owner UUID resolves, and
     * m_269323_ reads it when f_46443_ is true.
     */
    public static final EntityDataAccessor<Integer> DATA_OWNER_ID = SynchedEntityData.m_135353_(OtherSpellBaseEntity.class, EntityDataSerializers.f_135028_);
    protected static final EntityDataAccessor<Optional<UUID>> DATA_OWNER_UUID_ID = SynchedEntityData.m_135353_(OtherSpellBaseEntity.class, EntityDataSerializers.f_135041_);
    /**
     * Clamped to 0–256 by setSize; any change to this key also reruns m_6210_ through m_7350_.
     */
    private static final EntityDataAccessor<Float> ID_SIZE = SynchedEntityData.m_135353_(OtherSpellBaseEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> TARGET_HEIGHT = SynchedEntityData.m_135353_(OtherSpellBaseEntity.class, EntityDataSerializers.f_135029_);
    public static final EntityDataAccessor<Optional<UUID>> DATA_TARGET_UUID = SynchedEntityData.m_135353_(OtherSpellBaseEntity.class, EntityDataSerializers.f_135041_);
    public static final EntityDataAccessor<Integer> DATA_TARGET_ID = SynchedEntityData.m_135353_(OtherSpellBaseEntity.class, EntityDataSerializers.f_135028_);
    public static final EntityDataAccessor<Integer> DATA_SPELL_LEVEL = SynchedEntityData.m_135353_(OtherSpellBaseEntity.class, EntityDataSerializers.f_135028_);
    public static final EntityDataAccessor<Integer> DATA_SUBCATEGORY = SynchedEntityData.m_135353_(OtherSpellBaseEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Plain copies of the synced counters, refreshed only on the m_5776_ branch of m_8119_, so on
     * the other branch they stay at 0.
     */
    public int life = 0;
    public int start = 0;

    public OtherSpellBaseEntity(EntityType<? extends OtherSpellBaseEntity> entityType, Level level) {
        super(entityType, level);
        this.m_252801_();
    }

    public RandomSource getRandom() {
        return f_19796_;
    }

    /**
     * Used only as the initial value of DATA_SPELL_LEVEL in m_8097_, so a subclass override
     * changes the starting level.
     */
    public int getBaseSpellLevelDamage() {
        return 1;
    }

    /**
     * When true and a target exists, m_8119_ calls moveToTargetTick every tick.
     */
    public boolean moveToTarget() {
        return false;
    }

    public boolean shouldPush() {
        return false;
    }

    public boolean scaleAboutBoundingBox() {
        return false;
    }

    public int getMaxStart() {
        return 40;
    }

    public int getMaxLife() {
        return 80;
    }

    /**
     * Both this method and pushEntities check shouldPush, so a subclass that overrides only doPush
     * still pushes nothing unless shouldPush is true.
     */
    protected void doPush(Entity entity) {
        if (shouldPush()) {
            entity.m_7334_(this);
        }
    }

    protected void pushEntities() {
        if (shouldPush()) {
            // On the m_5776_ branch only Player entities in the box are pushed; on the other
            // branch every entity returned for the box and selector is pushed.
            if (this.m_9236_().m_5776_()) {
                this.m_9236_().m_142425_(EntityTypeTest.m_156916_(Player.class), this.m_20191_(), EntitySelector.m_20421_(this)).forEach(this::doPush);
            } else {
                List<Entity> list = this.m_9236_().m_6249_(this, this.m_20191_(), EntitySelector.m_20421_(this));
                if (!list.isEmpty()) {
                    for (Entity entity : list) {
                        this.doPush(entity);
                    }
                }
            }
        }
    }

    // Keep the position unchanged when the dimensions are refreshed
    @Override
    public void m_6210_() {
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        super.m_6210_();
        this.m_6034_(x, y, z);
    }

    @Override
    protected AABB m_142242_() {
        // With scaling on, the box is a cube of side getSize, centred half a size above the
        // entity's y, so its bottom stays at y; size 2 at y 64 gives a centre y of 65.
        if (!scaleAboutBoundingBox()) {
            return super.m_142242_();
        }
        return AABB.m_165882_(new Vec3(this.m_20185_(), this.m_20186_() + this.getSize() / 2.0F, this.m_20189_()), this.getSize(), this.getSize(), this.getSize());
    }

    public void setSpellLevelDamage(int i) {
        m_20088_().m_135381_(DATA_SPELL_LEVEL, i);
    }

    @Override
    public int getSpellLevel() {
        return m_20088_().m_135370_(DATA_SPELL_LEVEL);
    }

    public void setStartTick(int i) {
        this.f_19804_.m_135381_(START_TICK, i);
    }

    public int getStartTick() {
        return this.f_19804_.m_135370_(START_TICK);
    }

    public void setLifeTick(int i) {
        this.f_19804_.m_135381_(LIFE_TICK, i);
    }

    public int getLifeTick() {
        return this.f_19804_.m_135370_(LIFE_TICK);
    }

    public int getSubcategory() {
        return m_20088_().m_135370_(DATA_SUBCATEGORY);
    }

    public void setSubcategory(int Subcategory) {
        m_20088_().m_135381_(DATA_SUBCATEGORY, Subcategory);
    }

    /**
     * Compares references with the resolved owner, so a null argument returns true whenever no
     * owner resolves.
     */
    public boolean isOwnedBy(LivingEntity entity) {
        return entity == this.m_269323_();
    }

    /**
     * A null UUID is stored as an empty Optional, which m_21805_ turns back into null.
     */
    public void setOwnerUUID(@Nullable UUID it) {
        this.f_19804_.m_135381_(DATA_OWNER_UUID_ID, Optional.ofNullable(it));
    }

    public void setOwner(LivingEntity entity) {
        setOwnerUUID(entity.m_20148_());
    }

    @Override
    @Nullable
    public UUID m_21805_() {
        return this.f_19804_.m_135370_(DATA_OWNER_UUID_ID).orElse(null);
    }

    public int getOwnerId() {
        return f_19804_.m_135370_(DATA_OWNER_ID);
    }

    public void setOwnerId(int num) {
        f_19804_.m_135381_(DATA_OWNER_ID, num);
    }

    @Override
    public Team m_5647_() {
        // If the owner resolves, the spell reports the owner's team; otherwise it falls back to
        // the entity's own result.
        if (this.m_269323_() != null) {
            LivingEntity livingentity = this.m_269323_();
            if (livingentity != null)
                return livingentity.m_5647_();
        }

        return super.m_5647_();
    }

    public float getSize() {
        return this.f_19804_.m_135370_(ID_SIZE);
    }

    @VisibleForTesting
    public void setSize(float size) {
        // Out-of-range sizes are clamped, so 300 becomes 256 and -1 becomes 0; the box is then
        // rebuilt from m_142242_ so it matches the new size.
        float f = Mth.m_14036_(size, 0.0F, 256.0F);
        this.f_19804_.m_135381_(ID_SIZE, f);
        this.m_20090_();
        this.m_6210_();
        this.m_20011_(this.m_142242_());
    }

    public float getTargetHeight() {
        return this.f_19804_.m_135370_(TARGET_HEIGHT);
    }

    @VisibleForTesting
    public void setTargetHeight(float height) {
        this.f_19804_.m_135381_(TARGET_HEIGHT, height);
    }

    @Override
    @Nullable
    public LivingEntity m_269323_() {
        // When f_46443_ is false, the owner comes from the stored UUID through Main. Otherwise it
        // comes from DATA_OWNER_ID, which gives null for -1 or for an entity that is not a
        // LivingEntity. That branch therefore depends on m_8119_ having copied the id.
        if (!this.m_9236_().f_46443_) {
            UUID uuid = this.m_21805_();
            return uuid == null ? null : Main.getLivingEntityByUUID(this.m_9236_(), uuid);
        } else {
            int i = this.getOwnerId();
            return i <= -1 ? null : this.m_9236_().m_6815_(this.getOwnerId()) instanceof LivingEntity livingEntity ? livingEntity : null;
        }
    }

    @Nullable
    public Entity getTarget() {
        // Same two-way lookup as the owner, but any entity type is returned and DATA_TARGET_ID is
        // the key used.
        if (!this.m_9236_().f_46443_) {
            UUID uuid = this.getTargetUUID();
            return uuid == null ? null : Main.getEntityByUUID(this.m_9236_(), uuid);
        } else {
            int i = this.getTargetId();
            return i <= -1 ? null : this.m_9236_().m_6815_(i);
        }
    }

    public void setTarget(@Nullable Entity it) {
        // A BravirenStopSpellEvent is posted first; if it is cancelled, the target stays as it
        // was, even when null is passed to clear it. DATA_TARGET_ID is not touched here, and
        // m_8119_ brings it up to date.
        BravirenStopSpellEvent event = new BravirenStopSpellEvent(it, null, this, this.m_269323_());
        MinecraftForge.EVENT_BUS.post(event);
        if (event.isCanceled()) {
            return;
        }
        if (it != null) {
            setTargetUUID(it.m_20148_());
        } else {
            setTargetUUID(null);
        }
    }

    @Nullable
    public UUID getTargetUUID() {
        return this.f_19804_.m_135370_(DATA_TARGET_UUID).orElse(null);
    }

    public void setTargetUUID(@Nullable UUID it) {
        this.f_19804_.m_135381_(DATA_TARGET_UUID, Optional.ofNullable(it));
    }

    public int getTargetId() {
        return f_19804_.m_135370_(DATA_TARGET_ID);
    }

    public void setTargetId(int num) {
        f_19804_.m_135381_(DATA_TARGET_ID, num);
    }

    protected void m_7380_(CompoundTag compoundTag) {
        // Owner and target are written only when present, while TargetHeight and Size are always
        // written; the numeric ids are not saved, and m_8119_ rebuilds them.
        compoundTag.m_128405_("SpellLevelDamage", this.getSpellLevel());
        compoundTag.m_128405_("Subcategory", this.getSubcategory());
        compoundTag.m_128405_("LifeTick", this.getLifeTick());
        compoundTag.m_128405_("StartTick", this.getStartTick());
        if (this.m_21805_() != null) {
            compoundTag.m_128362_("Owner", this.m_21805_());
        }
        if (this.getTargetUUID() != null) {
            compoundTag.m_128362_("Target", this.getTargetUUID());
        }
        compoundTag.m_128350_("TargetHeight", this.getTargetHeight());
        compoundTag.m_128350_("Size", this.getSize());
    }

    protected void m_7378_(CompoundTag compoundTag) {
        this.setSpellLevelDamage(compoundTag.m_128451_("SpellLevelDamage"));
        this.setSubcategory(compoundTag.m_128451_("Subcategory"));
        this.setLifeTick(compoundTag.m_128451_("LifeTick"));
        this.setStartTick(compoundTag.m_128451_("StartTick"));

        UUID uuid;
        // A tag without a UUID under "Owner" is read as a string and passed to OldUsersConverter;
        // a null result leaves the owner unset.
        if (compoundTag.m_128403_("Owner")) {
            uuid = compoundTag.m_128342_("Owner");
        } else {
            String s = compoundTag.m_128461_("Owner");
            uuid = OldUsersConverter.m_11083_(this.m_20194_(), s);
        }

        if (uuid != null) {
            try {
                this.setOwnerUUID(uuid);
            } catch (Throwable ignored) {
            }
        }

        // The target UUID is set directly here, so loading never posts the stop event.
        if (compoundTag.m_128403_("Target")) {
            this.setTargetUUID(compoundTag.m_128342_("Target"));
        } else {
            this.setTargetUUID(null);
        }

        // Size goes through setSize, so a loaded value is clamped and the bounding box is rebuilt
        // before TargetHeight is applied.
        this.setSize(compoundTag.m_128457_("Size"));
        this.setTargetHeight(compoundTag.m_128457_("TargetHeight"));
        this.m_20011_(this.m_142242_());
    }

    /**
     * Initial values: -1 ids and empty UUIDs mean no owner or target, size and target height start
     * at 1, and the level comes from getBaseSpellLevelDamage.
     */
    protected void m_8097_() {
        this.m_20088_().m_135372_(LIFE_TICK, 0);
        this.m_20088_().m_135372_(START_TICK, 0);
        this.m_20088_().m_135372_(ID_SIZE, 1f);
        this.m_20088_().m_135372_(TARGET_HEIGHT, 1f);
        this.m_20088_().m_135372_(DATA_OWNER_ID, -1);
        this.m_20088_().m_135372_(DATA_OWNER_UUID_ID, Optional.empty());
        this.m_20088_().m_135372_(DATA_TARGET_UUID, Optional.empty());
        this.m_20088_().m_135372_(DATA_TARGET_ID, -1);
        this.m_20088_().m_135372_(DATA_SPELL_LEVEL, this.getBaseSpellLevelDamage());
        this.m_20088_().m_135372_(DATA_SUBCATEGORY, 0);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        // A change to ID_SIZE reruns m_6210_, so the dimensions follow a synced size change before
        // the normal handling runs.
        if (ID_SIZE.equals(entityDataAccessor)) {
            this.m_6210_();
        }

        super.m_7350_(entityDataAccessor);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().m_5776_()) {
            this.life = this.getLifeTick();
            this.start = this.getStartTick();
        }
        if (!this.m_9236_().m_5776_()) {
            this.setLifeTick(this.getLifeTick() + 1);
            this.setStartTick(Math.min(this.getMaxStart(), this.getStartTick() + 1));
        }
        // The owner id is copied only while it is still -1, so a later change of owner UUID does
        // not update it.
        if (this.m_269323_() != null && this.getOwnerId() == -1) {
            this.setOwnerId(this.m_269323_().m_19879_());
        }
        // The target id is refreshed whenever it differs from the resolved target, so a new target
        // replaces the cached id.
        if (this.getTarget() != null && this.getTargetId() != this.getTarget().m_19879_()) {
            this.setTargetId(this.getTarget().m_19879_());
        }
        // A target for which m_6084_ is false is cleared; the id is reset to -1 even if the stop
        // event cancels the setTarget call.
        if (this.getTarget() != null && !this.getTarget().m_6084_()) {
            this.setTarget(null);
            this.setTargetId(-1);
        }

        if (this.shouldPush()) {
            pushEntities();
        }

        if (this.moveToTarget() && this.getTarget() != null) {
            moveToTargetTick();
        }

        // With the base limit of 80, this fires on the tick the counter reaches 80 and on every
        // later tick. A concentration spell calls endConcentration instead of m_146870_, so its
        // subclass must handle removal itself.
        if (this.getLifeTick() >= this.getMaxLife()) {
            if (this instanceof ConcentrationSpellEntity entity) {
                entity.endConcentration();
            } else {
                this.m_146870_();
            }
        }
        // Concentration also ends on every tick in which the owner's level differs from this
        // entity's level.
        if (this.m_269323_() != null && this instanceof ConcentrationSpellEntity entity && this.m_269323_().m_9236_() != this.m_9236_()) {
            entity.endConcentration();
        }
    }

    public void moveToTargetTick() {
        // The step factor is fixed at 0.5 and is not scaled by size, level or distance.
        Entity target = this.getTarget();
        if (target != null) {
            Vec3 targetPos = target.m_20182_();
            Vec3 currentPos = this.m_20182_();

            double speed = 0.5;
            Vec3 newPos = currentPos.m_165921_(targetPos, speed);

            this.m_6034_(newPos.f_82479_, newPos.f_82480_, newPos.f_82481_);
        }
    }

    @Override
    public boolean m_7307_(Entity entity) {
        // The owner itself counts as allied; any other entity is judged by the owner's own
        // m_7307_, and the default applies only when no owner resolves.
        if (this.m_269323_() != null) {
            LivingEntity owner = this.m_269323_();
            if (entity == owner) {
                return true;
            }
            if (owner != null) {
                return owner.m_7307_(entity);
            }
        }

        return super.m_7307_(entity);
    }

    /**
     * Default textures, which subclasses override with their own paths.
     */
    public ResourceLocation getTextureLocation() {
        return new ResourceLocation("braviren", "textures/entity/other/hold_mob.png");
    }

    public ResourceLocation getOtherTextureLocation() {
        return new ResourceLocation("braviren", "textures/entity/other/hold_mob_other.png");
    }

    public ResourceLocation getRollTextureLocation() {
        return new ResourceLocation("braviren", "textures/entity/other/hold_mob_chain.png");
    }

    @Nullable
    public Entity m_19749_() {
        return this.m_269323_();
    }
}
