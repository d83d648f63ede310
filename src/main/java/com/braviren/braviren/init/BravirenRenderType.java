package com.braviren.braviren.init;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

/**
 * The spell renderers' custom render types: scrolling ("flow") and full-bright ("glow") variants,
 * keyed by name, texture and parameters.
 */
public class BravirenRenderType extends RenderType {
    private BravirenRenderType(String name, ResourceLocation texture, String params) {
        super(name, texture, params);
    }

    /** Texture scrolled by (u, v), like vanilla's energy swirl. */
    public static RenderType flow(ResourceLocation texture, float u, float v) {
        return new BravirenRenderType("braviren_flow", texture, ",u=" + u + ",v=" + v);
    }

    public static RenderType flowGlow(ResourceLocation texture, float offset, int light) {
        return new BravirenRenderType("braviren_flow_glow", texture, ",offset=" + offset + ",light=" + light);
    }

    public static RenderType flowGlowOneSide(ResourceLocation texture, float offset, int light) {
        return new BravirenRenderType("braviren_flow_glow_one_side", texture, ",offset=" + offset + ",light=" + light);
    }

    public static RenderType glowDoubleSided(ResourceLocation texture) {
        return new BravirenRenderType("braviren_glow_double_sided", texture, "");
    }

    public static RenderType glowDoubleSidedLightning(ResourceLocation texture) {
        return new BravirenRenderType("braviren_glow_double_sided_lightning", texture, "");
    }

    public static RenderType glowDoubleSidedLightningAdd(ResourceLocation texture) {
        return new BravirenRenderType("braviren_glow_double_sided_lightning_add", texture, "");
    }

    public static RenderType glowDoubleSidedLightningOverlay(ResourceLocation texture) {
        return new BravirenRenderType("braviren_glow_double_sided_lightning_overlay", texture, "");
    }

    public static RenderType glowDoubleSidedTranslucent(ResourceLocation texture) {
        return new BravirenRenderType("braviren_glow_double_sided_translucent", texture, "");
    }
}
