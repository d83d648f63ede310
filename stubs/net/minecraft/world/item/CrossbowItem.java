// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.item;

public class CrossbowItem extends Item {
    public CrossbowItem(Item.Properties p) { super(p); }
}
