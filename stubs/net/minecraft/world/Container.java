// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    int m_6643_();
    ItemStack m_8020_(int slot);
    void m_6836_(int slot, ItemStack stack);
    void m_6596_();
    boolean m_7983_();
    ItemStack m_7407_(int slot, int amount);
    ItemStack m_8016_(int slot);
    boolean m_6542_(net.minecraft.world.entity.player.Player player);
    void m_6211_();
    default void m_5856_(net.minecraft.world.entity.player.Player player) {}
    default void m_5785_(net.minecraft.world.entity.player.Player player) {}
    default int m_6893_() { return 64; }
    default boolean m_7013_(int slot, ItemStack stack) { return true; }
}
