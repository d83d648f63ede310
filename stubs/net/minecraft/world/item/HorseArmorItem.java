// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public class HorseArmorItem extends Item {
    private final ResourceLocation texture;

    public HorseArmorItem(int protection, String identifier, Item.Properties properties) {
        super(properties);
        texture = new ResourceLocation("textures/entity/horse/armor/horse_armor_" + identifier + ".png");
    }

    public ResourceLocation m_41367_() { return texture; } // getTexture
}
