package com.braviren.braviren.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

// Plain effect: vanilla ticking rules (a mod effect of this kind never ticks).
public class BaseMobEffect extends MobEffect {
    public BaseMobEffect(MobEffectCategory category, int color) {
        super(category, color);
    }
}
