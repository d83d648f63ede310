/*
 * Concentration spell that follows its target. From tick 10 it keeps several effects on a living
 * target and deals psychic damage on a fixed schedule until a saving throw succeeds or its life
 * runs out. m_8119_ first runs the base tick, then at tick 10 checks that the target is inside the
 * entity's slightly widened box. stop and endConcentration clear the effect, the owner's
 * concentration data and the target. They then push the life counter to getMaxLife minus 10, so
 * the final branch of m_8119_ removes the entity a few ticks later.
 */
package com.braviren.braviren.entity.Other.OtherSpell;

import com.braviren.braviren.entity.Interface.ConcentrationSpellEntity;
import com.braviren.braviren.entity.Shoot.Magic.MagicAbout;
import com.braviren.braviren.init.BravirenDamageTypes;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.network.BravirenPlayerData;
import com.braviren.braviren.spell.SpellType;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;

import java.util.List;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class PhantasmalKillerEntity extends OtherSpellBaseEntity implements TraceableEntity, OwnableEntity, MagicAbout, ConcentrationSpellEntity {
    public PhantasmalKillerEntity(EntityType<? extends PhantasmalKillerEntity> entityType, Level level) {
        super(entityType, level);
        this.m_252801_();
    }

    /**
     * Only the owner is set here; the target has to be assigned separately.
     */
    public PhantasmalKillerEntity(Level level, LivingEntity entity) {
        this(BravirenEntityType.PHANTASMAL_KILLER.get(), level);
        this.setOwnerUUID(entity.m_20148_());
        this.m_252801_();
    }

    @Override
    public int getBaseSpellLevelDamage() {
        return 4;
    }

    @Override
    public int getMaxStart() {
        return 10;
    }

    @Override
    public int getMaxLife() {
        return 1215;
    }

    @Override
    public boolean moveToTarget() {
        // A Player target is not followed during the first 10 ticks, while any other target is
        // followed from the start.
        return this.getLifeTick() >= 10 || !(this.getTarget() instanceof Player);
    }

    @Override
    public boolean m_20145_() {
        return true;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Simplifies to getMaxLife minus the life counter: 1205 at tick 10 and 1085 at tick 130,
        // so each reapplied effect lasts until the spell's end.
        int time = this.getMaxLife() - 10 - (this.getLifeTick() - 10);

        if (this.getLifeTick() < 10) {
            return;
        }

        if (this.getLifeTick() == 10) {
            boolean hasOther = false;
            // Only at exactly tick 10, the entities in the box, widened by 0.2 horizontally, are
            // reduced to the target. Concentration ends unless that target passes m_6084_, is
            // false for m_20147_, and is not the owner.
            List<LivingEntity> list = this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82377_(0.2, 0, 0.2));
            list.removeIf((other) -> {
                return other != this.getTarget();
            });
            for (LivingEntity livingEntity : list) {
                if (livingEntity == null) {
                    continue;
                }
                Entity entity = this.m_269323_();
                if (livingEntity.m_6084_() && !livingEntity.m_20147_() && livingEntity != entity) {
                    hasOther = true;
                }
            }
            if (!hasOther) {
                this.endConcentration();
            }
        }
        if (!this.m_9236_().m_5776_()) {
            if (this.getTarget() instanceof LivingEntity entity && this.getTarget().m_6084_()) {
                entity.m_147207_(new MobEffectInstance(BravirenMobEffects.PHANTASMAL_KILLER.get(), time, 0, false, false), this.m_269323_());

                // The amplifier is the spell level divided by 3 and rounded up: level 4 gives 2,
                // and level 7 gives 3.
                entity.m_147207_(new MobEffectInstance(BravirenMobEffects.ABACK.get(), time, (int) Math.ceil(this.getSpellLevel() / 3.0), false, false), this.m_269323_());

                entity.m_147207_(new MobEffectInstance(MobEffects.f_216964_, time, 0, false, false), this.m_269323_());
                // Fires on ticks 10, 130, 250 and so on. Tick 10 uses the plain saving throw and
                // later ticks pass 0 and true. A success removes the effect and stops the spell,
                // while a failure deals Main.rollDice damage with the spell level and 10.
                if ((this.getLifeTick()) % 120 == 10) {
                    DamageSource damageSource;
                    if (this.getLifeTick() == 10) {
                        if (EntityAndItemFind.savingSpellThrow(entity)) {
                            if (!entity.m_9236_().f_46443_) {
                                entity.m_21195_(BravirenMobEffects.PHANTASMAL_KILLER.get());
                            }
                            this.stop();
                        } else {
                            damageSource = AttackFind.findDamageType(entity, BravirenDamageTypes.PSYCHIC, this, this.m_269323_());
                            entity.m_6469_(damageSource, Main.rollDice(this.getSpellLevel(), 10, entity.m_217043_()));
                        }
                    } else {
                        if (EntityAndItemFind.savingSpellThrow(entity, 0, true)) {
                            if (!entity.m_9236_().f_46443_) {
                                entity.m_21195_(BravirenMobEffects.PHANTASMAL_KILLER.get());
                            }
                            this.stop();
                        } else {
                            damageSource = AttackFind.findDamageType(entity, BravirenDamageTypes.PSYCHIC, this, this.m_269323_());
                            entity.m_6469_(damageSource, Main.rollDice(this.getSpellLevel(), 10, entity.m_217043_()));
                        }
                    }
                }
            } else {
                // A target that is not living or no longer alive ends the spell.
                this.stop();
            }
        }
        // At getMaxLife minus 5 (1210) the effect is removed and the owner UUID is overwritten
        // with the fixed constant. The target is cleared and the entity removed, and this check
        // runs on both branches of m_5776_.
        if (this.getLifeTick() >= this.getMaxLife() - 5) {
            if (this.getTarget() instanceof LivingEntity entity) {
                entity.m_21195_(BravirenMobEffects.PHANTASMAL_KILLER.get());
            }
            this.setOwnerUUID(UUID.fromString("00000000-0000-0000-0000-000000000000"));
            this.setTarget(null);
            this.m_146870_();
        }
    }

    /**
     * Removes the effect and then delegates to endConcentration, which also removes it when the
     * target is still set.
     */
    public void stop() {
        if (this.getTarget() instanceof LivingEntity entity) {
            entity.m_21195_(BravirenMobEffects.PHANTASMAL_KILLER.get());
        }

        endConcentration();
    }

    @Override
    public boolean endConcentration() {
        // The owner must be resolved here, before its UUID is overwritten below, because m_269323_
        // looks it up from that UUID. The owner's concentration type and target are cleared, with
        // a player's capability synced, and the spell name for the end message comes from level 1.
        if (this.m_269323_() != null) {
            SpellType.setConcentrationSpellTypeBraviren(this.m_269323_(), "");
            if (this.m_269323_() instanceof Player player) {
                player.getCapability(BravirenPlayerData.CAPABILITY, null).ifPresent((capability) -> {
                    capability.setConcentrationSpellTarget("");
                    capability.syncPlayerVariables(player);
                });
            }
            SpellType.setConcentrationSpellTargetBraviren(this.m_269323_(), UUID.fromString("00000000-0000-0000-0000-000000000000"));

            String spellName = SpellType.BRAVIREN_PHANTASMAL_KILLER.magicSpellGet(1, null, null).getSpellName();
            SpellType.endConcentrationMessage(this.m_269323_(), spellName);
        }
        if (this.getTarget() instanceof LivingEntity entity) {
            entity.m_21195_(BravirenMobEffects.PHANTASMAL_KILLER.get());
        }
        this.setOwnerUUID(UUID.fromString("00000000-0000-0000-0000-000000000000"));
        // setTarget posts the stop event, so a cancelled event can leave the target set.
        this.setTarget(null);
        if (!this.m_9236_().m_5776_()) {
            // Math.max keeps the counter from moving backwards: at tick 300 it jumps to 1205, and
            // five base increments later the 1210 check removes the entity.
            this.setLifeTick(Math.max(this.getLifeTick(), this.getMaxLife() - 10));
        }
        return true;
    }

    @Override
    public ResourceLocation getTextureLocation() {
        return new ResourceLocation("braviren", "textures/entity/other/phantasmal_killer.png");
    }

    @Override
    public ResourceLocation getOtherTextureLocation() {
        return new ResourceLocation("braviren", "textures/entity/other/phantasmal_killer_other.png");
    }

    @Override
    public ResourceLocation getRollTextureLocation() {
        return new ResourceLocation("braviren", "textures/entity/other/phantasmal_killer_roll.png");
    }
}
