/*
 * Alchemy effect that forwards its level and time to AAAAlchemyEffect; getMobEffect returns the
 * static MobEffects entry f_19615_, and getName returns braviren_wither.
 */
package com.braviren.braviren.alchemy.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;

public class WitherAlchemyEffect extends AAAAlchemyEffect {

    public WitherAlchemyEffect(int level, int time) {
        super(level, time);
    }

    @Override
    public MobEffect getMobEffect() {
        return MobEffects.f_19615_;
    }

    @Override
    public String getName() {
        return "braviren_wither";
    }
}
