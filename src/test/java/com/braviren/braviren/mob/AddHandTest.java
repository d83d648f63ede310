/*
 * Two tests use a host that spawns entities and advances ticks, then check an extra-hand entity
 * against its owner and the level's recorded event strings. The first covers following, swing
 * mirroring, refused damage and removal along with the owner. The second covers expiry after a
 * fixed lifetime, with no owner set.
 */
package com.braviren.braviren.mob;

import static org.junit.jupiter.api.Assertions.*;

import com.braviren.braviren.entity.Mob.AddHandEntity;
import com.braviren.braviren.init.BravirenEntityType;

import net.minecraft.server.StandInHost;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import org.junit.jupiter.api.Test;

/** The extra hand follows its owner, mirrors its swing, takes no damage, and goes with it. */
class AddHandTest {
    @Test
    void handFollowsSwingsAndIsRemovedWithItsOwner() {
        StandInHost host = StandInHost.start();
        Mob owner = host.spawn(EntityType.f_20568_, 4.5, 0, 4.5);
        owner.m_21557_(true);
        // The hand spawns away from the owner's spot, so the first tick has to move it there.
        AddHandEntity hand = host.spawn(BravirenEntityType.ADD_HAND.get(), 0.5, 0, 0.5);
        hand.setOwner(owner);
        owner.m_146922_(90.0F);
        owner.m_20334_(0.3, 0, 0);
        host.tick(1);
        // After one tick the hand's m_20185_ equals the owner's plus the 0.3 given to the owner by
        // m_20334_, so it tracks where the owner ends up.
        assertEquals(owner.m_20185_() + owner.m_20184_().f_82479_, hand.m_20185_(), 1.0E-6);
        assertEquals(owner.m_20189_(), hand.m_20189_(), 1.0E-6);
        assertEquals(90.0F, hand.m_146908_());

        // Clearing the log first means only the next two ticks count, and exactly one animate-0
        // packet with the hand's id must appear: one swing, not one per tick.
        host.level.events.clear();
        owner.f_20911_ = true;
        host.tick(2);
        assertEquals(1, host.level.events.stream().filter(e -> e.equals("packet animate 0 of entity " + hand.m_19879_())).count());

        assertFalse(hand.m_6469_(hand.m_269291_().m_268989_(), 100.0F));
        // A 1000-point blow is large enough to kill the owner, and the hand must be gone one tick
        // later.
        owner.m_6469_(owner.m_269291_().m_268989_(), 1000.0F);
        host.tick(1);
        assertTrue(hand.m_213877_());
    }

    @Test
    void handExpiresAfterMaxLife() {
        StandInHost host = StandInHost.start();
        AddHandEntity hand = host.spawn(BravirenEntityType.ADD_HAND.get(), 0.5, 0, 0.5);
        // Still present after 99 ticks and removed on the 100th, which pins the lifetime at
        // exactly 100 ticks.
        host.tick(99);
        assertFalse(hand.m_213877_());
        host.tick(1);
        assertTrue(hand.m_213877_());
    }
}
