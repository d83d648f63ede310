/*
 * Alchemy effect that passes its level and time unchanged to AAAAlchemyEffect, fetches TRUESIGHT
 * from BravirenMobEffects on each call, and reports braviren_truesight as its key.
 */
package com.braviren.braviren.alchemy.effect;

import com.braviren.braviren.init.BravirenMobEffects;

import net.minecraft.world.effect.MobEffect;

public class TruesightAlchemyEffect extends AAAAlchemyEffect {

    public TruesightAlchemyEffect(int level, int time) {
        super(level, time);
    }

    @Override
    public MobEffect getMobEffect() {
        return BravirenMobEffects.TRUESIGHT.get();
    }

    @Override
    public String getName() {
        return "braviren_truesight";
    }
}
