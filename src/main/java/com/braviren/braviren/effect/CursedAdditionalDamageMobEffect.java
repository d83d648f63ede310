/*
 * Declares a harmful effect on BaseMobEffectAllTick with a fixed colour and key string. Its
 * m_6742_ only forwards to the parent, so the effect itself applies nothing per tick beyond what
 * the parent does.
 */
package com.braviren.braviren.effect;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class CursedAdditionalDamageMobEffect extends BaseMobEffectAllTick {

    public CursedAdditionalDamageMobEffect() {
        super(MobEffectCategory.HARMFUL, 5196404);
    }

    public String m_19481_() {
        return "effect.braviren.cursed_additional_damage";
    }

    public void m_6742_(LivingEntity livingEntity, int amplifier) {
        super.m_6742_(livingEntity, amplifier);
    }
}
