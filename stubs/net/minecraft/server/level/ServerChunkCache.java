// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.server.level;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

// The level's chunk source; here only the packet broadcast to players tracking an entity (recorded as an event).
public class ServerChunkCache {
    private final ServerLevel f_8329_;
    public ServerChunkCache(ServerLevel level) { f_8329_ = level; }
    public void m_8394_(Entity e, Packet<?> packet) { f_8329_.events.add("packet " + packet); } // broadcastAndSend (to the entity too)
    public void m_8445_(Entity e, Packet<?> packet) { f_8329_.events.add("packet " + packet); }
}
