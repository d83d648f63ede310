// Stand-in for the Forge host: only what this mod calls.
package net.minecraftforge.common.extensions;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.network.IContainerFactory;

public interface IForgeMenuType {
    Map<MenuType<?>, IContainerFactory<?>> FACTORIES = new ConcurrentHashMap<>();

    /** A menu type whose client-side menus are built from extra data. */
    static <T extends AbstractContainerMenu> MenuType<T> create(IContainerFactory<T> factory) {
        MenuType<T> type = new MenuType<>();
        FACTORIES.put(type, factory);
        return type;
    }

    /** The client's menu of this type, from the data the server wrote. */
    @SuppressWarnings("unchecked")
    static <T extends AbstractContainerMenu> T create(MenuType<T> type, int windowId, Inventory inv, FriendlyByteBuf data) {
        return ((IContainerFactory<T>) FACTORIES.get(type)).create(windowId, inv, data);
    }
}
