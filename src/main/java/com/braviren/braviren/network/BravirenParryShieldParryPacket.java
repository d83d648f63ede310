/*
 * Carries an entity id from client to server and, on the server thread, starts a shield parry for
 * the sending player. consume acts only when the id resolves to the sender itself, the player's
 * m_6117_ is true and the item from m_21211_ is an ItemToolBaseParryShield. When no parry cooldown
 * is running, it writes the shield's cooldown and duration ticks into the player's persistent data
 * under two fixed keys. encode and decode must agree on the single int field.
 */
package com.braviren.braviren.network;

import com.braviren.braviren.BravirenWarehouse;
import com.braviren.braviren.item.Tool.ItemToolBaseParryShield;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraftforge.network.NetworkEvent;

public class BravirenParryShieldParryPacket{

 /**
  * Entity id sent by the client; the server accepts it only when it names the sender, so an id for
  * any other entity does nothing.
  */
 public int livingEntity;

    public BravirenParryShieldParryPacket(int livingEntity) {
        this.livingEntity = livingEntity;
    }

    public static void encode(BravirenParryShieldParryPacket pkt, FriendlyByteBuf buf) {
        buf.writeInt(pkt.livingEntity);
    }

    public static BravirenParryShieldParryPacket decode(FriendlyByteBuf buf) {
        return new BravirenParryShieldParryPacket(buf.readInt());
    }

    public static void consume(BravirenParryShieldParryPacket message, Supplier<NetworkEvent.Context> contextSupplier) {



        contextSupplier.get().enqueueWork(() -> {
            ServerPlayer playerEntity = contextSupplier.get().getSender();
            if (playerEntity != null) {
                Entity mob = playerEntity.m_9236_().m_6815_(message.livingEntity);
                if (mob instanceof Player player && player == playerEntity && !player.m_5833_()) {
                    Item item = player.m_21211_().m_41720_();
                    if(player.m_6117_() && item instanceof ItemToolBaseParryShield itemToolBaseParryShield) {
                        // A parry starts only when the cooldown key is missing or holds zero or
                        // less, so repeated packets during a cooldown change nothing; the cooldown
                        // and the parry duration are always written together.
                        if (player.getPersistentData().m_128459_("braviren_shield_parry_cooldown") <= 0 || player.getPersistentData().m_128423_("braviren_shield_parry_cooldown") == null) {
                            player.getPersistentData().m_128347_("braviren_shield_parry_cooldown", itemToolBaseParryShield.parryCooldownTicks);
                            player.getPersistentData().m_128347_("braviren_shield_parry_tick", itemToolBaseParryShield.parryDurationTicks);
                        }
                    }
                    (BravirenWarehouse.LOGGER).error("Parry!!!");
                }
            }
        });
        contextSupplier.get().setPacketHandled(true);
    }
}
