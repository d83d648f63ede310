/*
 * Base class for effects that act once. m_8093_ always returns true, and m_6584_ allows a tick
 * whenever the remaining duration is at least one, so a duration of zero returns false.
 */
package com.braviren.braviren.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class BaseMobEffectInstantenous extends MobEffect {
   public BaseMobEffectInstantenous(MobEffectCategory mobEffectCategory, int color) {
      super(mobEffectCategory, color);
   }

   public boolean m_8093_() {
      return true;
   }

   public boolean m_6584_(int duration, int p_19456_) {
      return duration >= 1;
   }
}
