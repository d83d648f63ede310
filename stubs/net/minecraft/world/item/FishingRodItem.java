// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.item;

public class FishingRodItem extends Item implements Vanishable {
    public FishingRodItem(Item.Properties p) { super(p); }
}
