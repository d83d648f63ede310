// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.game.ClientboundSetPassengersPacket;
import net.minecraft.world.entity.Entity;

public class ClientPacketListener {
    private final Minecraft f_104888_; // minecraft
    private ClientLevel f_104889_; // level

    public ClientPacketListener(Minecraft minecraft) {
        f_104888_ = minecraft;
        f_104889_ = minecraft.f_91073_;
    }

    /** The vehicle's passengers become exactly those listed. (Vanilla's "mount.onboard" hint is left out.) */
    public void m_5729_(ClientboundSetPassengersPacket packet) { // handleSetEntityPassengersPacket
        Entity vehicle = f_104889_.m_6815_(packet.m_133286_());
        if (vehicle == null) return;
        for (Entity old : new ArrayList<>(vehicle.m_20197_())) old.m_8127_();
        for (int id : packet.m_133283_()) {
            Entity passenger = f_104889_.m_6815_(id);
            if (passenger != null) passenger.m_7998_(vehicle, true);
        }
    }
}
