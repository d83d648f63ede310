/*
 * Declares a harmful effect with a fixed colour and key string. Its m_6742_ only forwards to
 * BaseMobEffect.
 */
package com.braviren.braviren.effect;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class ProneMobEffect extends BaseMobEffect {

	public ProneMobEffect() {
		super(MobEffectCategory.HARMFUL, 32896);
	}

	public String m_19481_() {
		return "effect.braviren.prone";
	}

	public void m_6742_(LivingEntity livingEntity, int amplifier) {
		super.m_6742_(livingEntity, amplifier);
	}
}
