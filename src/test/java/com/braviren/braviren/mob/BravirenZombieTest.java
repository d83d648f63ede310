/*
 * Tames the zombie to the host player and clears its sit and wander flags so it can act. After the
 * player strikes a mob, the zombie must target that mob and hurt it further.
 */
package com.braviren.braviren.mob;

import static org.junit.jupiter.api.Assertions.*;

import com.braviren.braviren.entity.MagicSummoned.Zombie.BravirenZombieEntity;
import com.braviren.braviren.init.BravirenEntityType;

import net.minecraft.server.StandInHost;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import org.junit.jupiter.api.Test;

/** Finger of Death's raised zombie (subcategory 1): tamed to the caster, it fights what its owner attacks. */
class BravirenZombieTest {
    @Test
    void tamedZombieFightsForItsOwner() {
        StandInHost host = StandInHost.start();
        BravirenZombieEntity zombie = host.spawn(BravirenEntityType.BRAVIREN_ZOMBIE.get(), 2.5, 0, 0.5);
        zombie.tame(host.player);
        zombie.setOrderedToSit(false);
        zombie.setWander(false);
        assertSame(host.player, zombie.m_269323_());
        Mob enemy = host.spawn(EntityType.f_20568_, 6.5, 0, 0.5);
        enemy.m_21557_(true);
        // One tick first, so the zombie and enemy are settled before the player's blow.
        host.tick(1);
        host.player.m_7327_(enemy);
        // Health is read after the player's hit, so a later drop can only come from the zombie.
        float afterPlayerHit = enemy.m_21223_();
        host.tick(80);
        assertSame(enemy, zombie.m_5448_());
        assertTrue(enemy.m_21223_() < afterPlayerHit);
    }
}
