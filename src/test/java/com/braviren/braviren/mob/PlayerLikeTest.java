/*
 * Checks that vanilla code treats entities implementing BravirenPlayerBaseEntity as players.
 * LookAtPlayerGoal and NearestAttackableTargetGoal, built for Player.class, pick the mod's entity
 * when it is nearest, yet a real player who is nearer still wins. A pearl thrown by an opted-in
 * owner moves the owner to where it lands and hurts it. The goals are called by hand in a fixed
 * order rather than through a goal selector.
 */
package com.braviren.braviren.mob;

import static org.junit.jupiter.api.Assertions.*;

import com.braviren.braviren.entity.Interface.BravirenPlayerBaseEntity;
import com.braviren.braviren.init.BravirenEntityType;

import net.minecraft.server.StandInHost;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownEnderpearl;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

/** Vanilla AI treats the mod's player-like entities as players. */
class PlayerLikeTest {
    /** A player-like entity that opts in to ender-pearl damage (no class of the mod does). */
    static class Mage extends PathfinderMob implements BravirenPlayerBaseEntity {
        /**
         * Registering the "mage" type lets the host spawn this test-only class like any other
         * entity.
         */
        static final EntityType<Mage> TYPE = EntityType.Builder.<Mage>m_20704_(Mage::new, MobCategory.MISC).m_20712_("mage");
        Mage(EntityType<? extends Mage> type, Level level) { super(type, level); }
        /**
         * Returning true is the opt-in the pearl test depends on.
         */
        public boolean hurtByEnderPearlAsPlayer() { return true; }
    }

    @Test
    void mobsLookAtAndTargetACloserPlayerLikeEntity() {
        StandInHost host = StandInHost.start();
        // A Big Beast serves as the looking and targeting mob.
        Mob mob = host.spawn(BravirenEntityType.BIG_BEAST.get(), 20.5, 0, 20.5);
        mob.m_21557_(true);
        Mage mage = host.spawn(Mage.TYPE, 24.5, 0, 20.5);
        LookAtPlayerGoal look = new LookAtPlayerGoal(mob, Player.class, 8.0F, 1.0F);
        assertTrue(look.m_8036_());
        look.m_8056_();
        look.m_8037_();
        // The look control's stored value matching the mage's m_20185_ shows the goal aimed at the
        // mage.
        assertEquals(mage.m_20185_(), mob.m_21563_().m_24969_());

        // An interval of 0 makes the goal search on every try, and with no sight or reach check
        // and no filter, distance alone decides.
        NearestAttackableTargetGoal<Player> target = new NearestAttackableTargetGoal<>(mob, Player.class, 0, false, false, null);
        assertTrue(target.m_8036_());
        target.m_8056_();
        assertSame(mage, mob.m_5448_());

        // The real player, when closer, still wins.
        host.player.m_6034_(23.0, 0, 20.5);
        assertTrue(target.m_8036_());
        target.m_8056_();
        assertSame(host.player, mob.m_5448_());
    }

    @Test
    void aZombiesPlayerHuntingGoalTargetsACloserPlayerLikeEntity() {
        StandInHost host = StandInHost.start();
        // A vanilla zombie shows the same goal works for a mob of the base game, not only the
        // mod's.
        Mob zombie = host.spawn(EntityType.f_20501_, 20.5, 0, 20.5);
        zombie.m_21557_(true);
        Mage mage = host.spawn(Mage.TYPE, 24.5, 0, 20.5);
        NearestAttackableTargetGoal<Player> target = new NearestAttackableTargetGoal<>(zombie, Player.class, 0, false, false, null);
        assertTrue(target.m_8036_()); // within the zombie's follow range of 35
        target.m_8056_();
        assertSame(mage, zombie.m_5448_());
    }

    @Test
    void optedInOwnerIsTeleportedAndHurtByItsPearl() {
        StandInHost host = StandInHost.start();
        Mage mage = host.spawn(Mage.TYPE, 5.5, 0, 5.5);
        mage.m_21051_(Attributes.f_22284_).m_22100_(2.0); // the pearl's fall damage goes through armour
        ThrownEnderpearl pearl = new ThrownEnderpearl(host.level, mage);
        pearl.m_6034_(10.5, 1.5, 10.5);
        // Thrown straight down from 1.5 above the ground, the pearl lands within the two ticks
        // that follow.
        pearl.m_20334_(0, -1, 0);
        host.level.m_7967_(pearl);
        host.tick(2);
        assertTrue(pearl.m_213877_());
        assertEquals(10.5, mage.m_20185_(), 1.0E-6);
        assertEquals(10.5, mage.m_20189_(), 1.0E-6);
        // 15.0 is the default 20 less the pearl's 5 points.
        assertEquals(15.0F, mage.m_21223_());
    }
}
