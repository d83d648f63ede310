// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.stats;

import net.minecraft.world.item.Item;

public class Stats {
    public static final StatType<Item> f_12982_ = new StatType<>(); // ITEM_USED
}
