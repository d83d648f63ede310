/*
 * A mob effect whose tick check accepts every duration and amplifier, so its effect hook may run
 * each tick.
 */
package com.braviren.braviren.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

// Ticks every tick while active.
public class BaseMobEffectAllTick extends MobEffect {
    public BaseMobEffectAllTick(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }
}
