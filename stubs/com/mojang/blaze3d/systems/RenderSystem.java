// Stand-in for the Minecraft host: only what this mod calls.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;
import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

/** No GPU here: GL state calls do nothing; what is drawn is recorded by GuiGraphics and the vertex buffers. */
public class RenderSystem {
    public static void disableDepthTest() {}

    public static void enableDepthTest() {}

    public static void depthMask(boolean mask) {}

    public static void enableBlend() {}

    public static void disableBlend() {}

    public static void defaultBlendFunc() {}

    public static void blendFunc(GlStateManager.SourceFactor src, GlStateManager.DestFactor dst) {}

    public static void disableCull() {}

    public static void enableCull() {}

    public static void blendFuncSeparate(GlStateManager.SourceFactor srcRgb, GlStateManager.DestFactor dstRgb, GlStateManager.SourceFactor srcAlpha, GlStateManager.DestFactor dstAlpha) {}

    public static void setShader(Supplier<ShaderInstance> shader) {}

    public static void setShaderColor(float r, float g, float b, float a) {}

    public static void setShaderTexture(int unit, ResourceLocation texture) {}
}
