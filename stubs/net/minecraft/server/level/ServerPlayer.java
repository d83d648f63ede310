// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level, GameProfile profile) { super(level, profile); }
    private int containerCounter;
    // The provider's menu becomes the open one (an open menu is closed first).
    public java.util.OptionalInt m_5893_(net.minecraft.world.MenuProvider p) {
        if (p == null) return java.util.OptionalInt.empty();
        if (f_36096_ != null) m_6915_();
        containerCounter = containerCounter % 100 + 1;
        net.minecraft.world.inventory.AbstractContainerMenu menu = p.m_7208_(containerCounter, m_150109_(), this);
        if (menu == null) return java.util.OptionalInt.empty();
        f_36096_ = menu;
        menu.m_150416_(synchronizer); // initMenu
        return java.util.OptionalInt.of(containerCounter);
    }
    // containerSynchronizer: slot changes go to this player's client, which handles them once the server's tick is through
    private final java.util.List<Runnable> toClient = new java.util.ArrayList<>();
    private final net.minecraft.world.inventory.ContainerSynchronizer synchronizer = (menu, slot, stack) -> toClient.add(() -> {
        net.minecraft.client.player.LocalPlayer client = net.minecraft.client.Minecraft.m_91087_().f_91074_;
        if (client != null && client.f_36096_ != null && client.f_36096_.f_38840_ == menu.f_38840_) client.f_36096_.m_182406_(slot, 0, stack);
    });
    public void m_8119_() {
        super.m_8119_();
        // one JVM: the start's client player is this player's client
        if (net.minecraftforge.fml.loading.FMLEnvironment.dist == net.minecraftforge.api.distmarker.Dist.CLIENT && net.minecraftforge.network.NetworkHooks.getClientSender() == this) toClient.forEach(Runnable::run);
        toClient.clear();
    }
    public net.minecraft.world.Container openHorseInventory;
    // Opens a horse's inventory: kept as the open one, like menus above.
    public void m_6658_(net.minecraft.world.entity.animal.horse.AbstractHorse horse, net.minecraft.world.Container inv) { openHorseInventory = inv; inv.m_5856_(this); }
    public final java.util.List<net.minecraft.network.chat.Component> messages = new java.util.ArrayList<>();
    public void m_213846_(net.minecraft.network.chat.Component message) { messages.add(message); }
}
