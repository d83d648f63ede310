/*
 * Alchemy effect whose level and time go straight to the parent constructor; it stands for the
 * registered invisible passage mob effect.
 */
package com.braviren.braviren.alchemy.effect;

import com.braviren.braviren.init.BravirenMobEffects;

import net.minecraft.world.effect.MobEffect;

public class InvisiblePassageAlchemyEffect extends AAAAlchemyEffect {
    public InvisiblePassageAlchemyEffect(int level,int time) {
        super(level,time);
    }

    @Override
    public MobEffect getMobEffect() {
        return BravirenMobEffects.INVISIBLE_PASSAGE.get();
    }

    @Override
    public String getName() {
        // Constant name string, with the same braviren_ prefix as the freeze absorption effect's
        // name.
        return "braviren_invisible_passage";
    }
}
