// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.item;

public class ShearsItem extends Item {
    public ShearsItem(Item.Properties p) { super(p); }
}
