// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item f_41852_ = reg("air", new Item(new Item.Properties()));
    /**
     * A plain common item here; vanilla places the skull as a block and rates it uncommon.
     */
    public static final Item f_42613_ = reg("wither_skeleton_skull", new Item(new Item.Properties()));
    /**
     * The three potions are plain items here, so none can be drunk or thrown as in vanilla.
     */
    public static final Item f_42589_ = reg("potion", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42736_ = reg("splash_potion", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42739_ = reg("lingering_potion", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42403_ = reg("gunpowder", new Item(new Item.Properties()));
    /**
     * Rated common here; vanilla makes dragon's breath uncommon and leaves a glass bottle after
     * crafting.
     */
    public static final Item f_42735_ = reg("dragon_breath", new Item(new Item.Properties()));

    public static final Item f_42647_ = reg("oak_planks", new Item(new Item.Properties()));
    public static final Item f_42517_ = reg("book", new Item(new Item.Properties()));
    public static final Item f_42614_ = reg("writable_book", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42615_ = reg("written_book", new Item(new Item.Properties().m_41487_(16)));
    public static final Item f_42690_ = reg("enchanted_book", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42416_ = reg("iron_ingot", new Item(new Item.Properties()));
    public static final Item f_42452_ = reg("snowball", new Item(new Item.Properties().m_41487_(16)));
    public static final Item f_42526_ = reg("cod", new Item(new Item.Properties()));
    public static final Item f_42047_ = reg("carved_pumpkin", new Item(new Item.Properties()));
    public static final Item f_42055_ = reg("jack_o_lantern", new Item(new Item.Properties()));
    public static final Item f_42405_ = reg("wheat", new Item(new Item.Properties()));
    public static final Item f_42574_ = reg("shears", new ShearsItem(new Item.Properties().m_41503_(238)));
    public static final Item f_42383_ = reg("iron_sword", new SwordItem(Tiers.IRON, 3, -2.4F, new Item.Properties()));
    public static final Item f_42500_ = reg("bone", new Item(new Item.Properties()));
    public static final Item f_42713_ = reg("trident", new TridentItem(new Item.Properties().m_41503_(250)));
    public static final Item f_42450_ = reg("saddle", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42584_ = reg("ender_pearl", new Item(new Item.Properties().m_41487_(16)));
    public static final Item f_42410_ = reg("apple", new Item(new Item.Properties().m_41489_(new net.minecraft.world.food.FoodProperties(4, 0.3F))));
    public static final Item f_42412_ = reg("arrow", new ArrowItem(new Item.Properties()));
    private static Item reg(String id, Item i) { return Registry.m_122965_(BuiltInRegistries.f_257033_, new ResourceLocation("minecraft", id), i); }
}
