/*
 * Declares a beneficial effect with a fixed colour and key string. Its m_6742_ only forwards to
 * BaseMobEffect and adds no behaviour of its own.
 */
package com.braviren.braviren.effect;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class ColdAbsorptionMobEffect extends BaseMobEffect {

	public ColdAbsorptionMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 7248127);
	}

	public String m_19481_() {
		return "effect.braviren.cold_absorption";
	}

	public void m_6742_(LivingEntity livingEntity, int amplifier) {
		super.m_6742_(livingEntity, amplifier);
	}
}
