/*
 * Beneficial effect with the same per-tick body as MagicInvisibilityMobEffect: it keeps granting
 * the vanilla effect MobEffects.f_19609_ for 5 ticks with both boolean flags set to false.
 */
package com.braviren.braviren.effect;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

public class TrueInvisibilityMobEffect extends BaseMobEffectAllTick {

    public TrueInvisibilityMobEffect() {
        super(MobEffectCategory.BENEFICIAL, 14671839);
    }

    public String m_19481_() {
        return "effect.braviren.true_invisible";
    }

    public void m_6742_(LivingEntity livingEntity, int amplifier) {
        super.m_6742_(livingEntity, amplifier);
        // This is skipped when m_5776_ is true. Each refresh lasts 5 ticks, so the granted effect
        // ends shortly after this one does.
        if (!livingEntity.m_9236_().m_5776_()) {
            livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 5, 0, false, false));
        }
    }
}
