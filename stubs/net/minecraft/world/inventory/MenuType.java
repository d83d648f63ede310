// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.network.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu> implements IForgeMenuType<T> {
    private final IContainerFactory<T> f_39971_; // constructor

    public MenuType(IContainerFactory<T> constructor) { f_39971_ = constructor; }

    /** The client's menu of this type, from the data the server wrote. */
    @Override
    public T create(int windowId, Inventory inventory, FriendlyByteBuf data) { return f_39971_.create(windowId, inventory, data); }
}
