/*
 * Alchemy effect that forwards its level and time to AAAAlchemyEffect, maps to the static
 * MobEffects entry f_19590_, and identifies itself by the key braviren_unluck.
 */
package com.braviren.braviren.alchemy.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;

public class UnluckAlchemyEffect extends AAAAlchemyEffect {

    public UnluckAlchemyEffect(int level, int time) {
        super(level, time);
    }

    @Override
    public MobEffect getMobEffect() {
        return MobEffects.f_19590_;
    }

    @Override
    public String getName() {
        return "braviren_unluck";
    }
}
