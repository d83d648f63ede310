// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.gui.screens;

import net.minecraft.world.inventory.AbstractContainerMenu;

public interface MenuAccess<T extends AbstractContainerMenu> {
    T m_6262_(); // getMenu
}
