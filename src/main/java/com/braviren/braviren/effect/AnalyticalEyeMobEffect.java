/*
 * Declares a beneficial effect with a fixed colour and key string; all of its ticking behaviour
 * comes from BaseMobEffectTick.
 */
package com.braviren.braviren.effect;

import net.minecraft.world.effect.MobEffectCategory;

public class AnalyticalEyeMobEffect extends BaseMobEffectTick {
    public AnalyticalEyeMobEffect() {
        super(MobEffectCategory.BENEFICIAL, -14890162);
    }

    public String m_19481_() {
        return "effect.braviren.analytical_eye";
    }

}
