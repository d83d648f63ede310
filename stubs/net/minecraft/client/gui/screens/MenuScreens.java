// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    public static <M extends AbstractContainerMenu, U extends Screen & MenuAccess<M>> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> factory) { // register
        if (SCREENS.put(type, factory) != null) throw new IllegalStateException("Duplicate screen for " + type);
    }

    /** The client's side of the server opening a menu (Forge's open-menu packet): the client menu is built from the server's extra data and its screen opens. */
    @SuppressWarnings("unchecked")
    public static <M extends AbstractContainerMenu> Screen openFromServer(MenuType<?> type, int windowId, Component title, FriendlyByteBuf data) {
        ScreenConstructor<M, ?> factory = (ScreenConstructor<M, ?>) SCREENS.get(type);
        Minecraft mc = Minecraft.m_91087_();
        if (factory == null || mc.f_91074_ == null) return null; // no screen for the type (vanilla warns), or no client player in game
        M menu = ((MenuType<M>) type).create(windowId, mc.f_91074_.m_150109_(), data);
        Screen screen = factory.m_96214_(menu, mc.f_91074_.m_150109_(), title);
        mc.f_91074_.f_36096_ = menu;
        mc.m_91152_(screen);
        return screen;
    }

    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen & MenuAccess<T>> {
        U m_96214_(T menu, Inventory inventory, Component title); // create
    }
}
