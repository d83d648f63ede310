/*
 * Three tests check the Big Beast, each on a fresh host so no state carries over. The first gives
 * it path goals and checks that walking puts QUAKE on a nearby mob but not on the host player, and
 * that it stops quaking at a quarter health. The second feeds two beasts any food and expects a
 * baby. The third sets a target and looks for damage and an "entityEvent 101" string in the
 * level's event log.
 */
package com.braviren.braviren.mob;

import static org.junit.jupiter.api.Assertions.*;

import com.braviren.braviren.entity.Mob.BigBeastEntity;
import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.init.BravirenMobEffects;

import net.minecraft.core.BlockPos;
import net.minecraft.server.StandInHost;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

/** The Big Beast: quake while walking, melee with event 101, any food, and giant pathing. */
class BigBeastTest {
    @Test
    void walkingQuakesNearbyMobsAndPathsThroughAnything() {
        StandInHost host = StandInHost.start();
        BigBeastEntity beast = host.spawn(BravirenEntityType.BIG_BEAST.get(), 20.5, 0, 20.5);
        Mob near = host.spawn(EntityType.f_20568_, 26.5, 0, 22.5);
        near.m_21557_(true);
        // A maximum of 400 makes the later m_21153_(100.0F) exactly one quarter, the threshold
        // named below.
        assertEquals(400.0F, beast.m_21233_());
        // One block placed at 30, between the start at 20.5 and the goal at 40.5, lies in the
        // beast's way.
        host.level.m_46597_(new BlockPos(30, 0, 20), Blocks.f_50069_.m_49966_());
        beast.m_21573_().m_26519_(40.5, 0, 20.5, 1.0);
        host.tick(20);
        // Twenty ticks of walking are enough for the mob spawned about six blocks off to carry
        // QUAKE.
        assertTrue(near.m_21023_(BravirenMobEffects.QUAKE.get()));
        assertFalse(host.player.m_21023_(BravirenMobEffects.QUAKE.get()));
        host.tick(200);
        // A giant counts a node reached once its box is within 0.75 of its width of it.
        assertEquals(37.0, beast.m_20185_(), 1.0, "walked past the stone block to the goal");
        // Besides the position check, the navigation must report its path finished.
        assertTrue(beast.m_21573_().m_26571_());

        // At a quarter of its health or less it walks without quaking.
        beast.m_21153_(100.0F);
        // This mob is placed beside the new path from about 37 toward 50.5, so the beast walks
        // past it.
        Mob later = host.spawn(EntityType.f_20568_, 44.5, 0, 22.5);
        later.m_21557_(true);
        beast.m_21573_().m_26519_(50.5, 0, 20.5, 1.0);
        host.tick(40);
        assertFalse(later.m_21023_(BravirenMobEffects.QUAKE.get()));
    }

    /** Any food, given by right-click, puts a beast in love; two in love breed a baby beast. */
    @Test
    void twoBeastsFedAnyFoodBreed() {
        StandInHost host = StandInHost.start();
        BigBeastEntity[] beasts = {host.spawn(BravirenEntityType.BIG_BEAST.get(), 20.5, 0, 20.5), host.spawn(BravirenEntityType.BIG_BEAST.get(), 26.5, 0, 20.5)};
        host.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42500_));
        // An item that is not food is refused with PASS before either beast is fed.
        assertEquals(InteractionResult.PASS, host.player.m_36157_(beasts[0], InteractionHand.MAIN_HAND), "not food");
        for (BigBeastEntity beast : beasts) {
            // Each beast gets a fresh stack of two, and a count of one left after SUCCESS shows
            // one item eaten per feeding.
            host.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42410_, 2));
            assertEquals(InteractionResult.SUCCESS, host.player.m_36157_(beast, InteractionHand.MAIN_HAND));
            assertEquals(1, host.player.m_21205_().m_41613_(), "the apple is eaten");
        }
        // The beasts stand six blocks apart; 200 ticks let them meet, and exactly one baby must
        // result.
        host.tick(200);
        assertEquals(1, host.level.allEntities().stream().filter(e -> e instanceof BigBeastEntity b && b.m_6162_()).count(), "a baby beast");
    }

    @Test
    void beastAttacksItsTarget() {
        StandInHost host = StandInHost.start();
        BigBeastEntity beast = host.spawn(BravirenEntityType.BIG_BEAST.get(), 20.5, 0, 20.5);
        Mob victim = host.spawn(EntityType.f_20568_, 26.5, 0, 20.5);
        victim.m_21557_(true);
        // The target is set directly, skipping any search; 60 ticks cover the six-block approach
        // and a strike.
        beast.m_6710_(victim);
        host.tick(60);
        assertTrue(victim.m_21223_() < victim.m_21233_());
        assertTrue(host.level.events.stream().anyMatch(e -> e.startsWith("entityEvent 101 BigBeastEntity")));
    }
}
