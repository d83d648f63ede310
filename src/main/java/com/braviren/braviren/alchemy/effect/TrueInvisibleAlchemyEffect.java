/*
 * Alchemy effect that passes its level and time unchanged to AAAAlchemyEffect and looks up
 * TRUE_INVISIBLE through get() on every getMobEffect call instead of keeping it in a field.
 */
package com.braviren.braviren.alchemy.effect;

import com.braviren.braviren.init.BravirenMobEffects;

import net.minecraft.world.effect.MobEffect;

/**
 * Applies TRUE_INVISIBLE, the effect its key braviren_true_invisible names.
 */
public class TrueInvisibleAlchemyEffect extends AAAAlchemyEffect {

    public TrueInvisibleAlchemyEffect(int level, int time) {
        super(level, time);
    }

    @Override
    public MobEffect getMobEffect() {
        return BravirenMobEffects.TRUE_INVISIBLE.get();
    }

    @Override
    public String getName() {
        return "braviren_true_invisible";
    }
}
