/*
 * Harmful effect that pins an entity in place each time m_6742_ runs. It refreshes
 * SPELL_REACTION_LOCK at the same amplifier and calls m_6862_(false) and m_5810_. It then limits
 * motion through m_7601_ and m_20334_. For Mob entities it also stops navigation and disables the
 * MOVE, JUMP and LOOK goal flags.
 */
package com.braviren.braviren.effect;

import com.braviren.braviren.init.BravirenMobEffects;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class ParalyzedMobEffect extends BaseMobEffectAllTick {
    public ParalyzedMobEffect() {
        super(MobEffectCategory.HARMFUL, 14542398);
    }

    public String m_19481_() {
        return "effect.braviren.paralyzed";
    }

    public void m_6742_(LivingEntity livingEntity, int p_31187_) {
        super.m_6742_(livingEntity, p_31187_);
        // The lock is added only when both f_46443_ and m_5776_ are false. Because it is re-added
        // with a 5-tick duration on every tick, it outlasts this effect by only a few ticks.
        if (!livingEntity.m_9236_().f_46443_ && !livingEntity.m_9236_().m_5776_()) {
            livingEntity.m_7292_(new MobEffectInstance(BravirenMobEffects.SPELL_REACTION_LOCK.get(), 5, p_31187_, false, false));
        }

        livingEntity.m_6862_(false);
        livingEntity.m_5810_();
        // This branch runs when none of m_20096_, m_20069_ or m_20068_ holds. Otherwise the else
        // branch passes an all-zero multiplier.
        if (!livingEntity.m_20096_() && !livingEntity.m_20069_() && !livingEntity.m_20068_()) {
            // A vertical speed above -1.0 is replaced with exactly -1.0 while the horizontal speed
            // is kept, so 0.3 upward becomes 1.0 downward; entities whose f_19794_ is true are
            // skipped.
            if (!livingEntity.f_19794_ && livingEntity.m_20184_().f_82480_ > -1.0 && !livingEntity.m_20096_()) {
                // The multiplier (0, 1, 0) zeroes the x and z components and keeps y.
                livingEntity.m_7601_(livingEntity.m_20075_(), new Vec3(0.0, 1.0, 0.0));
                livingEntity.m_20334_(livingEntity.m_20184_().f_82479_, -1.0, livingEntity.m_20184_().f_82481_);
            }
        } else {
            // Here all three components are zero.
            livingEntity.m_7601_(livingEntity.m_20075_(), new Vec3((double)0.0F, (double)0.0F, (double)0.0F));
        }

        if (livingEntity instanceof Mob) {
            Mob mob = (Mob)livingEntity;
            mob.m_21573_().m_26573_();
            // Navigation is stopped on both sides, but the goal flags are only changed when
            // f_46443_ is false.
            if (!mob.m_9236_().f_46443_) {
                mob.f_21345_.m_25360_(Goal.Flag.MOVE, false);
                mob.f_21345_.m_25360_(Goal.Flag.JUMP, false);
                mob.f_21345_.m_25360_(Goal.Flag.LOOK, false);
            }
        }

    }
}
