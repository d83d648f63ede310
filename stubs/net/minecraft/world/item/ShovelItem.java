// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.item;

public class ShovelItem extends DiggerItem {
    public ShovelItem(Tier tier, float damage, float speed, Item.Properties p) { super(damage, speed, tier, p); }
}
