/*
 * Defines two client particle render types. Each sets render state and starts the builder in
 * m_6505_, then finishes through the tesselator in m_6294_. ELEMENT_BOLT wraps the vanilla
 * f_107431_ type and only toggles face culling around it.
 */
package com.braviren.braviren.init;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureManager;

/**
 * Custom particle render types: the additive shockwave glow and the element bolt ribbon.
 */
public final class BravirenParticleRenderTypes {
    public static final ParticleRenderType CUSTOM_TRANSLUCENT_SHOCKWAVE = new ParticleRenderType() {
        @Override
        public void m_6505_(BufferBuilder builder, TextureManager textureManager) {
            // Additive: the glow brightens what lies behind it and writes no depth.
            RenderSystem.depthMask(false);
            RenderSystem.setShaderTexture(0, TextureAtlas.f_118260_);
            RenderSystem.enableBlend();
            // With the factors SRC_ALPHA and ONE, each pixel's colour, scaled by its alpha, is
            // added to what is already drawn, so overlapping rings brighten instead of covering
            // each other.
            RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE);
            // Quads in the f_85813_ format, so each particle of this type must write its vertices
            // in that format's element order.
            builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85813_);
        }

        @Override
        public void m_6294_(Tesselator tesselator) {
            tesselator.m_85914_();
        }

        @Override
        public String toString() {
            return "braviren:CUSTOM_TRANSLUCENT_SHOCKWAVE";
        }
    };
    public static final ParticleRenderType ELEMENT_BOLT = new ParticleRenderType() {
        @Override
        public void m_6505_(BufferBuilder builder, TextureManager textureManager) {
            ParticleRenderType.f_107431_.m_6505_(builder, textureManager);
            // The ribbon's quads lie along the bolt, so both of their sides are drawn.
            RenderSystem.disableCull();
        }

        @Override
        public void m_6294_(Tesselator tesselator) {
            ParticleRenderType.f_107431_.m_6294_(tesselator);
            // Culling is switched back on after the draw so later rendering keeps back-face
            // culling. Removing this line would leave it off for whatever follows.
            RenderSystem.enableCull();
        }

        @Override
        public String toString() {
            return "braviren:ELEMENT_BOLT";
        }
    };

    private BravirenParticleRenderTypes() {
    }
}
