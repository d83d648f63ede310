// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.item.crafting;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<C extends Container> {
    boolean m_5818_(C container, Level level); // matches
    ItemStack m_5874_(C container, RegistryAccess access); // assemble
    RecipeType<?> m_6671_(); // getType
}
