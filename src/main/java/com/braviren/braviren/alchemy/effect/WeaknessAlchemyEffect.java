/*
 * Alchemy effect that forwards its level and time to AAAAlchemyEffect; getMobEffect returns the
 * static MobEffects entry f_19613_, and getName returns braviren_weakness.
 */
package com.braviren.braviren.alchemy.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;

public class WeaknessAlchemyEffect extends AAAAlchemyEffect {

    public WeaknessAlchemyEffect(int level, int time) {
        super(level, time);
    }

    @Override
    public MobEffect getMobEffect() {
        return MobEffects.f_19613_;
    }

    @Override
    public String getName() {
        return "braviren_weakness";
    }
}
