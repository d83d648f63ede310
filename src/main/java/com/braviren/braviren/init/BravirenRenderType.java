/*
 * Builds the spell renderers' render types through one private helper, swirl. The helper fixes the
 * vertex format, quad mode, 256 buffer size and sort flag. Callers vary only the texture, its
 * scroll offset and the transparency, cull and lightmap shards. Each public factory passes its own
 * name and shard choice, so a caller picks a look by calling a method rather than assembling
 * state. Nothing is cached in this class; every factory call goes through m_173215_ again.
 */
package com.braviren.braviren.init;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

/**
 * The spell renderers' custom render types: scrolling ("flow") and full-bright ("glow") variants,
 * built from the host's render state shards, which extending RenderType makes reachable.
 */
public class BravirenRenderType extends RenderType {
    /**
     * Private and only forwarding to super: the class is extended to reach the inherited shard
     * fields and m_173215_, and this code never creates an instance.
     */
    private BravirenRenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, Runnable setupState, Runnable clearState) {
        super(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, setupState, clearState);
    }

    /** Energy-swirl shading (full-bright) with the texture scrolled by (u, v). */
    private static RenderType swirl(String name, ResourceLocation texture, float u, float v, TransparencyStateShard transparency, CullStateShard cull, LightmapStateShard lightmap) {
        // The texture shard is built with both of its flags false. The offset shard gets u and v
        // unchanged, and the composite ends with m_110691_(false).
        return m_173215_(name, DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 256, false, true, CompositeState.m_110628_()
                .m_173292_(f_173083_)
                .m_173290_(new TextureStateShard(texture, false, false))
                .m_110683_(new OffsetTexturingStateShard(u, v))
                .m_110685_(transparency)
                .m_110661_(cull)
                .m_110671_(lightmap)
                .m_110677_(f_110154_)
                .m_110691_(false));
    }

    /** Texture scrolled by (u, v), like vanilla's energy swirl. */
    public static RenderType flow(ResourceLocation texture, float u, float v) {
        // Uses the same transparency (f_110135_) and cull (f_110110_) as flowGlow, but the
        // lightmap is always f_110152_.
        return swirl("braviren_flow", texture, u, v, f_110135_, f_110110_, f_110152_);
    }

    /** Scrolled by offset; light 0 ignores the world's light. */
    public static RenderType flowGlow(ResourceLocation texture, float offset, int light) {
        // Only light == 0 selects f_110153_; any other value, negative ones included, gives
        // f_110152_, so light acts as a flag rather than a level. The offset moves u only, and v
        // stays 0.
        return swirl("braviren_flow_glow", texture, offset, 0F, f_110135_, f_110110_, light == 0 ? f_110153_ : f_110152_);
    }

    public static RenderType flowGlowOneSide(ResourceLocation texture, float offset, int light) {
        // Identical to flowGlow except for the cull shard, which is f_110158_ instead of
        // f_110110_.
        return swirl("braviren_flow_glow_one_side", texture, offset, 0F, f_110135_, f_110158_, light == 0 ? f_110153_ : f_110152_);
    }

    public static RenderType glowDoubleSided(ResourceLocation texture) {
        // All the glow factories pass zero offsets and f_110153_. They differ only in
        // transparency: f_110134_ here, f_110136_ for Lightning and Overlay, f_110135_ for Add and
        // f_110139_ for Translucent.
        return swirl("braviren_glow_double_sided", texture, 0F, 0F, f_110134_, f_110110_, f_110153_);
    }

    public static RenderType glowDoubleSidedLightning(ResourceLocation texture) {
        // Builds exactly the same state as glowDoubleSidedLightningOverlay, under a different
        // name.
        return swirl("braviren_glow_double_sided_lightning", texture, 0F, 0F, f_110136_, f_110110_, f_110153_);
    }

    public static RenderType glowDoubleSidedLightningAdd(ResourceLocation texture) {
        return swirl("braviren_glow_double_sided_lightning_add", texture, 0F, 0F, f_110135_, f_110110_, f_110153_);
    }

    public static RenderType glowDoubleSidedLightningOverlay(ResourceLocation texture) {
        return swirl("braviren_glow_double_sided_lightning_overlay", texture, 0F, 0F, f_110136_, f_110110_, f_110153_);
    }

    public static RenderType glowDoubleSidedTranslucent(ResourceLocation texture) {
        return swirl("braviren_glow_double_sided_translucent", texture, 0F, 0F, f_110139_, f_110110_, f_110153_);
    }
}
