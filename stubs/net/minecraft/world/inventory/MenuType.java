// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.inventory;

public class MenuType<T> {
}
