package com.braviren.braviren.mob;

import static org.junit.jupiter.api.Assertions.*;

import com.braviren.braviren.client.renderer.BravirenHorseRenderer;
import com.braviren.braviren.entity.Interface.BravirenChangeAbstractHorse;
import com.braviren.braviren.entity.Mob.BravirenHorseEntity;
import com.braviren.braviren.init.BravirenEntityType;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.server.StandInHost;
import net.minecraft.world.InteractionHand;
import org.junit.jupiter.api.Test;

/** An untamed ridden horse bucks or tames, and the horse inventory opens for a player. */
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

    /** A client's copy of the horse bucks (ANGRY1) while it throws its rider, then rears (ANGRY2) while it still stands. */
    @Test
    void horseBucksWhileThrowingAndRearsWhileStanding() {
        StandInHost host = StandInHost.start();
        BravirenHorseEntity horse = host.spawn(BravirenEntityType.BRAVIREN_HORSE.get(), 5.5, 0, 5.5);
        host.player.m_7998_(horse, true);
        ClientLevel level = new ClientLevel();
        Minecraft.m_91087_().m_91156_(level);
        BravirenHorseEntity copy = BravirenEntityType.BRAVIREN_HORSE.get().m_20615_(level);
        int ticks = 0;
        while (horse.getThrowingTick() != 1 && ticks++ < 2000) host.tick(1);
        ModelPart bucking = pose(copy, horse); // half a second into the buck
        assertEquals(30.0F, Math.toDegrees(bucking.m_171324_("body").f_104203_), 0.01F);
        assertEquals(107.5F, Math.toDegrees(bucking.m_171324_("left_hind_leg").f_104203_), 0.01F);
        host.tick(1);
        assertTrue(Math.toDegrees(pose(copy, horse).m_171324_("body").f_104203_) < -30.0F, "thrown; still standing: reared up");
        host.tick(9);
        assertEquals(0.0F, pose(copy, horse).m_171324_("body").f_104203_, 1e-6F);
    }

    // The client's copy takes the horse's synced data and is drawn; its model's main body is returned.
    private static ModelPart pose(BravirenHorseEntity copy, BravirenHorseEntity horse) {
        copy.m_20088_().m_135356_(horse.m_20088_());
        EntityRenderDispatcher dispatcher = Minecraft.m_91087_().m_91290_();
        dispatcher.m_114384_(copy, 0, 0, 0, 0F, 0F, new PoseStack(), new MultiBufferSource.BufferSource(), 15728880);
        return ((BravirenHorseRenderer) dispatcher.m_114382_(copy)).m_7200_().m_142109_().m_171324_("main_body");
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
