/*
 * Declares a beneficial effect on BaseMobEffectAllTick with a fixed colour and key string. Its
 * m_6742_ adds nothing beyond the parent call.
 */
package com.braviren.braviren.effect;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class MirrorImageMobEffect extends BaseMobEffectAllTick {

    public MirrorImageMobEffect() {
        super(MobEffectCategory.BENEFICIAL, 12961221);
    }

    public String m_19481_() {
        return "effect.braviren.mirror_image";
    }

    public void m_6742_(LivingEntity livingEntity, int amplifier) {
        super.m_6742_(livingEntity, amplifier);
    }
}
