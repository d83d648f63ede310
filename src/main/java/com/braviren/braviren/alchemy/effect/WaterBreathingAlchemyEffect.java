/*
 * Alchemy effect that forwards its level and time to AAAAlchemyEffect; getMobEffect returns the
 * static MobEffects entry f_19608_ directly, and getName returns braviren_water_breathing.
 */
package com.braviren.braviren.alchemy.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;

public class WaterBreathingAlchemyEffect extends AAAAlchemyEffect {

    public WaterBreathingAlchemyEffect(int level, int time) {
        super(level, time);
    }

    @Override
    public MobEffect getMobEffect() {
        return MobEffects.f_19608_;
    }

    @Override
    public String getName() {
        return "braviren_water_breathing";
    }
}
