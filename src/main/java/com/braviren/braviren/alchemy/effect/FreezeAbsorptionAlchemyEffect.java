/*
 * Alchemy effect whose level and time go straight to the parent constructor; it stands for the
 * registered freeze absorption mob effect.
 */
package com.braviren.braviren.alchemy.effect;

import com.braviren.braviren.init.BravirenMobEffects;

import net.minecraft.world.effect.MobEffect;

public class FreezeAbsorptionAlchemyEffect extends AAAAlchemyEffect {
    public FreezeAbsorptionAlchemyEffect(int level,int time) {
        super(level,time);
    }

    @Override
    public MobEffect getMobEffect() {
        // Resolved through the holder's get() on every call rather than cached in a field.
        return BravirenMobEffects.FREEZE_ABSORPTION.get();
    }

    @Override
    public String getName() {
        return "braviren_freeze_absorption";
    }
}
