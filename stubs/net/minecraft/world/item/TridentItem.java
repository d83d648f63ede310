// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.item;

public class TridentItem extends Item implements Vanishable {
    public TridentItem(Item.Properties p) { super(p); }
}
