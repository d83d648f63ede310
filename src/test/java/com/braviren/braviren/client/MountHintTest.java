/*
 * Checks the hint shown when a player mounts a ControlVehicleEntity on the client. A test steed
 * stands in for the mod's vehicles, and its saddle state is a plain field the test flips. The
 * passengers packet is handled through a ClientPacketListener twice: unsaddled it must leave the
 * action bar empty, and saddled it must put both control keys there and send the same text to the
 * narrator.
 */
package com.braviren.braviren.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.braviren.entity.Interface.ControlVehicleEntity;
import com.braviren.braviren.entity.Mob.BravirenHorseEntity;
import com.braviren.braviren.init.BravirenEntityType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.game.ClientboundSetPassengersPacket;
import net.minecraft.server.StandInHost;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

/** Mounting a saddled vehicle entity puts a hint naming both control keys on the action bar and through the narrator. */
class MountHintTest {
    /** A rideable mount as the mod's vehicles are: a ControlVehicleEntity that can wear a saddle. */
    static class Steed extends BravirenHorseEntity implements ControlVehicleEntity, Saddleable {
        /**
         * Read back through m_6254_, so the test decides the saddle state without any item.
         */
        boolean saddled;
        Steed(Level level) { super(BravirenEntityType.BRAVIREN_HORSE.get(), level); }
        /**
         * Always allows steering control, so only the saddle state decides whether the hint
         * appears.
         */
        public boolean canChangeSteeringControl(LocalPlayer player) { return true; }
        public boolean m_6741_() { return true; }
        public boolean m_6254_() { return saddled; }
    }

    @Test
    void mountingShowsBothKeys() {
        StandInHost host = StandInHost.start();
        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = new ClientLevel();
        mc.m_91156_(level);
        LocalPlayer player = new LocalPlayer(level, host.player.m_36316_());
        level.m_7967_(player);
        mc.f_91074_ = player;
        mc.f_91065_.f_92990_ = null; // an empty action bar, whatever an earlier test put there
        Steed steed = new Steed(level);
        level.m_7967_(steed);
        ClientPacketListener connection = new ClientPacketListener(mc);

        // Seats the player client-side before any packet; the last assertion confirms the player
        // is among the steed's passengers.
        player.m_7998_(steed, true);
        // Handling the passengers packet is what triggers the hint check; with no saddle the
        // action bar stays null.
        connection.m_5729_(new ClientboundSetPassengersPacket(steed));
        assertNull(mc.f_91065_.f_92990_, "no hint on an unsaddled mount");

        steed.saddled = true;
        // The same packet again, now saddled, must produce the hint.
        connection.m_5729_(new ClientboundSetPassengersPacket(steed));
        String hint = mc.f_91065_.f_92990_.getString();
        // The hint carries both the combat-type and steering-type messages with their keys, v and
        // b.
        assertTrue(hint.contains("message.braviren.change_control_combat_type") && hint.contains("key.keyboard.v"), hint);
        assertTrue(hint.contains("message.braviren.change_control_steering_type") && hint.contains("key.keyboard.b"), hint);
        // The narrator's most recent line must equal the action-bar text exactly.
        assertEquals(hint, mc.m_240477_().spoken.get(mc.m_240477_().spoken.size() - 1));
        assertTrue(steed.m_20197_().contains(player));
    }
}
