/*
 * Declares a neutral effect with a fixed colour and key string that adds nothing in m_6742_.
 * ParalyzedMobEffect re-applies it on each of its ticks.
 */
package com.braviren.braviren.effect;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class SpellReactionLockMobEffect extends BaseMobEffect {

	public SpellReactionLockMobEffect() {
		super(MobEffectCategory.NEUTRAL, 5679557);
	}

	public String m_19481_() {
		return "effect.braviren.spell_reaction_lock";
	}

	public void m_6742_(LivingEntity livingEntity, int amplifier) {
		super.m_6742_(livingEntity, amplifier);
	}
}
