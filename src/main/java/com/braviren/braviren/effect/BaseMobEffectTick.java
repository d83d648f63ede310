package com.braviren.braviren.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

// Ticks once a second (every 20 ticks of remaining duration).
public class BaseMobEffectTick extends MobEffect {
    public BaseMobEffectTick(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return duration % 20 == 0;
    }
}
