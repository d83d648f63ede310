// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

/** A placeholder sprite: the whole of a blank texture. */
public class TextureAtlasSprite {
    public final ResourceLocation name;

    public TextureAtlasSprite(ResourceLocation name) { this.name = name; }

    public float m_118409_() { return 0F; } // getU0

    public float m_118410_() { return 1F; } // getU1

    public float m_118411_() { return 0F; } // getV0

    public float m_118412_() { return 1F; } // getV1
}
