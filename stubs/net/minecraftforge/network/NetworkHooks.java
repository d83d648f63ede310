// Stand-in for the Forge host: only what this mod calls.
package net.minecraftforge.network;

import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;

public class NetworkHooks {
    private static Supplier<ServerPlayer> clientSender = () -> null;

    /** The start sets this: the server-side player of the one client (the sender of sendToServer packets). */
    public static void setClientSender(Supplier<ServerPlayer> sender) { clientSender = sender; }

    public static ServerPlayer getClientSender() { return clientSender.get(); }

    /** Opens the provider's menu for the player on the server; the extra data is what a client would build its menu from. */
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        if (player.m_9236_().f_46443_) return;
        FriendlyByteBuf extraData = new FriendlyByteBuf(io.netty.buffer.Unpooled.buffer());
        extraDataWriter.accept(extraData);
        player.m_5893_(provider);
        // One JVM: the client (if loaded) gets the open-menu packet at once.
        if (net.minecraftforge.fml.loading.FMLEnvironment.dist == net.minecraftforge.api.distmarker.Dist.CLIENT && player.f_36096_ != null)
            net.minecraft.client.gui.screens.MenuScreens.openFromServer(player.f_36096_.m_6772_(), player.f_36096_.f_38840_, provider.m_5446_(), extraData);
    }
}
