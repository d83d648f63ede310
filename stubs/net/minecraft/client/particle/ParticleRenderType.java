// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.particle;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureManager;

/** Groups particles drawn with the same GL state, which begin sets up before they draw and end finishes. */
public interface ParticleRenderType {
    void m_6505_(BufferBuilder builder, TextureManager textureManager); // begin
    void m_6294_(Tesselator tesselator); // end

    ParticleRenderType f_107431_ = new ParticleRenderType() { // PARTICLE_SHEET_TRANSLUCENT
        public void m_6505_(BufferBuilder builder, TextureManager textureManager) {
            RenderSystem.depthMask(true);
            RenderSystem.setShaderTexture(0, TextureAtlas.f_118260_);
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85813_);
        }
        public void m_6294_(Tesselator tesselator) { tesselator.m_85914_(); }
        public String toString() { return "PARTICLE_SHEET_TRANSLUCENT"; }
    };
}
