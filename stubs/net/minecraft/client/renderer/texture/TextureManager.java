// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.renderer.texture;

/** The client's loaded textures; render types receive it, and RenderSystem binds by location. */
public class TextureManager {
}
