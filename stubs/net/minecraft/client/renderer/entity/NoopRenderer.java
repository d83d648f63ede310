// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/** Draws nothing (vanilla uses it for area effect clouds and markers). */
public class NoopRenderer<T extends Entity> extends EntityRenderer<T> {
    public NoopRenderer(EntityRendererProvider.Context context) { super(context); }

    public ResourceLocation m_5478_(T entity) { return TextureAtlas.f_118259_; }
}
