/*
 * Checks that alchemy descriptors resolve to their mob effect by identity, one for a
 * mod-registered effect and one for a built-in effect, with the host started before either lookup.
 */
package com.braviren.braviren.alchemy;

import static org.junit.jupiter.api.Assertions.*;

import com.braviren.braviren.alchemy.effect.*;
import com.braviren.braviren.init.BravirenMobEffects;
import net.minecraft.server.StandInHost;
import net.minecraft.world.effect.MobEffects;
import org.junit.jupiter.api.Test;

class AlchemyEffectsTest {
    @Test // one descriptor naming a mod effect, one a vanilla effect
    void alchemyEffectsNameTheirEffect() {
        StandInHost.start();
        assertSame(BravirenMobEffects.TRUE_INVISIBLE.get(), new TrueInvisibleAlchemyEffect(2, 600).getMobEffect());
        assertSame(MobEffects.f_19590_, new UnluckAlchemyEffect(2, 600).getMobEffect());
    }
}
