package com.braviren.braviren.alchemy.effect;

import net.minecraft.world.effect.MobEffect;

// An alchemy result: an effect at a level for a time (ticks).
public abstract class AAAAlchemyEffect {
    public final int level;
    public final int time;

    public AAAAlchemyEffect(int level, int time) {
        this.level = level;
        this.time = time;
    }

    public abstract MobEffect getMobEffect();

    public abstract String getName();
}
