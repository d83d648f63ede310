/*
 * Registers two menu types through IForgeMenuType.create, whose factories also receive the extra
 * data buffer the server sends on opening. BOOK_SATCHEL's client-side menu is built by
 * BookSatchelMenu.client, and SUCH_INVENTORY's by a SuchInventoryMenu constructor.
 */
package com.braviren.braviren.init;

import com.braviren.braviren.BravirenWarehouse;
import com.braviren.braviren.inventory.BookSatchelMenu;
import com.braviren.braviren.inventory.SuchInventoryMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class BravirenMenus {
    public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, BravirenWarehouse.MODID);

    public static final RegistryObject<MenuType<BookSatchelMenu>> BOOK_SATCHEL = REGISTRY.register("book_satchel", () -> IForgeMenuType.create(BookSatchelMenu::client));
    public static final RegistryObject<MenuType<SuchInventoryMenu>> SUCH_INVENTORY = REGISTRY.register("such_inventory", () -> IForgeMenuType.create(SuchInventoryMenu::new));
}
