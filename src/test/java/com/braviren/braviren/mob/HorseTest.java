package com.braviren.braviren.mob;

import static org.junit.jupiter.api.Assertions.*;

import com.braviren.braviren.entity.Interface.BravirenChangeAbstractHorse;
import com.braviren.braviren.entity.Mob.BravirenHorseEntity;
import com.braviren.braviren.init.BravirenEntityType;

import net.minecraft.server.StandInHost;
import net.minecraft.world.InteractionHand;
import org.junit.jupiter.api.Test;

/** Jobs K8 (an untamed ridden horse bucks or tames) and J1 (the horse inventory opens for a player). */
class HorseTest {
    @Test
    void riddenUntamedHorseThrowsItsRiderThenTames() {
        StandInHost host = StandInHost.start();
        BravirenHorseEntity horse = host.spawn(BravirenEntityType.BRAVIREN_HORSE.get(), 5.5, 0, 5.5);
        assertEquals(30.0F, horse.m_21233_());
        host.player.m_36157_(horse, InteractionHand.MAIN_HAND); // right-click mounts
        // Temper 0 of 100: every roll fails, the horse rears and the rider falls off 11 ticks later.
        int ticks = 0;
        while (host.player.m_20202_() == horse && ticks++ < 2000) host.tick(1);
        assertNull(host.player.m_20202_());
        assertFalse(horse.m_30614_());
        assertEquals(5, horse.m_30624_());
        assertTrue(host.level.events.stream().anyMatch(e -> e.startsWith("entityEvent 6 ")));

        // At full temper the next roll tames it for the rider.
        horse.m_30653_(100);
        host.player.m_36157_(horse, InteractionHand.MAIN_HAND); // right-click mounts
        ticks = 0;
        while (!horse.m_30614_() && ticks++ < 2000) host.tick(1);
        assertTrue(horse.m_30614_());
        assertEquals(host.player.m_20148_(), horse.m_30615_());
        assertSame(horse, host.player.m_20202_());
    }

    @Test
    void horseInventoryOpensForThePlayer() {
        StandInHost host = StandInHost.start();
        BravirenHorseEntity horse = host.spawn(BravirenEntityType.BRAVIREN_HORSE.get(), 5.5, 0, 5.5);
        ((BravirenChangeAbstractHorse) horse).openHorseInventoryBraviren(host.player);
        assertNotNull(host.player.openHorseInventory);
        assertEquals(2, host.player.openHorseInventory.m_6643_());
    }
}
