/*
 * Opens the mod's single SimpleChannel and registers its four message types with their encoders,
 * decoders, handlers and directions. sendToServer is a thin wrapper for client-to-server sends.
 */
package com.braviren.braviren.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import java.util.Optional;

/**
 * The mod's network channel and its packets.
 */
public final class PacketHandler {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both the client check and the server check compare against "1", so a peer announcing any
     * other string is refused.
     */
    public static final SimpleChannel NETWORK_WRAPPER = NetworkRegistry.newSimpleChannel(new ResourceLocation("braviren", "main"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public static void register() {
        // Ids come from this counter in call order, 0 to 3, so the order of the calls below is
        // part of the wire format and must match on both sides.
        int id = 0;
        // Only this message goes from server to client; the other three go from client to server.
        NETWORK_WRAPPER.registerMessage(id++, BravirenPlayerData.SyncMessage.class, BravirenPlayerData.SyncMessage::encode,
                BravirenPlayerData.SyncMessage::decode, BravirenPlayerData.SyncMessage::consume, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        NETWORK_WRAPPER.registerMessage(id++, BravirenParryShieldParryPacket.class, BravirenParryShieldParryPacket::encode, BravirenParryShieldParryPacket::decode, BravirenParryShieldParryPacket::consume, Optional.of(NetworkDirection.PLAY_TO_SERVER));
        NETWORK_WRAPPER.registerMessage(id++, SatchelPageC2SPacket.class, SatchelPageC2SPacket::encode, SatchelPageC2SPacket::decode, SatchelPageC2SPacket::consume, Optional.of(NetworkDirection.PLAY_TO_SERVER));
        NETWORK_WRAPPER.registerMessage(id++, SpellJavelinPacket.class, SpellJavelinPacket::encode, SpellJavelinPacket::decode, SpellJavelinPacket::consume, Optional.of(NetworkDirection.PLAY_TO_SERVER));
    }

    public static <M> void sendToServer(M message) {
        NETWORK_WRAPPER.sendToServer(message);
    }
}
