/*
 * A circular cloud that, after a wait period, repeatedly applies a potion's effects plus extra
 * effects to living entities inside its radius, filtering each effect by whether the target counts
 * as an ally of the owner. Radius, color, particle, waiting state and two flags live in
 * synchronized entity data, while timers, growth rates, effects and a per-entity cooldown map are
 * plain fields. Each tick either draws particles, when the level flag f_46443_ is set, or advances
 * the lifecycle: expiry, waiting, radius change and, every fifth tick, a sweep for targets. Saving
 * and loading carry every field, including the age counter, so timing resumes where it stopped.
 */
package com.braviren.braviren.entity.Other.SpellCloud;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.braviren.braviren.entity.Shoot.Magic.MagicAbout;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.util.AttackFind;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.logging.LogUtils;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.commands.arguments.ParticleArgument;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.PushReaction;

import org.slf4j.Logger;

/**
 * Who receives which effect category is decided by the six public policy methods at the end, and
 * applyToAbout runs for every entity in the search box, so subclasses can reshape targeting by
 * overriding them.
 */
public class SpellCloudEntity extends AreaEffectCloud implements MagicAbout {

    private static final Logger LOGGER = LogUtils.getLogger();
    private static final int TIME_BETWEEN_APPLICATIONS = 5;
    private static final EntityDataAccessor<Float> DATA_RADIUS = SynchedEntityData.m_135353_(SpellCloudEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> DATA_COLOR = SynchedEntityData.m_135353_(SpellCloudEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> DATA_WAITING = SynchedEntityData.m_135353_(SpellCloudEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> IS_ENDERDRAGON_BREATH = SynchedEntityData.m_135353_(SpellCloudEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<ParticleOptions> DATA_PARTICLE = SynchedEntityData.m_135353_(SpellCloudEntity.class, EntityDataSerializers.f_135036_);
    private static final EntityDataAccessor<Float> PARTICLE_SCALE_MULTIPLE = SynchedEntityData.m_135353_(SpellCloudEntity.class, EntityDataSerializers.f_135029_);

    private static final float MAX_RADIUS = 32.0F;
    private static final float MINIMAL_RADIUS = 0.5F;
    private static final float DEFAULT_RADIUS = 3.0F;
    /**
     * Equals twice DEFAULT_RADIUS, since m_6972_ makes the width radius times two: 3 * 2 = 6.
     */
    public static final float DEFAULT_WIDTH = 6.0F;
    public static final float HEIGHT = 0.5F;
    /**
     * Returned by getSpellLevel and round-tripped through save data under "SpellLevelDamage".
     */
    public int spellLevelDamage = 1;
    private Potion potion = Potions.f_43598_;
    /**
     * Extra effects applied at their stored duration, unlike the potion's own effects, which the
     * sweep cuts to a quarter; both feed the computed color.
     */
    private final List<MobEffectInstance> effects = Lists.newArrayList();
    /**
     * Maps each entity already hit to the age at which it may be hit again; the sweep purges
     * entries whose age has been reached.
     */
    private final Map<Entity, Integer> victims = Maps.newHashMap();
    /**
     * With these defaults the cloud is discarded once the age counter reaches 20 + 600 = 620.
     */
    private int duration = 600;
    private int waitTime = 20;
    /**
     * An entity hit at age 100 stays in victims until the sweep at age 120, so it is skipped by
     * the sweeps in between.
     */
    private int reapplicationDelay = 20;
    /**
     * Set only by m_19714_; once true, changing the potion or adding effects no longer recomputes
     * the color.
     */
    private boolean fixedColor;
    /**
     * These three deltas are skipped while zero; a negative value shrinks the cloud or shortens
     * its life.
     */
    private int durationOnUse;
    private float radiusOnUse;
    private float radiusPerTick;
    @Nullable
    private LivingEntity owner;
    @Nullable
    private UUID ownerUUID;

    public SpellCloudEntity(EntityType<? extends AreaEffectCloud> entityType, Level level) {
        super(entityType, level);
        this.f_19794_ = true;
    }

    public SpellCloudEntity(Level level, double x, double y, double z) {
        this(BravirenEntityType.SPELL_CLOUD.get(), level);
        this.m_6034_(x, y, z);
    }

    /**
     * Default radius 3 matches DEFAULT_RADIUS, and color 0 is what m_19750_ writes for a cloud
     * with no effects.
     */
    protected void m_8097_() {
        this.m_20088_().m_135372_(DATA_COLOR, 0);
        this.m_20088_().m_135372_(DATA_RADIUS, 3.0F);
        this.m_20088_().m_135372_(DATA_WAITING, false);
        this.m_20088_().m_135372_(IS_ENDERDRAGON_BREATH, false);
        this.m_20088_().m_135372_(DATA_PARTICLE, ParticleTypes.f_123811_);
        this.m_20088_().m_135372_(PARTICLE_SCALE_MULTIPLE, 1.0F);
    }

    public void m_6210_() {
        super.m_6210_();
    }

    /**
     * Multiplies the per-tick particle count in the drawing loop, so 0 draws nothing and 2 doubles
     * the count.
     */
    public float getParticleScaleMultiple() {
        return this.m_20088_().m_135370_(PARTICLE_SCALE_MULTIPLE);
    }

    public void setParticleScaleMultiple(float particleScaleMultiple) {
        this.m_20088_().m_135381_(PARTICLE_SCALE_MULTIPLE, particleScaleMultiple);
    }

    public float m_19743_() {
        return this.m_20088_().m_135370_(DATA_RADIUS);
    }

    /**
     * Clamps to 0..32, so 40 becomes 32; it writes nothing when f_46443_ is set, and discarding
     * below 0.5 is left to the tick.
     */
    public void m_19712_(float radius) {
        if (!this.m_9236_().f_46443_) {
            this.m_20088_().m_135381_(DATA_RADIUS, Mth.m_14036_(radius, 0.0F, 32.0F));
        }

    }

    public Potion m_146791_() {
        return this.potion;
    }

    public void m_19722_(Potion potion) {
        this.potion = potion;
        if (!this.fixedColor) {
            this.m_19750_();
        }

    }

    /**
     * Writes 0 only when the potion is the default one and no extra effects exist; otherwise it
     * stores the color PotionUtils derives from the potion plus the extra effects.
     */
    private void m_19750_() {
        if (this.potion == Potions.f_43598_ && this.effects.isEmpty()) {
            this.m_20088_().m_135381_(DATA_COLOR, 0);
        } else {
            this.m_20088_().m_135381_(DATA_COLOR, PotionUtils.m_43564_(PotionUtils.m_43561_(this.potion, this.effects)));
        }

    }

    public void m_19716_(MobEffectInstance effect) {
        this.effects.add(effect);
        if (!this.fixedColor) {
            this.m_19750_();
        }

    }

    public int m_19744_() {
        return this.m_20088_().m_135370_(DATA_COLOR);
    }

    /**
     * Pins the color by setting fixedColor, so later potion or effect changes keep it.
     */
    public void m_19714_(int color) {
        this.fixedColor = true;
        this.m_20088_().m_135381_(DATA_COLOR, color);
    }

    public ParticleOptions m_19745_() {
        return this.m_20088_().m_135370_(DATA_PARTICLE);
    }

    public void m_19724_(ParticleOptions particle) {
        this.m_20088_().m_135381_(DATA_PARTICLE, particle);
    }

    /**
     * Called only from the tick when the age crosses waitTime, so the drawing side sees the change
     * through synced data.
     */
    protected void m_19730_(boolean waiting) {
        this.m_20088_().m_135381_(DATA_WAITING, waiting);
    }

    public boolean m_19747_() {
        return this.m_20088_().m_135370_(DATA_WAITING);
    }

    public void setEnderdragonBreath(boolean enderdragonBreath) {
        this.m_20088_().m_135381_(IS_ENDERDRAGON_BREATH, enderdragonBreath);
    }

    public boolean isEnderdragonBreath() {
        return this.m_20088_().m_135370_(IS_ENDERDRAGON_BREATH);
    }

    public int m_19748_() {
        return this.duration;
    }

    public void m_19734_(int duration) {
        this.duration = duration;
    }

    public void m_8119_() {
        // The entity's base tick only: AreaEffectCloud's own tick would run on its own duration and
        // wait fields, which the setters here do not reach, and draw its particles a second time.
        this.m_6075_();
        boolean flag = this.m_19747_();
        float f = this.m_19743_();
        if (this.m_9236_().f_46443_) {
            // While waiting, a random boolean skips drawing on about half the ticks.
            if (flag && this.f_19796_.m_188499_()) {
                return;
            }

            ParticleOptions particleoptions = this.m_19745_();
            int k;
            float f1;
            if (flag) {
                k = 2;
                f1 = 0.2F;
            } else {
                // The count follows the disk area: radius 3 gives ceil(3.1415927 * 9) =
                // ceil(28.27) = 29 particles.
                k = Mth.m_14167_(3.1415927F * f * f);
                f1 = f;
            }

            // The bound is a float product, so 29 * 0.5 = 14.5 lets l run 0..14, drawing 15
            // particles.
            for(int l = 0; l < k * this.getParticleScaleMultiple(); ++l) {
                float f2 = this.f_19796_.m_188501_() * 6.2831855F;
                // Taking the square root of a uniform value spreads points evenly over the disk's
                // area rather than bunching them near the center.
                float f3 = Mth.m_14116_(this.f_19796_.m_188501_()) * f1;
                double d1 = this.m_20185_() + (double)(Mth.m_14089_(f2) * f3);
                double d2 = this.m_20186_();
                double d3 = this.m_20189_() + (double)(Mth.m_14031_(f2) * f3);
                double d4;
                double d5;
                double d6;
                // For the default particle type the three velocity arguments carry the color
                // instead: 0xFF8000 gives 1.0, 128/255 ≈ 0.502 and 0.0; while waiting a random
                // half of them use a fixed color value.
                if (particleoptions.m_6012_() == ParticleTypes.f_123811_) {
                    int i = flag && this.f_19796_.m_188499_() ? 16777215 : this.m_19744_();
                    d4 = (double)((float)(i >> 16 & 255) / 255.0F);
                    d5 = (double)((float)(i >> 8 & 255) / 255.0F);
                    d6 = (double)((float)(i & 255) / 255.0F);
                } else if (flag) {
                    d4 = 0.0D;
                    d5 = 0.0D;
                    d6 = 0.0D;
                } else {
                    // Other particles drift horizontally by up to ±0.075 each way and rise slowly.
                    d4 = (0.5D - this.f_19796_.m_188500_()) * 0.15D;
                    d5 = 0.009999999776482582D;
                    d6 = (0.5D - this.f_19796_.m_188500_()) * 0.15D;
                }

                this.m_9236_().m_7107_(particleoptions, d1, d2, d3, d4, d5, d6);
            }
        } else {
            // Age counts the wait too, so the lifetime is waitTime + duration.
            if (this.f_19797_ >= this.waitTime + this.duration) {
                this.m_146870_();
                return;
            }

            boolean flag1 = this.f_19797_ < this.waitTime;
            // Writes synced data only when the state changes, not every tick.
            if (flag != flag1) {
                this.m_19730_(flag1);
            }

            if (flag1) {
                return;
            }

            // Shrinking applies before the sweep, so a radius of 3 with radiusPerTick -0.01 is
            // discarded after roughly 250 active ticks, once it drops below 0.5.
            if (this.radiusPerTick != 0.0F) {
                f += this.radiusPerTick;
                if (f < 0.5F) {
                    this.m_146870_();
                    return;
                }

                this.m_19712_(f);
            }

            // Targets are searched only on ages divisible by 5, so reapplicationDelay takes effect
            // in steps of five ticks.
            if (this.f_19797_ % 5 == 0) {
                this.victims.entrySet().removeIf((victim) -> {
                    return this.f_19797_ >= victim.getValue();
                });
                List<MobEffectInstance> list = Lists.newArrayList();

                for(MobEffectInstance mobeffectinstance1 : this.potion.m_43488_()) {
                    // The potion's effects are rebuilt each sweep with a quarter of their
                    // duration, 3600 becoming 900, keeping their amplifier and the other three
                    // copied settings.
                    list.add(new MobEffectInstance(mobeffectinstance1.m_19544_(), mobeffectinstance1.m_267696_((effectDuration) -> {
                        return effectDuration / 4;
                    }), mobeffectinstance1.m_19564_(), mobeffectinstance1.m_19571_(), mobeffectinstance1.m_19572_()));
                }

                list.addAll(this.effects);
                // With nothing to apply, the cooldown map is emptied and no entities are searched.
                if (list.isEmpty()) {
                    this.victims.clear();
                } else {
                    List<LivingEntity> list1 = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_());
                    if (!list1.isEmpty()) {

                        for(LivingEntity livingentity : list1) {
                            // Runs for every living entity in the box, before the cooldown,
                            // m_5801_ and range checks.
                            this.applyToAbout(livingentity);
                            if (!this.victims.containsKey(livingentity) && livingentity.m_5801_()) {
                                double d0 = livingentity.m_20185_() - this.m_20185_();
                                double d7 = livingentity.m_20189_() - this.m_20189_();
                                // Range is measured horizontally only, against the possibly
                                // changed radius f: an entity 2 blocks away on each of x and z
                                // gives 8 <= 9 for radius 3 and is hit.
                                double d8 = d0 * d0 + d7 * d7;
                                if (d8 <= (double)(f * f)) {
                                    // Recorded before applying effects, so the cooldown holds even
                                    // if a later step discards the cloud.
                                    this.victims.put(livingentity, this.f_19797_ + this.reapplicationDelay);



                                    for(MobEffectInstance mobeffectinstance2 : list) {
                                        this.addEffectAbout(livingentity, mobeffectinstance2);
                                    }

                                    // Each hit adjusts f, so later entities in the same sweep are
                                    // range-checked against the new radius.
                                    if (this.radiusOnUse != 0.0F) {
                                        f += this.radiusOnUse;
                                        if (f < 0.5F) {
                                            this.m_146870_();
                                            return;
                                        }

                                        this.m_19712_(f);
                                    }

                                    // Each hit also adds durationOnUse; a total at or below zero
                                    // discards the cloud mid-sweep.
                                    if (this.durationOnUse != 0) {
                                        this.duration += this.durationOnUse;
                                        if (this.duration <= 0) {
                                            this.m_146870_();
                                            return;
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
            }

        }
    }

    /**
     * With no resolvable owner every effect is applied without ally filtering.
     */
    public void addEffectAbout(LivingEntity livingEntity, MobEffectInstance mobeffectinstance2) {
        if (this.m_19749_() != null) {
            // A target counts as an ally if AttackFind reports the same faction or that the owner
            // cannot attack it.
            boolean isAlly = AttackFind.SameFactionAvoidDamage(this.m_19749_(), livingEntity, false) || AttackFind.FindCanNotAttack(this.m_19749_(), livingEntity);
            if (isAlly) {
                if (mobeffectinstance2.m_19544_().m_19483_() == MobEffectCategory.BENEFICIAL && !this.beneficialEffectCanApplyToAlly()) {
                    return;
                }
                if (mobeffectinstance2.m_19544_().m_19483_() == MobEffectCategory.HARMFUL && !this.harmfulEffectCanApplyToAlly()) {
                    return;
                }
                // This check runs after the category checks for every effect, so a false neutral
                // policy blocks all categories for that group; with the defaults here, allies get
                // beneficial and neutral effects and others get harmful and neutral ones.
                if (!this.neutralEffectCanApplyToAlly()) {
                    return;
                }
            } else {
                if (mobeffectinstance2.m_19544_().m_19483_() == MobEffectCategory.BENEFICIAL && !this.beneficialEffectCanApplyToOther()) {
                    return;
                }
                if (mobeffectinstance2.m_19544_().m_19483_() == MobEffectCategory.HARMFUL && !this.harmfulEffectCanApplyToOther()) {
                    return;
                }
                if (!this.neutralEffectCanApplyToOther()) {
                    return;
                }
            }
        }

        // Effect types reporting m_8093_ are applied once through m_19461_ at a 0.5 factor instead
        // of being added; others are added as a new instance built from the given one, with this
        // cloud as source.
        if (mobeffectinstance2.m_19544_().m_8093_()) {
            if (mobeffectinstance2.m_19544_().m_8093_()) {
                mobeffectinstance2.m_19544_().m_19461_(this, this.m_19749_(), livingEntity, mobeffectinstance2.m_19564_(), 0.5D);
            }
        } else {
            livingEntity.m_147207_(new MobEffectInstance(mobeffectinstance2), this);
        }
    }

    public void applyToAbout(LivingEntity livingEntity) {
    }

    public float m_146787_() {
        return this.radiusOnUse;
    }

    public void m_19732_(float radiusOnUse) {
        this.radiusOnUse = radiusOnUse;
    }

    public float m_146788_() {
        return this.radiusPerTick;
    }

    public void m_19738_(float radiusPerTick) {
        this.radiusPerTick = radiusPerTick;
    }

    public int m_146789_() {
        return this.durationOnUse;
    }

    public void m_146785_(int durationOnUse) {
        this.durationOnUse = durationOnUse;
    }

    public int m_146790_() {
        return this.waitTime;
    }

    public void m_19740_(int waitTime) {
        this.waitTime = waitTime;
    }

    /**
     * Stores the UUID alongside so the owner survives saving and can be looked up again.
     */
    public void m_19718_(@Nullable LivingEntity owner) {
        this.owner = owner;
        this.ownerUUID = owner == null ? null : owner.m_20148_();
    }

    @Nullable
    public LivingEntity m_19749_() {
        // Looks the UUID up only on a ServerLevel and caches the hit; a non-living match leaves
        // the result null.
        if (this.owner == null && this.ownerUUID != null && this.m_9236_() instanceof ServerLevel) {
            Entity entity = ((ServerLevel)this.m_9236_()).m_8791_(this.ownerUUID);
            if (entity instanceof LivingEntity) {
                this.owner = (LivingEntity)entity;
            }
        }

        return this.owner;
    }

    protected void m_7380_(CompoundTag compoundTag) {
        compoundTag.m_128405_("SpellLevelDamage", this.spellLevelDamage);
        compoundTag.m_128379_("IsEnderdragonBreath", this.isEnderdragonBreath());
        // Saving the age lets expiry and the wait phase continue after reload instead of
        // restarting.
        compoundTag.m_128405_("Age", this.f_19797_);
        compoundTag.m_128405_("Duration", this.duration);
        compoundTag.m_128405_("WaitTime", this.waitTime);
        compoundTag.m_128405_("ReapplicationDelay", this.reapplicationDelay);
        compoundTag.m_128405_("DurationOnUse", this.durationOnUse);
        compoundTag.m_128350_("RadiusOnUse", this.radiusOnUse);
        compoundTag.m_128350_("RadiusPerTick", this.radiusPerTick);
        compoundTag.m_128350_("Radius", this.m_19743_());
        compoundTag.m_128359_("Particle", this.m_19745_().m_5942_());
        if (this.ownerUUID != null) {
            compoundTag.m_128362_("Owner", this.ownerUUID);
        }

        // Color is saved only when pinned, so a derived color is recomputed from potion and
        // effects on load.
        if (this.fixedColor) {
            compoundTag.m_128405_("Color", this.m_19744_());
        }

        // The default potion is not written, and loading keeps the field default when the key is
        // absent.
        if (this.potion != Potions.f_43598_) {
            compoundTag.m_128359_("Potion", BuiltInRegistries.f_256980_.m_7981_(this.potion).toString());
        }

        if (!this.effects.isEmpty()) {
            ListTag listtag = new ListTag();

            for(MobEffectInstance mobeffectinstance : this.effects) {
                listtag.add(mobeffectinstance.m_19555_(new CompoundTag()));
            }

            compoundTag.m_128365_("Effects", listtag);
        }

    }

    protected void m_7378_(CompoundTag compoundTag) {
        this.spellLevelDamage = compoundTag.m_128451_("SpellLevelDamage");
        this.setEnderdragonBreath(compoundTag.m_128471_("IsEnderdragonBreath"));
        // Restored before anything else so the next tick compares the saved age with the saved
        // waitTime and duration.
        this.f_19797_ = compoundTag.m_128451_("Age");
        this.duration = compoundTag.m_128451_("Duration");
        this.waitTime = compoundTag.m_128451_("WaitTime");
        this.reapplicationDelay = compoundTag.m_128451_("ReapplicationDelay");
        this.durationOnUse = compoundTag.m_128451_("DurationOnUse");
        this.radiusOnUse = compoundTag.m_128457_("RadiusOnUse");
        this.radiusPerTick = compoundTag.m_128457_("RadiusPerTick");
        // Goes through the setter, so a stored radius is clamped to 0..32 and skipped when
        // f_46443_ is set.
        this.m_19712_(compoundTag.m_128457_("Radius"));
        if (compoundTag.m_128403_("Owner")) {
            this.ownerUUID = compoundTag.m_128342_("Owner");
        }

        if (compoundTag.m_128425_("Particle", 8)) {
            try {
                // A parse failure logs a warning and keeps the particle already set.
                this.m_19724_(ParticleArgument.m_247456_(new StringReader(compoundTag.m_128461_("Particle")), BuiltInRegistries.f_257034_.m_255303_()));
            } catch (CommandSyntaxException commandsyntaxexception) {
                LOGGER.warn("Couldn't load custom particle {}", compoundTag.m_128461_("Particle"), commandsyntaxexception);
            }
        }

        // Read before Potion and Effects so a pinned color sets fixedColor first and is not
        // overwritten by their recoloring.
        if (compoundTag.m_128425_("Color", 99)) {
            this.m_19714_(compoundTag.m_128451_("Color"));
        }

        if (compoundTag.m_128425_("Potion", 8)) {
            this.m_19722_(PotionUtils.m_43577_(compoundTag));
        }

        if (compoundTag.m_128425_("Effects", 9)) {
            ListTag listtag = compoundTag.m_128437_("Effects", 10);
            // Cleared before re-adding so loading onto an existing entity does not duplicate
            // effects; each add recomputes the color unless pinned.
            this.effects.clear();

            for(int i = 0; i < listtag.size(); ++i) {
                MobEffectInstance mobeffectinstance = MobEffectInstance.m_19560_(listtag.m_128728_(i));
                if (mobeffectinstance != null) {
                    this.m_19716_(mobeffectinstance);
                }
            }
        }

    }

    /**
     * A radius change re-runs m_6210_ before the superclass handler, keeping the size from m_6972_
     * in step with the radius.
     */
    public void m_7350_(EntityDataAccessor<?> entityDataAccessor) {
        if (DATA_RADIUS.equals(entityDataAccessor)) {
            this.m_6210_();
        }

        super.m_7350_(entityDataAccessor);
    }

    public PushReaction m_7752_() {
        return PushReaction.IGNORE;
    }

    /**
     * Width is twice the radius and height is fixed at 0.5, so radius 3 gives a 6 by 0.5 box,
     * which bounds the entity search.
     */
    public EntityDimensions m_6972_(Pose pose) {
        return EntityDimensions.m_20395_(this.m_19743_() * 2.0F, 0.5F);
    }

    /**
     * Defaults: beneficial effects reach allies only, harmful effects reach non-allies only, and
     * neutral effects reach both.
     */
    public boolean beneficialEffectCanApplyToAlly() {
        return true;
    }

    public boolean beneficialEffectCanApplyToOther() {
        return false;
    }

    public boolean harmfulEffectCanApplyToAlly() {
        return false;
    }

    public boolean harmfulEffectCanApplyToOther() {
        return true;
    }

    public boolean neutralEffectCanApplyToAlly() {
        return true;
    }

    public boolean neutralEffectCanApplyToOther() {
        return true;
    }

    @Override
    public int getSpellLevel() {
        return this.spellLevelDamage;
    }
}
