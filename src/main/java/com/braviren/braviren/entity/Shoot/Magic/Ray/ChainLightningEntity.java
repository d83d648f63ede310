/*
 * Runs a chain lightning ray. When a first ray (spellIsFirst) strikes a living entity on the
 * server, it damages that entity and then fires new non-first rays from the victim toward randomly
 * chosen nearby entities. Each spawned ray is locked to one target through synced data. The server
 * resolves the target by UUID and the client by an int id, which m_8119_ copies in each tick. A
 * spawned ray stays useful only while it is within 9 blocks of the entity it chained from, and it
 * never spawns further rays.
 */
package com.braviren.braviren.entity.Shoot.Magic.Ray;

import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.init.BravirenParticleTypes;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class ChainLightningEntity extends BaseRayEntity{
    /**
     * Synced target UUID; an empty Optional means the ray has no target and may hit anything.
     */
    private static final EntityDataAccessor<Optional<UUID>> DATA_TARGET_UUID = SynchedEntityData.m_135353_(ChainLightningEntity.class, EntityDataSerializers.f_135041_);

    /**
     * Synced int id of the target, with -1 meaning none; only the client branch of getTarget reads
     * it.
     */
    private static final EntityDataAccessor<Integer> DATA_TARGET_ID = SynchedEntityData.m_135353_(ChainLightningEntity.class, EntityDataSerializers.f_135028_);

    public ChainLightningEntity(EntityType<? extends ChainLightningEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Scales the direction to a power vector of length 0.1; for example (3, 0, 4) has length 5 and
     * gives (0.06, 0, 0.08). A zero vector leaves the power fields as the base constructor left
     * them.
     */
    public ChainLightningEntity(EntityType<? extends ChainLightningEntity> entityType, double x, double y, double z, double dirX, double dirY, double dirZ, Level level) {
        this(entityType, level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
        double d3 = Math.sqrt(dirX * dirX + dirY * dirY + dirZ * dirZ);
        if (d3 != 0.0D) {
            this.xPower = dirX / d3 * 0.1;
            this.yPower = dirY / d3 * 0.1;
            this.zPower = dirZ / d3 * 0.1;
        }

    }

    /**
     * Keeps the raw direction in the summonTod fields so that getRay can rebuild an identical ray.
     */
    public ChainLightningEntity(int spellLevelDamage, int spellSubcategory, boolean spellIsFirst, Level level, LivingEntity owner, double dirX, double dirY, double dirZ) {
        super(BravirenEntityType.CHAIN_LIGHTNING.get(), owner, dirX, dirY, dirZ, level);

        this.spellLevelDamage = spellLevelDamage;

        this.spellSubcategory = spellSubcategory;

        this.spellIsFirst = spellIsFirst;

        this.summonTod = dirX;
        this.summonTod2 = dirY;
        this.summonTod3 = dirZ;

    }

    @Nullable
    public Entity getTarget() {
        // On the server branch, where the level is cast to ServerLevel, the target is looked up by
        // UUID; otherwise the synced int id is used, and any value of -1 or lower yields null.
        if (!this.m_9236_().f_46443_) {
            UUID uuid = this.getTargetUUID();
            return uuid == null ? null : ((ServerLevel)this.m_9236_()).m_8791_(uuid);
        } else {
            int i = this.getTargetId();
            return i <= -1 ? null : this.m_9236_().m_6815_(i);
        }
    }

    /**
     * Only the UUID is written here; the int id is filled in later by m_8119_, and clearing a
     * target also needs setTargetId(-1), as m_8119_ does.
     */
    public void setTarget(@Nullable Entity entity) {
        if (entity != null) {
            this.setTargetUUID(entity.m_20148_());
        } else {
            this.setTargetUUID(null);
        }

    }

    @Nullable
    public UUID getTargetUUID() {
        // Unwraps the synced Optional, so an empty slot reads as null.
        return (UUID)((Optional)this.m_20088_().m_135370_(DATA_TARGET_UUID)).orElse((UUID)null);
    }

    public void setTargetUUID(@Nullable UUID uuid) {
        this.m_20088_().m_135381_(DATA_TARGET_UUID, Optional.ofNullable(uuid));
    }

    public int getTargetId() {
        return this.m_20088_().m_135370_(DATA_TARGET_ID);
    }

    public void setTargetId(int id) {
        this.m_20088_().m_135381_(DATA_TARGET_ID, id);
    }

    /**
     * Saves only the UUID, and only when it is set; the int id is not saved because m_8119_
     * derives it again.
     */
    public void m_7380_(CompoundTag compoundTag) {
        super.m_7380_(compoundTag);
        if (this.getTargetUUID() != null) {
            compoundTag.m_128362_("Target", this.getTargetUUID());
        }

    }

    /**
     * The key is checked first, so older tags without "Target" keep the empty default.
     */
    public void m_7378_(CompoundTag compoundTag) {
        super.m_7378_(compoundTag);
        if (compoundTag.m_128403_("Target")) {
            this.setTargetUUID(compoundTag.m_128342_("Target"));
        }

    }

    /**
     * Registers both synced slots with their "no target" defaults: an empty UUID and -1.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(DATA_TARGET_UUID, Optional.empty());
        this.m_20088_().m_135372_(DATA_TARGET_ID, -1);
    }

    protected void hitEntity(Entity victim) {
        // A ray with a target ignores every other entity, so a chained bolt passes through
        // bystanders until it reaches its chosen entity.
        if (this.getTarget() == null || victim == this.getTarget()) {

        } else {
            return;
        }
        super.hitEntity(victim);

        // The useful flag makes the effect apply once; it is cleared at the end of the server
        // branch.
        if (!isUseful()) {
            return;
        }

        // The client branch does nothing, so damage, chaining and sound happen only on the server.
        if (this.m_9236_().f_46443_) {

        } else {

            if (victim instanceof LivingEntity) {

                DamageSource damageSource = AttackFind.findDamageType(this, BravirenDamageTypes.LIGHTNING_MAGIC, this, this.m_19749_());

                // A successful savingSpellThrow halves the rolled damage instead of preventing it.
                if (!EntityAndItemFind.savingSpellThrow((LivingEntity)victim)) {

                    ((LivingEntity) victim).m_6469_(damageSource, Main.rollDice(10, 8, ((LivingEntity) victim).m_217043_()));
                } else {

                    ((LivingEntity) victim).m_6469_(damageSource, (float) Main.rollDice(10, 8, ((LivingEntity) victim).m_217043_()) / 2.0f);
                }
                if (this.m_9236_() instanceof ServerLevel) {
                    // Only the first ray chains, because spawned rays are built with spellIsFirst
                    // false, so a chain never grows past one hop.
                    if (spellIsFirst) {
                        if (this.m_19749_() instanceof LivingEntity livingAttacker) {
                            ServerLevel serverLevel = (ServerLevel) this.m_9236_();

                            // Candidates come from this ray's bounding box inflated by 12 on each
                            // axis. The caster and the victim are removed, and the list is
                            // shuffled so the choice of targets is random.
                            List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(12D, 12D, 12D));
                            list.removeIf((living -> {
                                return living == livingAttacker || living == (LivingEntity) victim;
                            }));
                            Collections.shuffle(list, new Random());

                            int hitTarget = 0;
                            for (LivingEntity entity : list) {
                                if (entity == null) {

                                } else {

                                    // The chain limit is 3 + (spellLevelDamage - 6): level 6
                                    // allows 3 rays and level 8 allows 5, while level 3 or lower
                                    // allows none.
                                    if (hitTarget >= 3 + (spellLevelDamage - 6)) {
                                        break;
                                    }

                                    // Candidates more than 9 from the ray are skipped, so the 12
                                    // box only bounds the search.
                                    if (entity.m_20270_(this) > 9.0f) {

                                    } else {

                                        // Entities that AttackFind.FindCanNotAttack rules out for
                                        // this caster are never chained to.
                                        if (entity == livingAttacker || AttackFind.FindCanNotAttack(livingAttacker, entity)) {

                                        } else {

                                            // In subcategory 1 only entities at odds with the caster are chained to
                                            if (this.spellSubcategory == 1) {
                                                // An entity passes if any listed hostility test
                                                // holds between it and the caster or the victim; any
                                                // other entity is skipped by the final continue.
                                                if (entity instanceof Mob mob && mob.m_5448_() == livingAttacker) {

                                                } else if (livingAttacker instanceof Mob livingAttackerMob && livingAttackerMob.m_5448_() == entity) {

                                                } else if (entity instanceof Player && livingAttacker instanceof Enemy) {

                                                } else if (livingAttacker instanceof Player livingAttackerPlayer && Main.getTargetedEntity(livingAttackerPlayer, 32D) == entity) {

                                                } else if (entity.m_5647_() != null && livingAttacker.m_5647_() != null && !entity.m_7307_(livingAttacker)) {

                                                } else if (entity.m_7307_((LivingEntity) victim) && !entity.m_7307_(livingAttacker)) {

                                                } else {
                                                    continue;
                                                }
                                            }
                                            // d0 is the m_82557_ value between the victim's
                                            // 0.7-height point and the candidate's position. Its
                                            // fourth root halved gives power, so d0 = 16 gives
                                            // power 1 and a spread of 2.297 for the random
                                            // offsets.
                                            double d0 = (((LivingEntity) victim).m_20182_()).m_82520_(0, Main.mobHeight((LivingEntity) victim) * 0.7f, 0).m_82557_(entity.m_20182_());
                                            double d1 = entity.m_20185_() - ((LivingEntity) victim).m_20185_();
                                            // Vertical offset between the two 0.7-height points,
                                            // so the bolt runs body to body rather than foot to
                                            // foot.
                                            double d2 = entity.m_20182_().f_82480_ + Main.mobHeight(entity) * 0.7f - ((LivingEntity) victim).m_20182_().f_82480_ - Main.mobHeight((LivingEntity) victim) * 0.7F;
                                            double d3 = entity.m_20189_() - ((LivingEntity) victim).m_20189_();

                                            double power = Math.sqrt(Math.sqrt(d0)) * 0.5D;

                                            // The randomised x and z come from the caster's random
                                            // source around d1 and d3, and they are the values the
                                            // new ray stores in its summonTod fields.
                                            ChainLightningEntity chainLightningEntity = new ChainLightningEntity(spellLevelDamage, spellSubcategory, false, (Level) serverLevel, livingAttacker, livingAttacker.m_217043_().m_216328_(d1, 2.297D * power), d2, livingAttacker.m_217043_().m_216328_(d3, 2.297D * power));
                                            // Records the victim so the new ray's m_8119_ can
                                            // spend it once it strays more than 9 from that point.
                                            chainLightningEntity.setLastHurt((LivingEntity) victim);

                                            // Locks the new ray onto this entity through the
                                            // hitEntity filter.
                                            chainLightningEntity.setTarget(entity);

                                            chainLightningEntity.m_5602_(livingAttacker);
                                            // Starts the new ray at the victim's 0.7-height point.
                                            chainLightningEntity.m_6034_(((LivingEntity) victim).m_20185_(), ((LivingEntity) victim).m_20182_().f_82480_ + Main.mobHeight((LivingEntity) victim) * 0.7F, ((LivingEntity) victim).m_20189_());
                                            // Aims the ray exactly at the target's 0.7-height
                                            // point, independent of the randomised vector passed
                                            // to the constructor.
                                            chainLightningEntity.m_6686_((entity.m_20185_() - ((LivingEntity) victim).m_20185_()), ((entity.m_20182_()).f_82480_ + Main.mobHeight(entity) * 0.7F - ((LivingEntity) victim).m_20182_().f_82480_ - Main.mobHeight((LivingEntity) victim) * 0.7F), (entity.m_20189_() - ((LivingEntity) victim).m_20189_()), 1, 0);
                                            livingAttacker.m_9236_().m_7967_(chainLightningEntity);

                                            // Counts only rays that were actually spawned toward
                                            // the limit.
                                            hitTarget += 1;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Plays for every living victim, whether or not any chain was spawned.
                this.m_5496_(SoundEvents.f_12089_, 3.0f, 1.0f);

                // Spends the ray so a later hit cannot damage or chain again.
                setUseful(false);
            }

        }

    }
    /**
     * A block hit spends the ray without any damage.
     */
    protected void m_8060_(BlockHitResult blockHitResult) {
        super.m_8060_(blockHitResult);



        if (!isUseful()) {
            return;
        }

        setUseful(false);

    }

    /**
     * Spends the ray with no further effect.
     */
    protected void afterHasLineOfSight() {
        super.afterHasLineOfSight();


        if (!isUseful()) {
            return;
        }

        setUseful(false);

    }

    /**
     * While the ray is still useful, m_20334_ receives zeros; the ray is not spent here, which is
     * left to the entity and block hooks.
     */
    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);



        if (!isUseful()) {
            return;
        }

        this.m_20334_(0,0,0);

    }

    public void m_8119_() {
        super.m_8119_();
        // Copies the entity id into the synced slot once. On the client getTarget returns null
        // while the id is -1, so in practice this runs on the server.
        if (this.getTarget() != null && this.getTargetId() == -1) {
            this.setTargetId(this.getTarget().m_19879_());
        }

        // Clears both the UUID and the id once the target no longer passes m_6084_, which frees
        // the ray to hit anything.
        if (this.getTarget() != null && !this.getTarget().m_6084_()) {
            this.setTarget(null);
            this.setTargetId(-1);
        }

        // A chained ray is spent once it is more than 9 from its last-hurt entity's 0.7-height
        // point, matching the 9 limit used when targets are chosen.
        if (!this.spellIsFirst && this.getLastHurt() != null && this.m_20182_().m_82554_(this.getLastHurt().m_20182_().m_82520_(0, Main.mobHeight(this.getLastHurt()) * 0.7F, 0)) > 9.0D) {
            setUseful(false);
        }

    }

    /**
     * Rebuilds a ray with the same level, subcategory, first flag and stored direction; the owner
     * is cast to LivingEntity.
     */
    public BaseRayEntity getRay() {
        return new ChainLightningEntity(this.spellLevelDamage, this.spellSubcategory, this.spellIsFirst, this.m_9236_(), (LivingEntity) this.m_19749_(), summonTod, summonTod2, summonTod3);
    }

    /**
     * First rays reach 45, chained rays reach 90.
     */
    public int getMaxReach() {
        return this.spellIsFirst ? 45 : 90;
    }

    public boolean showHitParticle() {
        return false;
    }

    public int getMaxLife() {
        return 60;
    }

    protected ParticleOptions getTrailParticle() {
        return BravirenParticleTypes.LIGHTNING_BOLT.get();
    }

    /**
     * Falls back to a default stack when no raw item is set.
     */
    public ItemStack m_7846_() {
        ItemStack itemStack = getItemRaw();
        return itemStack.m_41619_() ? new ItemStack(Items.f_41852_) : itemStack;
    }

    protected float getInertia() {
        return 1.0F;
    }

    protected float getLiquidInertia() {
        return 1.0F;
    }

    public float beamScale() {
        return 1.0f;
    }

    public int beamLightI() {
        return 6868479;
    }
    public int beamLightII() {
        return 10020331;
    }

}
