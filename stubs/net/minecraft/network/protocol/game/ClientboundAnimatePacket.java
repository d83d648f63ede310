// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

/** Tells clients to play an entity's animation (0 = main-hand swing). */
public class ClientboundAnimatePacket implements Packet<Object> {
    private final int f_132573_, f_132574_;
    public ClientboundAnimatePacket(Entity entity, int action) { f_132573_ = entity.m_19879_(); f_132574_ = action; }
    public String toString() { return "animate " + f_132574_ + " of entity " + f_132573_; }
}
