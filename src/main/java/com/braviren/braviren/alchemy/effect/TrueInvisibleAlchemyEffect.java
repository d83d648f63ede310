package com.braviren.braviren.alchemy.effect;

import com.braviren.braviren.init.BravirenMobEffects;

import net.minecraft.world.effect.MobEffect;

/**
 * Applies INVISIBLE_PASSAGE, although getName reports the key braviren_true_invisible.
 */
public class TrueInvisibleAlchemyEffect extends AAAAlchemyEffect {

    public TrueInvisibleAlchemyEffect(int level, int time) {
        super(level, time);
    }

    @Override
    public MobEffect getMobEffect() {
        return BravirenMobEffects.INVISIBLE_PASSAGE.get();
    }

    @Override
    public String getName() {
        return "braviren_true_invisible";
    }
}
