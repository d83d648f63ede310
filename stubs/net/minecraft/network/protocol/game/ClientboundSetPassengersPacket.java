// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.network.protocol.game;

import net.minecraft.world.entity.Entity;

/** Tells clients which entities ride a vehicle. */
public class ClientboundSetPassengersPacket {
    private final int vehicle;
    private final int[] passengers;

    public ClientboundSetPassengersPacket(Entity vehicle) {
        this.vehicle = vehicle.m_19879_();
        this.passengers = vehicle.m_20197_().stream().mapToInt(Entity::m_19879_).toArray();
    }

    public int m_133286_() { return vehicle; } // getVehicle

    public int[] m_133283_() { return passengers; } // getPassengers
}
