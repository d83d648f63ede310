/*
 * Fires a Finger of Death ray from the host player at a villager and checks the single zombie it
 * raises. The zombie must be owned by the player, take the villager's maximum health and half its
 * speed, and attack a mob the player then strikes. The ray is built and added to the level
 * directly rather than cast.
 */
package com.braviren.braviren.mob;

import static org.junit.jupiter.api.Assertions.*;

import com.braviren.braviren.entity.MagicSummoned.Zombie.FingerOfDeathZombieEntity;
import com.braviren.braviren.entity.Shoot.Magic.Ray.FingerOfDeathEntity;

import java.util.List;

import net.minecraft.server.StandInHost;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.npc.Villager;
import org.junit.jupiter.api.Test;

/** A humanoid slain by Finger of Death rises as the caster's zombie and fights for it. */
class FingerOfDeathTest {
    @Test
    void slainMobRisesAsTheCastersZombieAndFightsForIt() {
        StandInHost host = StandInHost.start();
        Villager villager = host.spawn(EntityType.f_20492_, 4.5, 0, 0.5);
        villager.m_21557_(true);
        // The direction (1, 0, 0) points from the player toward the villager, which stands on the
        // same line at 4.5.
        FingerOfDeathEntity ray = new FingerOfDeathEntity(9, 0, host.level, host.player, 1.0, 0.0, 0.0);
        // The ray starts one block above the player's position.
        ray.m_6034_(host.player.m_20185_(), host.player.m_20186_() + 1.0, host.player.m_20189_());
        host.level.m_7967_(ray);
        host.tick(40);
        assertFalse(villager.m_6084_());
        // The search box reaches 16 blocks around the player, and exactly one zombie must be
        // found: one conversion per kill.
        List<FingerOfDeathZombieEntity> raised = host.level.m_6443_(FingerOfDeathZombieEntity.class, host.player.m_20191_().m_82400_(16.0D), e -> true);
        assertEquals(1, raised.size());
        FingerOfDeathZombieEntity zombie = raised.get(0);
        assertSame(host.player, zombie.m_269323_());
        assertEquals(20.0F, zombie.m_21233_(), "the villager's health");
        // 0.25 is the villager's base of 0.5 halved.
        assertEquals(0.5 * 0.5, zombie.m_21172_(Attributes.f_22279_), 1e-9, "half the villager's speed");
        zombie.m_21557_(false); // the conversion kept the villager's NoAI, as vanilla's does

        Mob enemy = host.spawn(EntityType.f_20568_, 9.5, 0, 0.5);
        enemy.m_21557_(true);
        // The player marks this mob by striking it; the zombie's target must follow that blow.
        host.player.m_7327_(enemy);
        float afterPlayerHit = enemy.m_21223_();
        host.tick(100);
        assertSame(enemy, zombie.m_5448_());
        assertTrue(enemy.m_21223_() < afterPlayerHit);
    }
}
