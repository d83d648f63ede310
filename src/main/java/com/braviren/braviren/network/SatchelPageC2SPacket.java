/*
 * Turns the pages of a book satchel menu from the client. send builds a packet with the direction
 * and posts it to the server through PacketHandler.NETWORK_WRAPPER, and encode and decode carry
 * that one boolean. On the server thread, consume turns the sender's open menu one page forward or
 * back and then syncs it. Nothing happens if there is no sender or if the open menu is not a
 * BookSatchelMenu.
 */
package com.braviren.braviren.network;

import com.braviren.braviren.inventory.BookSatchelMenu;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SatchelPageC2SPacket {
    /**
     * true calls nextPage and false calls previousPage.
     */
    private final boolean forward;

    public SatchelPageC2SPacket(boolean forward) {
        this.forward = forward;
    }

    public static void encode(SatchelPageC2SPacket msg, FriendlyByteBuf buf) {
        buf.writeBoolean(msg.forward);
    }

    public static SatchelPageC2SPacket decode(FriendlyByteBuf buf) {
        return new SatchelPageC2SPacket(buf.readBoolean());
    }

    public static void consume(SatchelPageC2SPacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player == null) return;
            // The page change targets whatever menu the player has open now, so a packet that
            // arrives after the satchel is closed fails the type check below and is dropped.
            AbstractContainerMenu container = player.f_36096_;
            if (container instanceof BookSatchelMenu menu) {
                if (msg.forward) {
                    menu.nextPage();
                } else {
                    menu.previousPage();
                }
                // immediately sync to client so their GUI updates
                menu.m_38946_();
            }
        });
        ctx.setPacketHandled(true);
    }

    public static void send(boolean forward) {
        PacketHandler.NETWORK_WRAPPER
                .sendToServer(new SatchelPageC2SPacket(forward));
    }
}
