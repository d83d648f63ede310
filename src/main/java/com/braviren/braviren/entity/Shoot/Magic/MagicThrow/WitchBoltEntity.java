/*
 * A concentration spell bolt that deals rolled lightning damage on first striking a living entity,
 * then stays attached to it and damages it again every 120 ticks of life. The attachment state
 * lives in synched entity data: USEFUL marks the attached phase, the target UUID is the lookup
 * used where f_46443_ is false, and the numeric id serves the other side. Relative yaw and pitch
 * hold the angle of the strike. Each tick ends the spell when the owner is too far away or out of
 * sight, when m_6084_ on the target is false, or when life reaches 1200. endConcentration clears
 * the caster's concentration records and the target, and discards the bolt where m_5776_ is false.
 */
package com.braviren.braviren.entity.Shoot.Magic.MagicThrow;

import com.braviren.braviren.config.MainConfig;
import com.braviren.braviren.entity.Interface.ConcentrationSpellEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicAboutThrowEntity;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.init.BravirenParticleTypes;
import com.braviren.braviren.network.BravirenPlayerData;
import com.braviren.braviren.spell.SpellType;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.Main;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class WitchBoltEntity extends MagicAboutThrowEntity implements ConcentrationSpellEntity {
    /**
     * Set true once an entity hit lands on a living entity. It makes later entity hits do nothing
     * and stops m_6532_ from ending the spell.
     */
    public static final EntityDataAccessor<Boolean> USEFUL = SynchedEntityData.m_135353_(WitchBoltEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Optional<UUID>> DATA_TARGET_UUID = SynchedEntityData.m_135353_(WitchBoltEntity.class, EntityDataSerializers.f_135041_);
    private static final EntityDataAccessor<Integer> DATA_TARGET_ID = SynchedEntityData.m_135353_(WitchBoltEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> DATA_RELATIVE_YAW = SynchedEntityData.m_135353_(WitchBoltEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> DATA_RELATIVE_PITCH = SynchedEntityData.m_135353_(WitchBoltEntity.class, EntityDataSerializers.f_135029_);
    public WitchBoltEntity(EntityType<? extends WitchBoltEntity> entityType, Level level) {
        super(entityType, level);
    }

    public WitchBoltEntity(int spellLevelDamage, Level level, LivingEntity shooter){
        super(BravirenEntityType.WITCH_BOLT.get(), shooter,  level);
        this.spellLevelDamage = spellLevelDamage;
    }
    public WitchBoltEntity(int spellLevelDamage, Level level, double x, double y, double z){
        super(BravirenEntityType.WITCH_BOLT.get(), x, y, z, level);
        this.spellLevelDamage = spellLevelDamage;
    }
    public boolean isUseful() {
        return this.m_20088_().m_135370_(USEFUL);
    }
    public void setUseful(boolean electric) {
        this.m_20088_().m_135381_(USEFUL, electric);
    }

    @Nullable
    public Entity getTarget() {
        // When f_46443_ is false, the level is cast to ServerLevel and searched by UUID. Otherwise
        // only the numeric id is available, and any id of -1 or below means no target.
        if (!this.m_9236_().f_46443_) {
            UUID uuid = this.getTargetUUID();
            return uuid == null ? null : ((ServerLevel)this.m_9236_()).m_8791_(uuid);
        } else {
            int i = this.getTargetId();
            return i <= -1 ? null : this.m_9236_().m_6815_(i);
        }
    }

    /**
     * Writes only the UUID. The numeric id is filled in by the tick while it is still -1, and
     * clearing here does not reset it.
     */
    public void setTarget(@Nullable Entity entity){
        if (entity != null) {
            this.setTargetUUID(entity.m_20148_());
        } else {
            this.setTargetUUID(null);
        }
    }


    @Nullable
    public UUID getTargetUUID() {
        // Unwraps the Optional held in DATA_TARGET_UUID, giving null when it is empty.
        return (UUID)((Optional)this.m_20088_().m_135370_(DATA_TARGET_UUID)).orElse((Object)null);
    }

    public void setTargetUUID(@Nullable UUID uuid) {
        this.m_20088_().m_135381_(DATA_TARGET_UUID, Optional.ofNullable(uuid));
    }

    public int getTargetId() {
        return this.m_20088_().m_135370_(DATA_TARGET_ID);
    }

    public void setTargetId(int entityId) {
        this.m_20088_().m_135381_(DATA_TARGET_ID, entityId);
    }

    public float getRelativeYaw() {
        return this.m_20088_().m_135370_(DATA_RELATIVE_YAW);
    }

    public float getRelativePitch() {
        return this.m_20088_().m_135370_(DATA_RELATIVE_PITCH);
    }

    public void setRelativeYaw(float relativeYaw) {
        this.m_20088_().m_135381_(DATA_RELATIVE_YAW, relativeYaw);
    }

    public void setRelativePitch(float relativePitch) {
        this.m_20088_().m_135381_(DATA_RELATIVE_PITCH, relativePitch);
    }

    /**
     * IsUseful, ScaleTick and both angles are always written, and Target only when a UUID is set.
     * The numeric id is not saved, because after loading it starts at its -1 default and the tick
     * rebuilds it from the UUID.
     */
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128379_("IsUseful", this.isUseful());
        compound.m_128405_("ScaleTick", this.scaleTick);
        if (this.getTargetUUID() != null) {
            compound.m_128362_("Target", this.getTargetUUID());
        }
        compound.m_128350_("RelativeYaw", this.getRelativeYaw());
        compound.m_128350_("RelativePitch", this.getRelativePitch());
    }

    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.setUseful(compound.m_128471_("IsUseful"));
        this.scaleTick = compound.m_128451_("ScaleTick");
        // A missing Target tag clears the UUID, so no earlier value survives the load.
        if (compound.m_128403_("Target")) {
            this.setTargetUUID(compound.m_128342_("Target"));
        } else {
            this.setTargetUUID(null);
        }

        this.setRelativeYaw(compound.m_128457_("RelativeYaw"));
        this.setRelativePitch(compound.m_128457_("RelativePitch"));
    }
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.m_20088_().m_135372_(USEFUL, false);
        this.m_20088_().m_135372_(DATA_TARGET_UUID, Optional.empty());
        this.m_20088_().m_135372_(DATA_TARGET_ID, -1);
        this.m_20088_().m_135372_(DATA_RELATIVE_YAW, 0.0F);
        this.m_20088_().m_135372_(DATA_RELATIVE_PITCH, 0.0F);
    }
    /**
     * Kept between 0 and 10. The repeat-damage step sets it to 10, and the m_5776_ branch of the
     * tick moves it one step per tick.
     */
    public int scaleTick = 0;
    @Override
    public void m_8119_() {
        super.m_8119_();
        // Copies the target's m_19879_ into the synched id once, so that the f_46443_ side can
        // resolve the target without the UUID.
        if (this.getTarget() != null && this.getTargetId() == -1) {
            this.setTargetId(this.getTarget().m_19879_());
        }
        // The reach limit is 18 times SomeBulletSpellReachMultiplier, truncated to an int: a
        // multiplier of 1.5 gives 27, and 1.25 gives 22 (from 22.5). This check is skipped when
        // there is no owner.
        if(this.m_19749_() != null  && (this.m_20270_(this.m_19749_()) > (int)((double)18F * MainConfig.SomeBulletSpellReachMultiplier) || !Main.hasLineOfSightEntity(this, this.m_19749_()))){
            this.lastBreak();
            this.endConcentration();
            return;
        }
        Entity theTarget = this.getTarget();
        if(this.isUseful() && theTarget != null){
            this.m_20334_(0, 0, 0);
            this.m_20242_(true);
            this.m_146884_(theTarget.m_20182_().m_82520_(0, theTarget.m_20206_()/2F , 0));
            // Adds the offsets stored at the hit, so the bolt keeps the angle it struck at.
            this.m_19915_(theTarget.m_146908_() + getRelativeYaw(), theTarget.m_146909_() + getRelativePitch());
            // Runs after the bolt has been moved onto the target, so lastBreak's burst appears at
            // the target's position.
            if (!theTarget.m_6084_()) {
                this.lastBreak();
                this.endConcentration();
                return;
            }
            // Fires when life is a non-zero multiple of 120. Since the first hit resets life to 0,
            // repeats come at 120, 240 and so on after the strike. A repeat at 1200 would run
            // before the end check at the bottom of this method.
            if(life % 120 == 0 && life != 0){
                if(theTarget instanceof LivingEntity livingTarget){
                    DamageSource damagesource = AttackFind.findDamageType(this, BravirenDamageTypes.BYPASSES_COOLDOWN_LIGHTNING, this, this.m_19749_());
                    // Passes a flat 1 and 12 to rollDice, whatever the spell level, and uses a
                    // damage type different from the first hit's LIGHTNING_MAGIC.
                    livingTarget.m_6469_(damagesource, Main.rollDice(1, 12, livingTarget.m_217043_()));
                    if(!this.m_9236_().m_5776_()){
                        this.setUseful(true);
                    }
                    this.setTarget(livingTarget);
                    this.scaleTick = 10;
                }
            }
            // Rises in the last nine ticks of each cycle (remainders 111 to 119) and falls
            // otherwise. For example, from 0 it reaches 9 at remainder 119; at remainder 0 the
            // damage step sets 10 and this branch drops it to 9; it is back to 0 by remainder 9.
            if (this.m_9236_().m_5776_()) {
                if(life % 120> 110){
                    this.scaleTick = Math.min(10, this.scaleTick + 1);
                } else {
                    this.scaleTick = Math.max(0, this.scaleTick - 1);
                }
            }
        }
        // Ends the spell at life 1200, five ticks before getMaxLife, whether or not the bolt is
        // attached.
        if(this.life >= getMaxLife() - 5){
            this.lastBreak();
            this.endConcentration();
        }
    }

    /**
     * Particles are sent only on a ServerLevel, at the bolt's own position. Each offset is (draw -
     * 0.5) * 2, so a draw of 0.75 gives 0.5 and a draw of 0.25 gives -0.5.
     */
    public void lastBreak(){
        if (this.m_9236_() instanceof ServerLevel) {
            ServerLevel lv = (ServerLevel) this.m_9236_();
            Vec3 point = this.m_20182_();
            int particleCount = 40;
            for (int i = 0; i < particleCount; i++) {
                double dx = (this.f_19796_.m_188500_() - 0.5) * 2.0;
                double dy = (this.f_19796_.m_188500_() - 0.5) * 2.0;
                double dz = (this.f_19796_.m_188500_() - 0.5) * 2.0;
                lv.m_8767_(BravirenParticleTypes.SHOCK.get(), point.f_82479_, point.f_82480_, point.f_82481_, 1, dx, dy, dz, 0.1);
            }
        }
    }

    @Override
    protected void m_5790_(EntityHitResult entityHitResult) {
        // While attached, the bolt sits on its target, so this early return keeps the first-hit
        // damage and the re-targeting from repeating.
        if(isUseful()){
            return;
        }
        super.m_5790_(entityHitResult);
        if (this.m_9236_().f_46443_) return;
        Entity entity = entityHitResult.m_82443_();
        if(entity instanceof LivingEntity){
            LivingEntity target = (LivingEntity) entity;
            DamageSource damagesource = AttackFind.findDamageType(this, BravirenDamageTypes.LIGHTNING_MAGIC, this, this.m_19749_());
            // Uses getSpellLevel rather than spellLevelDamage: level 1 passes 2 and level 3 passes
            // 4, with 12 as the second argument.
            target.m_6469_(damagesource, Main.rollDice(2 + (this.getSpellLevel() - 1), 12, target.m_217043_()));
            // Resetting life starts both the 120-tick repeat cycle and the 1200-tick cut-off from
            // the moment of the strike.
            this.life = 0;
            this.setUseful(true);
            this.setTarget(target);
            this.addHurtUUID(entity.m_20148_());
            // Stores the bolt's angle minus the target's angle; the tick adds these back.
            this.setRelativeYaw(this.m_146908_() - target.m_146908_());
            this.setRelativePitch(this.m_146909_() - target.m_146909_());
        }
    }
    protected void m_6532_(HitResult hitResult) {
        super.m_6532_(hitResult);
        if (!this.m_9236_().f_46443_) {
            this.m_9236_().m_7605_(this, (byte)3);
        }
        // Checked after the base handling, so a hit that left USEFUL false ends the spell with a
        // particle burst, while an attached bolt carries on.
        if(!this.isUseful()){
            this.lastBreak();
            this.endConcentration();
        }
    }
    @Override
    public int getMaxLife() {
        return 1205;
    }

    protected ParticleOptions getTrailParticle() {
        return BravirenParticleTypes.SHOCK.get();
    }

    @Override
    protected Item getDefaultItem() {
        return Items.f_41852_;
    }
    protected float m_7139_() {
        return 0F;
    }

    public int roundLightI() {
        return 3949823;
    }

    public int roundLightII() {
        return 6525695;
    }

    @Override
    public boolean endConcentration() {
        // Only a LivingEntity owner has its concentration spell type and target reset through
        // SpellType; a Player also gets the capability's target string cleared and synced.
        if(this.m_19749_() != null && this.m_19749_() instanceof LivingEntity){
            LivingEntity livingEntity = (LivingEntity) this.m_19749_();
            SpellType.setConcentrationSpellTypeBraviren(livingEntity, "");
            if(this.m_19749_() instanceof Player){
                Player player = (Player) this.m_19749_();
                player.getCapability(BravirenPlayerData.CAPABILITY, null).ifPresent(variables -> {
                    BravirenPlayerData.PlayerVariables playerVariables = variables;
                    playerVariables.setConcentrationSpellTarget("");
                    playerVariables.syncPlayerVariables(player);
                });
            }
            SpellType.setConcentrationSpellTargetBraviren(livingEntity, UUID.fromString("00000000-0000-0000-0000-000000000000"));
            // Reads the spell name from a level-1 BRAVIREN_WITCH_BOLT instance built with null
            // arguments.
            SpellType.endConcentrationMessage(livingEntity, SpellType.BRAVIREN_WITCH_BOLT.magicSpellGet(1,null, null).getSpellName());
        }
        // The target is cleared on both sides, but the bolt is discarded only where m_5776_ is
        // false, and the method returns true in every case.
        this.setTarget(null);
        if (!this.m_9236_().m_5776_())
            this.m_146870_();
        return true;
    }
}
