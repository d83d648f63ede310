// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world;

public interface MenuProvider {
    net.minecraft.network.chat.Component m_5446_();
    @javax.annotation.Nullable net.minecraft.world.inventory.AbstractContainerMenu m_7208_(int id, net.minecraft.world.entity.player.Inventory inventory, net.minecraft.world.entity.player.Player player);
}
