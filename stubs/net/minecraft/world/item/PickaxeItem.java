// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.item;

public class PickaxeItem extends DiggerItem {
    public PickaxeItem(Tier tier, int damage, float speed, Item.Properties p) { super(damage, speed, tier, p); }
}
