/*
 * Attaches a per-player store of spell choices, levels, cooldowns and the concentration spell,
 * saves it through the entity's NBT and copies it to the owning client. The server's
 * PlayerVariables is the source. syncPlayerVariables turns it into a SyncMessage, and the client
 * reads that message's tag into its own local player's copy. write and read share one set of keys,
 * so the saved form and the network form are the same tag.
 */
package com.braviren.braviren.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * The player capability: the chosen main and additional spells with their levels and cooldowns,
 * and the concentration spell. Saved with the player and synced to its client.
 */
@Mod.EventBusSubscriber(modid = "braviren")
public class BravirenPlayerData {
    /**
     * The token ties this field to PlayerVariables, and Forge fills it once that type is
     * registered by the method below.
     */
    public static final Capability<PlayerVariables> CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {});

    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        event.register(PlayerVariables.class);
    }

    @SubscribeEvent
    public static void attachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // Only players get a Provider, and each player gets its own, holding its own
        // PlayerVariables.
        if (event.getObject() instanceof Player) {
            event.addCapability(new ResourceLocation("braviren", "player_variables"), new Provider());
        }
    }

    static class Provider implements ICapabilitySerializable<CompoundTag> {
        private final PlayerVariables data = new PlayerVariables();
        /**
         * There is one lazy wrapper per provider, handed out on every matching request, so all
         * callers see the same PlayerVariables object.
         */
        private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> data);

        @Override
        public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
            // The side argument is ignored, and any other capability gets an empty optional.
            return cap == CAPABILITY ? instance.cast() : LazyOptional.empty();
        }

        @Override
        public CompoundTag serializeNBT() {
            // Saving and loading go straight through write and read, so the keys on disk are the
            // ones listed there.
            return data.write();
        }

        @Override
        public void deserializeNBT(CompoundTag tag) {
            data.read(tag);
        }
    }

    public static class PlayerVariables {
        /**
         * Strings start empty and ints start at 0, which is what a freshly attached player holds.
         */
        public String MainSpellTarget = "";
        public int MainSpellTargetLevel = 0;
        public int MainSpellUseCoolDownTick = 0;
        public int MainSpellUseCoolDownTickMax = 0;
        public String AddSpellTarget = "";
        public int AddSpellTargetLevel = 0;
        public int AddSpellUseCoolDownTick = 0;
        public int AddSpellUseCoolDownTickMax = 0;
        public String ConcentrationSpellTarget = "";

        public void setConcentrationSpellTarget(String spell) {
            this.ConcentrationSpellTarget = spell;
        }

        /** Sends the server's copy to the player's client. */
        public void syncPlayerVariables(Player player) {
            // Only the server-side player object passes this check, so calling it on the client
            // sends nothing.
            if (player instanceof ServerPlayer serverPlayer) {
                PacketHandler.NETWORK_WRAPPER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new SyncMessage(write()));
            }
        }

        /**
         * Each key is the field's own name. read must use the same keys, so adding a field means
         * adding a line to both methods.
         */
        CompoundTag write() {
            CompoundTag tag = new CompoundTag();
            tag.m_128359_("MainSpellTarget", MainSpellTarget);
            tag.m_128405_("MainSpellTargetLevel", MainSpellTargetLevel);
            tag.m_128405_("MainSpellUseCoolDownTick", MainSpellUseCoolDownTick);
            tag.m_128405_("MainSpellUseCoolDownTickMax", MainSpellUseCoolDownTickMax);
            tag.m_128359_("AddSpellTarget", AddSpellTarget);
            tag.m_128405_("AddSpellTargetLevel", AddSpellTargetLevel);
            tag.m_128405_("AddSpellUseCoolDownTick", AddSpellUseCoolDownTick);
            tag.m_128405_("AddSpellUseCoolDownTickMax", AddSpellUseCoolDownTickMax);
            tag.m_128359_("ConcentrationSpellTarget", ConcentrationSpellTarget);
            return tag;
        }

        void read(CompoundTag tag) {
            // Every field is overwritten from the tag, so a sync replaces the client's whole copy
            // rather than merging into it.
            MainSpellTarget = tag.m_128461_("MainSpellTarget");
            MainSpellTargetLevel = tag.m_128451_("MainSpellTargetLevel");
            MainSpellUseCoolDownTick = tag.m_128451_("MainSpellUseCoolDownTick");
            MainSpellUseCoolDownTickMax = tag.m_128451_("MainSpellUseCoolDownTickMax");
            AddSpellTarget = tag.m_128461_("AddSpellTarget");
            AddSpellTargetLevel = tag.m_128451_("AddSpellTargetLevel");
            AddSpellUseCoolDownTick = tag.m_128451_("AddSpellUseCoolDownTick");
            AddSpellUseCoolDownTickMax = tag.m_128451_("AddSpellUseCoolDownTickMax");
            ConcentrationSpellTarget = tag.m_128461_("ConcentrationSpellTarget");
        }
    }

    /** Server to client: the player's variables. */
    public static class SyncMessage {
        private final CompoundTag data;

        public SyncMessage(CompoundTag data) {
            this.data = data;
        }

        public static void encode(SyncMessage msg, FriendlyByteBuf buf) {
            // The whole tag travels as one NBT compound, and decode reads it back in the same
            // form.
            buf.m_130079_(msg.data);
        }

        public static SyncMessage decode(FriendlyByteBuf buf) {
            return new SyncMessage(buf.m_130260_());
        }

        public static void consume(SyncMessage msg, Supplier<NetworkEvent.Context> ctx) {
            // The handler runs off the game thread, so the update is queued for the client's main
            // thread before it touches the player.
            ctx.get().enqueueWork(() -> {
                Player player = Minecraft.m_91087_().f_91074_;
                // If no local player exists yet, the message is dropped, not retried.
                if (player != null) {
                    player.getCapability(CAPABILITY, null).ifPresent(data -> data.read(msg.data));
                }
            });
            // The message is marked handled at once, before the queued work runs.
            ctx.get().setPacketHandled(true);
        }
    }
}
