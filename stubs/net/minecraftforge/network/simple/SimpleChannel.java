// Stand-in for the Forge host: only what this mod calls.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PacketDistributor;

/** Delivers in this JVM: each message is encoded to a buffer, decoded and handed to its handler. */
public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Class<?>, IndexedMessageCodec.MessageHandler<?>> messages = new HashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <M> IndexedMessageCodec.MessageHandler<M> registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        return registerMessage(index, type, encoder, decoder, handler, Optional.empty());
    }

    public <M> IndexedMessageCodec.MessageHandler<M> registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
        for (IndexedMessageCodec.MessageHandler<?> m : messages.values()) if (m.index() == index) throw new IllegalArgumentException("Duplicate message index " + index + " on " + name);
        IndexedMessageCodec.MessageHandler<M> m = new IndexedMessageCodec.MessageHandler<>(index, encoder, decoder, handler, direction);
        messages.put(type, m);
        return m;
    }

    /** From the client's player to the server (sender: NetworkHooks' client sender). */
    public <M> void sendToServer(M message) { deliver(message, NetworkDirection.PLAY_TO_SERVER, NetworkHooks.getClientSender()); }

    /** PacketDistributor.SERVER goes to the server; other targets reach the one client if its player is among them (and the side is CLIENT). */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        // A client-bound message whose target does not reach the client's player, or any
        // client-bound message on a dedicated server, is silently dropped here, whereas Forge
        // sends it to each targeted player's connection.
        if (target.direction() == NetworkDirection.PLAY_TO_SERVER) sendToServer(message);
        else if (FMLEnvironment.dist == Dist.CLIENT && target.reaches().test(NetworkHooks.getClientSender())) deliver(message, NetworkDirection.PLAY_TO_CLIENT, null);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection direction, ServerPlayer sender) {
        IndexedMessageCodec.MessageHandler<M> m = (IndexedMessageCodec.MessageHandler<M>) messages.get(message.getClass());
        if (m == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
        if (m.direction().isPresent() && m.direction().get() != direction) throw new IllegalStateException(message.getClass().getSimpleName() + " may only go " + m.direction().get());
        FriendlyByteBuf buf = new FriendlyByteBuf(io.netty.buffer.Unpooled.buffer());
        m.encoder().accept(message, buf);
        M decoded = m.decoder().apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
        // The handler runs at once on the sending thread, whereas Forge calls it later on the
        // receiving side's network thread.
        m.handler().accept(decoded, () -> context);
    }
}
