/*
 * Adds synched spell-casting and concentration state to every LivingEntity through the
 * MagicSpellLivingEntity accessors, saves and loads it with the entity, and drives it each tick.
 * Other code starts a cast by setting the casting tick, spell id, level and target. The tick hook
 * then rebuilds a MagicSpell from SpellRegistry each tick to run CastingAbout, calls
 * spellCastingStop when the casting tick reaches 0, and counts the timers down. Concentration ends
 * through SpellType.endConcentration when the clean timer, or for mobs the mob timer, reaches 5.
 * defineSynchedData must register every accessor before any getter or setter is used, and the save
 * and load keys must stay identical.
 */
package com.braviren.braviren.mixin;

import com.braviren.braviren.entity.Interface.ConcentrationSpellEntity;
import com.braviren.braviren.entity.Interface.MagicSpellLivingEntity;
import com.braviren.braviren.spell.MagicSpell;
import com.braviren.braviren.spell.SpellRegistry;
import com.braviren.braviren.spell.SpellType;
import com.braviren.braviren.spell.SpellTypeInterface;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public abstract class MagicSpellMixin extends Entity implements MagicSpellLivingEntity {
    public MagicSpellMixin(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }
    /**
     * 魔法施法时间
     */
    @Unique
    private static final EntityDataAccessor<Integer> CASTING_TICK_BRAVIREN = SynchedEntityData.m_135353_(MagicSpellMixin.class, EntityDataSerializers.f_135028_);
    /**
     * 魔法最大施法时间
     */
    @Unique
    private static final EntityDataAccessor<Integer> CASTING_MAX_TICK_BRAVIREN = SynchedEntityData.m_135353_(MagicSpellMixin.class, EntityDataSerializers.f_135028_);
    /**
     * 施法者上次施法的冷却时间
     */
    @Unique
    private static final EntityDataAccessor<Integer> CAST_COOLDOWN_BRAVIREN = SynchedEntityData.m_135353_(MagicSpellMixin.class, EntityDataSerializers.f_135028_);
    /**
     * 实体最后一次释放的魔法ID
     */
    @Unique
    private static final EntityDataAccessor<String> LAST_SPELL_TYPE_BRAVIREN = SynchedEntityData.m_135353_(MagicSpellMixin.class, EntityDataSerializers.f_135030_);
    /**
     * 魔法等级
     */
    @Unique
    private static final EntityDataAccessor<Integer> LAST_SPELL_LEVEL_BRAVIREN = SynchedEntityData.m_135353_(MagicSpellMixin.class, EntityDataSerializers.f_135028_);
    /**
     * 魔法施法目标
     */
    @Unique
    private static final EntityDataAccessor<Optional<UUID>> LAST_SPELL_TARGET_BRAVIREN = SynchedEntityData.m_135353_(MagicSpellMixin.class, EntityDataSerializers.f_135041_);
    //自己的魔法专注时间和魔法专注目标时间
    /**
     * 本实体最后一次释放的专注魔法ID
     */
    @Unique
    private static final EntityDataAccessor<String> CONCENTRATION_SPELL_TYPE_BRAVIREN = SynchedEntityData.m_135353_(MagicSpellMixin.class, EntityDataSerializers.f_135030_);
    /**
     * 专注魔法等级
     */
    @Unique
    private static final EntityDataAccessor<Integer> CONCENTRATION_SPELL_LEVEL_BRAVIREN = SynchedEntityData.m_135353_(MagicSpellMixin.class, EntityDataSerializers.f_135028_);
    /**
     * 专注魔法施法目标
     */
    @Unique
    private static final EntityDataAccessor<Optional<UUID>> CONCENTRATION_SPELL_TARGET_BRAVIREN = SynchedEntityData.m_135353_(MagicSpellMixin.class, EntityDataSerializers.f_135041_);
    /**
     * 专注的魔法清除时间
     */
    @Unique
    private static final EntityDataAccessor<Integer> CONCENTRATION_SPELL_CLEAN_TICK_BRAVIREN = SynchedEntityData.m_135353_(MagicSpellMixin.class, EntityDataSerializers.f_135028_);
    /**
     * 怪物身上专注的魔法状态时间
     */
    @Unique
    private static final EntityDataAccessor<Integer> CONCENTRATION_SPELL_MOB_TICK_BRAVIREN = SynchedEntityData.m_135353_(MagicSpellMixin.class, EntityDataSerializers.f_135028_);

    /**
     * Every getter and setter goes through the entity's m_20088_() synched data, so each accessor
     * used here must first have been registered in defineSynchedData.
     */
    @Override
    @Unique
    public int getCastingTickBraviren() {
        return this.m_20088_().m_135370_(CASTING_TICK_BRAVIREN);
    }
    @Override
    @Unique
    public void setCastingTickBraviren(int tick) {
        this.m_20088_().m_135381_(CASTING_TICK_BRAVIREN, tick);
    }

    @Override
    @Unique
    public int getCastingMaxTickBraviren() {
        return this.m_20088_().m_135370_(CASTING_MAX_TICK_BRAVIREN);
    }

    @Override
    @Unique
    public void setCastingMaxTickBraviren(int tick) {
        this.m_20088_().m_135381_(CASTING_MAX_TICK_BRAVIREN, tick);
    }

    @Override
    @Unique
    public int getCastCooldownBraviren() {
        return this.m_20088_().m_135370_(CAST_COOLDOWN_BRAVIREN);
    }

    @Override
    @Unique
    public void setCastCooldownBraviren(int tick) {
        this.m_20088_().m_135381_(CAST_COOLDOWN_BRAVIREN, tick);
    }

    @Override
    @Unique
    public String getLastSpellTypeBraviren() {
        return this.m_20088_().m_135370_(LAST_SPELL_TYPE_BRAVIREN);
    }

    @Override
    @Unique
    public void setLastSpellTypeBraviren(String string) {
        this.m_20088_().m_135381_(LAST_SPELL_TYPE_BRAVIREN, string);
    }

    @Override
    @Unique
    public int getLastSpellLevelBraviren() {
        return this.m_20088_().m_135370_(LAST_SPELL_LEVEL_BRAVIREN);
    }

    @Override
    @Unique
    public void setLastSpellLevelBraviren(int tick) {
        this.m_20088_().m_135381_(LAST_SPELL_LEVEL_BRAVIREN, tick);
    }

    /**
     * Returns the stored target, or this entity's own m_20148_() when the Optional is empty. The
     * default from defineSynchedData is also the entity's own id, so without a stored target the
     * caster's UUID comes back.
     */
    @Override
    public UUID getLastSpellTargetBraviren() {
        Optional<UUID> optionalUUID = this.m_20088_().m_135370_(LAST_SPELL_TARGET_BRAVIREN);
        return optionalUUID.orElseGet(this::m_20148_);
    }

    @Override
    public void setLastSpellTargetBraviren(UUID player) {
        this.m_20088_().m_135381_(LAST_SPELL_TARGET_BRAVIREN, Optional.of(player));
    }

    @Override
    @Unique
    public String getConcentrationSpellTypeBraviren() {
        return this.m_20088_().m_135370_(CONCENTRATION_SPELL_TYPE_BRAVIREN);
    }

    @Override
    @Unique
    public void setConcentrationSpellTypeBraviren(String string) {
        this.m_20088_().m_135381_(CONCENTRATION_SPELL_TYPE_BRAVIREN, string);
    }

    @Override
    @Unique
    public int getConcentrationSpellLevelBraviren() {
        return this.m_20088_().m_135370_(CONCENTRATION_SPELL_LEVEL_BRAVIREN);
    }

    @Override
    @Unique
    public void setConcentrationSpellLevelBraviren(int tick) {
        this.m_20088_().m_135381_(CONCENTRATION_SPELL_LEVEL_BRAVIREN, tick);
    }

    /**
     * Same fallback to m_20148_() as getLastSpellTargetBraviren.
     */
    @Override
    @Unique
    public UUID getConcentrationSpellTargetBraviren() {
        Optional<UUID> optionalUUID = this.m_20088_().m_135370_(CONCENTRATION_SPELL_TARGET_BRAVIREN);
        return optionalUUID.orElseGet(this::m_20148_);
    }

    @Override
    @Unique
    public void setConcentrationSpellTargetBraviren(UUID player) {
        // A null UUID throws here, as in setLastSpellTargetBraviren.
        this.m_20088_().m_135381_(CONCENTRATION_SPELL_TARGET_BRAVIREN, Optional.of(player));
    }

    @Override
    @Unique
    public int getConcentrationSpellCleanTickBraviren() {
        return this.m_20088_().m_135370_(CONCENTRATION_SPELL_CLEAN_TICK_BRAVIREN);
    }

    @Override
    @Unique
    public void setConcentrationSpellCleanTickBraviren(int tick) {
        this.m_20088_().m_135381_(CONCENTRATION_SPELL_CLEAN_TICK_BRAVIREN, tick);
    }

    @Override
    @Unique
    public int getConcentrationSpellMobTickBraviren() {
        return this.m_20088_().m_135370_(CONCENTRATION_SPELL_MOB_TICK_BRAVIREN);
    }

    @Override
    @Unique
    public void setConcentrationSpellMobTickBraviren(int tick) {
        this.m_20088_().m_135381_(CONCENTRATION_SPELL_MOB_TICK_BRAVIREN, tick);
    }

    /**
     * Injected at HEAD, so it runs before the original method body. Every value is written, the
     * two targets as UUIDs through m_128362_, and each key string must match the one read in
     * readAdditionalSaveData.
     */
    @Inject(method = "addAdditionalSaveData", at = @At("HEAD"))
    private void addAdditionalSaveData(CompoundTag compoundTag, CallbackInfo ci) {
        //魔法施法
        compoundTag.m_128405_("CastingTickBraviren", this.getCastingTickBraviren());
        compoundTag.m_128405_("CastingMaxTickBraviren", this.getCastingMaxTickBraviren());
        compoundTag.m_128405_("CastCooldownBraviren", this.getCastCooldownBraviren());
        compoundTag.m_128359_("LastSpellTypeBraviren", this.getLastSpellTypeBraviren());
        compoundTag.m_128405_("LastSpellLevelBraviren", this.getLastSpellLevelBraviren());
        // The getter's fallback applies here, so an entity with no stored target saves its own
        // UUID.
        compoundTag.m_128362_("LastSpellTargetBraviren", this.getLastSpellTargetBraviren());
        //魔法专注
        compoundTag.m_128359_("ConcentrationSpellTypeBraviren", this.getConcentrationSpellTypeBraviren());
        compoundTag.m_128405_("ConcentrationSpellLevelBraviren", this.getConcentrationSpellLevelBraviren());
        compoundTag.m_128362_("ConcentrationSpellTargetBraviren", this.getConcentrationSpellTargetBraviren());
        //魔法专注优化
        compoundTag.m_128405_("ConcentrationSpellCleanTickBraviren", this.getConcentrationSpellCleanTickBraviren());
        compoundTag.m_128405_("ConcentrationSpellMobTickBraviren", this.getConcentrationSpellMobTickBraviren());
    }

    /**
     * Every key is read unconditionally except the two targets, the casting tick and the last
     * spell type. A target is only set when m_128403_ finds its key; otherwise the self-UUID
     * default stays. A missing casting tick or last spell type keeps its current value.
     */
    @Inject(method = "readAdditionalSaveData", at = @At("HEAD"))
    private void readAdditionalSaveData(CompoundTag compoundTag, CallbackInfo ci) {
        //魔法施法
        this.setCastingTickBraviren(compoundTag.m_128441_("CastingTickBraviren") ? compoundTag.m_128451_("CastingTickBraviren") : this.getCastingTickBraviren());
        this.setCastingMaxTickBraviren(compoundTag.m_128451_("CastingMaxTickBraviren"));
        this.setCastCooldownBraviren(compoundTag.m_128451_("CastCooldownBraviren"));
        this.setLastSpellTypeBraviren(compoundTag.m_128441_("LastSpellTypeBraviren") ? compoundTag.m_128461_("LastSpellTypeBraviren") : this.getLastSpellTypeBraviren());
        this.setLastSpellLevelBraviren(compoundTag.m_128451_("LastSpellLevelBraviren"));
        if (compoundTag.m_128403_("LastSpellTargetBraviren")) {
            this.setLastSpellTargetBraviren(compoundTag.m_128342_("LastSpellTargetBraviren"));
        }
        //魔法专注
        this.setConcentrationSpellTypeBraviren(compoundTag.m_128461_("ConcentrationSpellTypeBraviren"));
        this.setConcentrationSpellLevelBraviren(compoundTag.m_128451_("ConcentrationSpellLevelBraviren"));
        if (compoundTag.m_128403_("ConcentrationSpellTargetBraviren")) {
            this.setConcentrationSpellTargetBraviren(compoundTag.m_128342_("ConcentrationSpellTargetBraviren"));
        }
        this.setConcentrationSpellCleanTickBraviren(compoundTag.m_128451_("ConcentrationSpellCleanTickBraviren"));
        this.setConcentrationSpellMobTickBraviren(compoundTag.m_128451_("ConcentrationSpellMobTickBraviren"));
    }

    /**
     * Injected at TAIL of defineSynchedData. The defaults describe the idle state: casting tick -1
     * so no cast runs, an empty concentration type that tick tests with isEmpty(), and both
     * targets set to the entity's own m_20148_().
     */
    @Inject(method = "defineSynchedData", at = @At("TAIL"))
    protected void defineSynchedData(CallbackInfo ci) {
        //魔法施法
        this.m_20088_().m_135372_(CASTING_TICK_BRAVIREN, -1);
        this.m_20088_().m_135372_(CASTING_MAX_TICK_BRAVIREN, 0);
        this.m_20088_().m_135372_(CAST_COOLDOWN_BRAVIREN, 0);
        // "braviren_empty" is not an empty string, so the isEmpty() guard in tick would let it
        // through. Only the -1 casting tick keeps it from being looked up in SpellRegistry.
        this.m_20088_().m_135372_(LAST_SPELL_TYPE_BRAVIREN, "braviren_empty");
        this.m_20088_().m_135372_(LAST_SPELL_LEVEL_BRAVIREN, 0);
        this.m_20088_().m_135372_(LAST_SPELL_TARGET_BRAVIREN, Optional.of(this.m_20148_()));
        //魔法专注
        this.m_20088_().m_135372_(CONCENTRATION_SPELL_TYPE_BRAVIREN, "");
        this.m_20088_().m_135372_(CONCENTRATION_SPELL_LEVEL_BRAVIREN, 0);
        this.m_20088_().m_135372_(CONCENTRATION_SPELL_TARGET_BRAVIREN, Optional.of(this.m_20148_()));
        //专注时间
        this.m_20088_().m_135372_(CONCENTRATION_SPELL_CLEAN_TICK_BRAVIREN, 0);
        //怪物专注优化清除
        this.m_20088_().m_135372_(CONCENTRATION_SPELL_MOB_TICK_BRAVIREN, 0);
    }

    /**
     * Runs at HEAD of every LivingEntity tick on both sides. Spell work and the concentration
     * clean check only act when m_9236_() is a ServerLevel, and the countdowns run only when
     * m_5776_() is false.
     */
    @Inject(method = "tick", at = @At("HEAD"))
    protected void tick(CallbackInfo ci) {
        LivingEntity livingEntity = (LivingEntity)(Object)this;
        //魔法施法
        //魔法开始施法
        if (this.getCastingTickBraviren() > -1) {
            //魔法引导
            if (!this.getLastSpellTypeBraviren().isEmpty() && this.m_9236_() instanceof ServerLevel serverLevel){
                // A MagicSpell is rebuilt every tick from the stored id, level, this entity, and
                // whatever serverLevel.m_8791_ returns for the target UUID. Nothing from one
                // tick's MagicSpell is kept to the next by this code, and CastingAbout is called
                // only when getCastingTicks() is above 0.
                SpellTypeInterface spellTypeInterface = SpellRegistry.getSpellTypeById(this.getLastSpellTypeBraviren());
                MagicSpell magicSpell = spellTypeInterface.magicSpellGet(this.getLastSpellLevelBraviren(), livingEntity, serverLevel.m_8791_(this.getLastSpellTargetBraviren()));
                if (magicSpell.getCastingTicks() > 0) {
                    magicSpell.CastingAbout(this.getCastingTickBraviren());
                }
            }
            //魔法实现内容
            if (this.getCastingTickBraviren() == 0 && this.m_9236_() instanceof ServerLevel serverLevel){
                // This check runs before the countdown below. A cast started at 2 therefore calls
                // CastingAbout with 2, 1 and 0 on three ticks (when getCastingTicks() is above 0).
                // On the third tick it also calls spellCastingStop(0), before the value drops to
                // -1 and the block stops running.
                SpellTypeInterface spellTypeInterface = SpellRegistry.getSpellTypeById(this.getLastSpellTypeBraviren());
                MagicSpell magicSpell = spellTypeInterface.magicSpellGet(this.getLastSpellLevelBraviren(), livingEntity, serverLevel.m_8791_(this.getLastSpellTargetBraviren()));
                magicSpell.spellCastingStop(0);
            }
        }
        //魔法倒计时
        if (!this.m_9236_().m_5776_()) {
            // The floors keep idle values stable: the casting tick stops at -1 and the other
            // timers at 0, so repeated ticks never push them further down.
            this.setCastingTickBraviren(Math.max(-1, this.getCastingTickBraviren() - 1));
            this.setCastCooldownBraviren(Math.max(0, this.getCastCooldownBraviren() - 1));
            //魔法专注倒计时
            this.setConcentrationSpellCleanTickBraviren(Math.max(0, this.getConcentrationSpellCleanTickBraviren() - 1));
            this.setConcentrationSpellMobTickBraviren(Math.max(0, this.getConcentrationSpellMobTickBraviren() - 1));
            // Sunbeam's sun burn (MobSunMixin) wears off once the beam stops renewing it.
            CompoundTag sun = this.getPersistentData().m_128469_("braviren");
            // Only an existing braviren_sun_burn_tick is counted down, floored at 0; MobSunMixin
            // forces burning while it is above 0.
            if (sun.m_128441_("braviren_sun_burn_tick")) sun.m_128347_("braviren_sun_burn_tick", Math.max(0, sun.m_128459_("braviren_sun_burn_tick") - 1));
        }
        //魔法专注清除
        if (this.getConcentrationSpellCleanTickBraviren() == 5) {
            // The check fires on the tick the clean timer equals 5 after this tick's countdown;
            // for example, a timer at 20 gets there after 15 decrements, while one at 5 or less at
            // the start of a tick never does. Concentration ends only when the entity found for
            // the concentration target is not a ConcentrationSpellEntity and a concentration type
            // is stored.
            boolean flag = false;
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                if (serverLevel.m_8791_(this.getConcentrationSpellTargetBraviren()) instanceof ConcentrationSpellEntity) {
                    flag = true;
                }
                if (!flag && !this.getConcentrationSpellTypeBraviren().isEmpty()) {
                    SpellType.endConcentration(livingEntity);
                }
            }
        }
        //怪物专注优化
        if ((LivingEntity) (Object) this instanceof Mob mob){
            // While a mob holds a concentration and m_5448_() is non-null or m_5912_() is true,
            // its mob timer is raised to at least 120 each server tick. Once that stops, the
            // countdown reaches 5 after 115 more ticks and the check below ends the concentration.
            if (!this.getConcentrationSpellTypeBraviren().isEmpty() && (mob.m_5448_() != null || mob.m_5912_()) && !this.m_9236_().m_5776_()){
                this.setConcentrationSpellMobTickBraviren(Math.max(120, this.getConcentrationSpellMobTickBraviren()));
            }
            // Like the clean-timer check, equality with 5 fires once per countdown; this check is
            // not limited to the server.
            if (this.getConcentrationSpellMobTickBraviren() == 5) {
                SpellType.endConcentration(mob);
            }
            if (!SpellType.getConcentrationSpellTypeBraviren(mob).isEmpty()){
                if (mob.m_9236_() instanceof ServerLevel serverLevel && serverLevel.m_8791_(SpellType.getConcentrationSpellTargetBraviren(mob)) instanceof ConcentrationSpellEntity concentrationSpellEntity && ((Entity) concentrationSpellEntity).m_20270_(mob) > 256.0F){
                    return;
                }

            }
        }
    }
}
