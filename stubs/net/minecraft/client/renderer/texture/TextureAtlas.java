// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlas {
    public static final ResourceLocation f_118259_ = new ResourceLocation("textures/atlas/blocks.png"); // LOCATION_BLOCKS
    public static final ResourceLocation f_118260_ = new ResourceLocation("textures/atlas/particles.png"); // LOCATION_PARTICLES
}
