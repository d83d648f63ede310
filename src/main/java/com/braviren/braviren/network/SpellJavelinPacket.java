/*
 * Lets a client ask the server to bind the item in one menu slot to the spell javelin held on the
 * cursor. consume runs on the server thread and bounds the slot index against the sender's open
 * menu. It requires the menu's carried stack to be an AASpellJavelin and the slot's stack to be a
 * MagicItem, then passes both to setSpellJavelin, calls m_6654_ on the slot and syncs the menu.
 * The packet also encodes a carried stack, but consume takes the javelin from the server-side
 * menu.
 */
package com.braviren.braviren.network;

import com.braviren.braviren.item.AASpellJavelin;
import com.braviren.braviren.item.Interface.MagicItem;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class SpellJavelinPacket {
    public final int slot;
    public final ItemStack carried;

    public SpellJavelinPacket(int slot, ItemStack carriedItem) {
        this.slot = slot;
        this.carried = carriedItem.m_41777_();
    }

    public static void encode(SpellJavelinPacket pkt, FriendlyByteBuf buf) {
        buf.writeInt(pkt.slot);
        buf.m_130055_(pkt.carried);
    }

    public static SpellJavelinPacket decode(FriendlyByteBuf buf) {
        int slot = buf.readInt();
        ItemStack stack = buf.m_130267_();
        return new SpellJavelinPacket(slot, stack);
    }

    public static void consume(SpellJavelinPacket msg,
                               Supplier<NetworkEvent.Context> ctxSupplier) {
        ctxSupplier.get().enqueueWork(() -> {
            // server-side
            ServerPlayer player = ctxSupplier.get().getSender();
            if (player == null) return;
            AbstractContainerMenu menu = player.f_36096_;
            // The index comes from the client, so it is bounded by the menu's slot list before
            // m_38853_ is called; with 46 slots, an index of 46 or -1 is dropped.
            if (msg.slot < 0 || msg.slot >= menu.f_38839_.size()) return;

            Slot slot = menu.m_38853_(msg.slot);

            ItemStack javelin = menu.m_142621_();

            ItemStack toInsert  = slot.m_7993_().m_41777_();

            Item javelinItem = javelin.m_41720_();
            // Either failed type check returns before the sync and print, so a wrong item leaves
            // the menu unchanged.
            if(javelinItem instanceof AASpellJavelin javelinToUse) {
                if(toInsert.m_41720_() instanceof MagicItem) {
                    javelinToUse.setSpellJavelin(javelin, toInsert);
                    slot.m_6654_();
                } else {
                    return;
                }
            } else {
                return;
            }

            menu.m_38946_();
            System.out.println(((AASpellJavelin) javelinItem).getSpellIdMagicItem(javelin));
        });
        ctxSupplier.get().setPacketHandled(true);
    }
}
