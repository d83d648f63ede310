/*
 * Decides whether an entity holding the COUNTERSPELL effect stops another entity's spell, then
 * applies the side effects and draws particles. SpellReaction is the entry point: it checks the
 * effect and an 18-block range, then hands the reactor's effect level to Counterspell.
 * Counterspell rejects self, locked and same-faction reactors and succeeds outright when its level
 * is at least the spell's level. Otherwise it rolls against 10 plus the spell level under the
 * MainConfig rules. Whatever the result, the reactor uses up its effect, and the particle type
 * shows success or failure.
 */
package com.braviren.braviren.spell;

import com.braviren.braviren.config.MainConfig;
import com.braviren.braviren.entity.Interface.MagicSpellLivingEntity;
import com.braviren.braviren.entity.Interface.SpellUseEntity;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.init.BravirenParticleTypes;
import com.braviren.braviren.util.AttackFind;
import com.braviren.braviren.util.EntityAndItemFind;
import com.braviren.braviren.util.Main;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class SpellUtil {

    /**
     * @param caster          the entity whose counterspell is being checked
     * @param otherCaster     the entity who cast the spell
     * @param otherMagic      the spell entity being countered, if any
     * @param otherSpellLevel the level of the spell attempting to be countered
     * @return whether or not the countered spell is successfully countered
     */
    public static boolean SpellReaction(Entity caster, Entity otherCaster, Entity otherMagic, int otherSpellLevel) {
        if (!(CounterspellCanUse(caster))) {
            return false;
        }

        // A null otherCaster skips the range test, so a spell with no known caster can be
        // countered from any distance; a caster more than 18 blocks away cannot be countered.
        if(otherCaster != null && caster.m_20270_(otherCaster) > 18f) {
            return false;
        }
        // CounterspellLevel is reached only after CounterspellCanUse passed, which it relies on
        // because it reads the effect instance without a null check.
        return Counterspell(caster, otherCaster, otherMagic, CounterspellLevel(caster), otherSpellLevel);
    }

    /**
     * True only for a LivingEntity that has the COUNTERSPELL effect; any other entity, including
     * null, gives false.
     */
    public static boolean CounterspellCanUse(Entity caster) {
        // Live Entity
        if (caster instanceof LivingEntity livingEntity) {
            if (!livingEntity.m_21023_(BravirenMobEffects.COUNTERSPELL.get())) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * A living caster gets the effect's m_19564_ value plus one, so a value of 0 gives level 1;
     * anything else gets 0. Callers must make sure the effect is present first.
     */
    public static int CounterspellLevel(Entity caster) {
        int counterSpellLevel = 0;

        // Live Entity
        if (caster instanceof LivingEntity livingEntity) {
            MobEffectInstance counterSpell = livingEntity.m_21124_(BravirenMobEffects.COUNTERSPELL.get());
            counterSpellLevel = counterSpell.m_19564_() + 1;
        }
        return counterSpellLevel;
    }

    /**
     * Melakukan perhitungan apakah counterspell berhasil atau tidak
     *
     * @param caster            the entity whose counterspell is being checked
     * @param otherCaster       the entity who cast the spell
     * @param otherMagic        the spell entity being countered, if any
     * @param counterSpellLevel the level of the caster's counterspell
     * @param otherSpellLevel   the spell level of the spell being counteracted
     * @return whether the countered spell is successfully countered
     */
    public static boolean Counterspell(Entity caster, Entity otherCaster, Entity otherMagic, int counterSpellLevel, int otherSpellLevel) {
        System.out.println("[Counterspell] reactor=" + caster + " otherCaster=" + otherCaster + " sameRef=" + (caster == otherCaster));
        
        // Counterspell is public, so the effect check is repeated here for callers that bypass
        // SpellReaction.
        if(!CounterspellCanUse(caster)) {
            return false;
        }

        if (caster == otherCaster) {
            return false;
        }

        if (caster instanceof LivingEntity livingEntity && livingEntity.m_21023_(BravirenMobEffects.SPELL_REACTION_LOCK.get())) {
            return false;
        }

        if (otherCaster instanceof LivingEntity otherCasterLivingEntity) {
            if(AttackFind.SameFactionAvoidDamage(caster, otherCasterLivingEntity, false)) {
                return false;
            }
        }

        boolean status = false;
        // For example, countering a level 3 spell needs a total of 13.
        int DC = 10 + otherSpellLevel;

        // A reactor at or above the spell's level always succeeds. Below it, a player rolls
        // Main.rollDice(1, 20, ...) and adds a spell level only if it is a SpellUseEntity: with
        // counter level 2 against a level 3 spell, a roll of 11 plus 2 meets DC 13.
        if (counterSpellLevel >= otherSpellLevel) {
            status = true;
        } else if (caster instanceof Player player) {
                status = (Main.rollDice(1, 20, player.m_217043_()) + (caster instanceof SpellUseEntity ? ((SpellUseEntity)caster).getSpellLevel() : 0)) >= DC;
        } else {
            // Legendary reactors pass all three gates and always roll. A non-legendary one rolls
            // only when NoRollDice is false, HaveSavingThrow is true and both player-and-legendary
            // flags are false.
            if ((MainConfig.NoRollDice || !MainConfig.HaveSavingThrow) && !EntityAndItemFind.isLegendary(caster)) {
                status = false;
            } else if (MainConfig.HaveSavingThrowOnlyPlayerAndLegendary && !EntityAndItemFind.isLegendary(caster)) {
                status = false;
            } else if (MainConfig.OnlyPlayerAndLegendaryCanCounterHigherSpells && !EntityAndItemFind.isLegendary(caster)) {
                status = false;
            } else {
                status = (Main.rollDice(1, 20, caster.m_9236_().m_213780_()) + (caster instanceof SpellUseEntity ? ((SpellUseEntity)caster).getSpellLevel() : 0)) >= DC;
            }
        }

        // ---- Eksekusi untuk semua ----

        if (caster instanceof LivingEntity livingEntity) {

            if (!caster.m_9236_().m_5776_()) {
                livingEntity.m_21195_(BravirenMobEffects.COUNTERSPELL.get());
            }

            livingEntity.m_6674_(InteractionHand.OFF_HAND);
            SpellFind.Counterspell(livingEntity);
        }

        // With no spell entity, the target is the other caster's own cast; if it is a
        // MagicSpellLivingEntity whose casting tick is above -1, stopCasting is called with the
        // spell level.
        if(otherMagic == null && otherCaster instanceof LivingEntity livingEntity && otherCaster instanceof MagicSpellLivingEntity) {
            if (((MagicSpellLivingEntity) otherCaster).getCastingTickBraviren() > -1) {
                SpellType.stopCasting(livingEntity, otherSpellLevel, false);
            }
        }

        // ---- Visual counterspell ----

        if (caster.m_9236_() instanceof ServerLevel serverLevel) {
            // The first particle line runs from the reactor to the spell entity, or to the caster
            // when there is no spell entity; both ends are at 0.7 of the entity height.
            Entity castersTarget = otherMagic != null ? otherMagic : otherCaster;
            if (castersTarget != null) {

                Vec3 from = caster.m_20182_().m_82520_(0.0, Main.mobHeight(caster) * 0.7f, 0.0);
                Vec3 to   = castersTarget.m_20182_().m_82520_(0.0, Main.mobHeight(castersTarget) * 0.7f, 0.0);
                Vec3 dir  = to.m_82546_(from);
                // This gives six particles per whole block. A distance of 3.4 gives floor 3 and
                // steps 19, and the loop places 18 particles from 1/6 to 3 blocks along the unit
                // direction. Under 1 block, steps is 1 and no particles appear.
                int steps = Mth.m_14107_(dir.m_82553_()) * 6 + 1;

                for (int i = 1; i < steps; ++i) {
                    Vec3 particlePosArray = from.m_82549_(dir.m_82541_().m_82490_(i / 6f));
                    serverLevel.m_8767_(
                        status ? BravirenParticleTypes.COUNTERSPELL.get() : BravirenParticleTypes.COUNTERSPELL_FAIL.get(),
                        particlePosArray.f_82479_, particlePosArray.f_82480_, particlePosArray.f_82481_, 1,
                        0.0, 0.0, 0.0, 0.0
                    );
                }
            }

            // A second line runs from the spell entity back to its caster, in the same particle
            // type.
            if (otherMagic != null && otherCaster != null) {

                Vec3 from = otherMagic.m_20182_().m_82520_(0.0, Main.mobHeight(otherMagic) * 0.7f, 0.0);
                Vec3 to   = otherCaster.m_20182_().m_82520_(0.0, Main.mobHeight(otherCaster) * 0.7f, 0.0);
                Vec3 dir  = to.m_82546_(from);
                int steps = Mth.m_14107_(dir.m_82553_()) * 6 + 1;

                for (int i = 1; i < steps; ++i) {
                    Vec3 particlePosArray = from.m_82549_(dir.m_82541_().m_82490_(i / 6f));
                    serverLevel.m_8767_(
                        status ? BravirenParticleTypes.COUNTERSPELL.get() : BravirenParticleTypes.COUNTERSPELL_FAIL.get(),
                        particlePosArray.f_82479_, particlePosArray.f_82480_, particlePosArray.f_82481_, 1,
                        0.0, 0.0, 0.0, 0.0
                    );
                }
            }
        }

        return status;
    }
}
