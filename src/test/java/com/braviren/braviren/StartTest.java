/*
 * Starts the host, then checks that the mod's effect registry and its mixins took hold. A
 * registered effect reports its translation key, a spawned Guardian carries spell level 1 through
 * SpellUseEntity and in its saved tag, and the type ElderGuardianMixin targets reports level 2.
 */
package com.braviren.braviren;

import static org.junit.jupiter.api.Assertions.*;

import com.braviren.braviren.entity.Interface.SpellUseEntity;
import com.braviren.braviren.init.BravirenMobEffects;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.StandInHost;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Guardian;
import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void startRegistersTheModAndAppliesItsMixins() {
        StandInHost host = StandInHost.start();
        assertEquals("effect.braviren.explosion", BravirenMobEffects.EXPLOSION.get().m_19481_());

        // GuardianMixin adds SpellUseEntity to the stand-in Guardian and saves its level.
        Guardian guardian = host.spawn(EntityType.f_20455_, 3, 0, 0);
        assertEquals(1, ((SpellUseEntity) guardian).getSpellLevel());
        // Saves into a fresh tag and reads SpellLevel back, which checks the mixin's save step and
        // not just its field.
        assertEquals(1, guardian.m_20240_(new CompoundTag()).m_128451_("SpellLevel"));
        // ElderGuardianMixin writes its own level over the Guardian's.
        assertEquals(2, ((SpellUseEntity) host.spawn(EntityType.f_20563_, 6, 0, 0)).getSpellLevel());
    }
}
