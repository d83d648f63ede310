// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/** A named piece of render state; with no GPU here its setup and clear do nothing. */
public abstract class RenderStateShard {
    protected final String f_110133_; // name

    protected static final ShaderStateShard f_173083_ = new ShaderStateShard("rendertype_energy_swirl"); // RENDERTYPE_ENERGY_SWIRL_SHADER
    protected static final TransparencyStateShard f_110134_ = new TransparencyStateShard("no_transparency"); // NO_TRANSPARENCY
    protected static final TransparencyStateShard f_110135_ = new TransparencyStateShard("additive_transparency"); // ADDITIVE_TRANSPARENCY
    protected static final TransparencyStateShard f_110136_ = new TransparencyStateShard("lightning_transparency"); // LIGHTNING_TRANSPARENCY
    protected static final TransparencyStateShard f_110139_ = new TransparencyStateShard("translucent_transparency"); // TRANSLUCENT_TRANSPARENCY
    protected static final CullStateShard f_110158_ = new CullStateShard(true); // CULL
    protected static final CullStateShard f_110110_ = new CullStateShard(false); // NO_CULL
    protected static final LightmapStateShard f_110152_ = new LightmapStateShard(true); // LIGHTMAP
    protected static final LightmapStateShard f_110153_ = new LightmapStateShard(false); // NO_LIGHTMAP
    protected static final OverlayStateShard f_110154_ = new OverlayStateShard(true); // OVERLAY

    /**
     * Only the name is kept; vanilla stores both runnables and runs them around each draw, so here
     * even state a caller passes in, as TexturingStateShard does, never applies.
     */
    public RenderStateShard(String name, Runnable setupState, Runnable clearState) { f_110133_ = name; }

    @Override
    public String toString() { return f_110133_; }

    private static final Runnable NOTHING = () -> {};

    public static class ShaderStateShard extends RenderStateShard {
        ShaderStateShard(String shader) { super("shader[" + shader + "]", NOTHING, NOTHING); }
    }

    public static class TransparencyStateShard extends RenderStateShard {
        TransparencyStateShard(String name) { super(name, NOTHING, NOTHING); }
    }

    static class BooleanStateShard extends RenderStateShard {
        BooleanStateShard(String name, boolean enabled) { super(name + "[" + enabled + "]", NOTHING, NOTHING); }
    }

    public static class CullStateShard extends BooleanStateShard {
        public CullStateShard(boolean cull) { super("cull", cull); }
    }

    public static class LightmapStateShard extends BooleanStateShard {
        public LightmapStateShard(boolean lightmap) { super("lightmap", lightmap); }
    }

    public static class OverlayStateShard extends BooleanStateShard {
        public OverlayStateShard(boolean overlay) { super("overlay", overlay); }
    }

    public static class EmptyTextureStateShard extends RenderStateShard {
        EmptyTextureStateShard(String name) { super(name, NOTHING, NOTHING); }
    }

    public static class TextureStateShard extends EmptyTextureStateShard {
        final ResourceLocation texture;

        public TextureStateShard(ResourceLocation texture, boolean blur, boolean mipmap) {
            super("texture[" + texture + "(blur=" + blur + ", mipmap=" + mipmap + ")]");
            this.texture = texture;
        }
    }

    public static class TexturingStateShard extends RenderStateShard {
        public TexturingStateShard(String name, Runnable setupState, Runnable clearState) { super(name, setupState, clearState); }
    }

    public static final class OffsetTexturingStateShard extends TexturingStateShard {
        /**
         * Vanilla's setup translates the texture matrix by u and v and its clear resets it; here
         * the offset only shows in the name.
         */
        public OffsetTexturingStateShard(float u, float v) { super("offset_texturing[" + u + "," + v + "]", NOTHING, NOTHING); }
    }
}
