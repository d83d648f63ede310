// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;

/** A named render state made of shards; equal types share one recording buffer. */
public abstract class RenderType extends RenderStateShard {
    /**
     * This type is built with VertexFormat.Mode.QUADS, whereas vanilla's lines type uses
     * VertexFormat.Mode.LINES.
     */
    public static final RenderType f_110371_ = m_173215_("lines", DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 256, false, false, CompositeState.m_110628_().m_110691_(false)); // LINES
    private static final RenderType SOLID = m_173215_("solid", DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 256, false, false, textured(TextureAtlas.f_118259_));
    private static final RenderType CUTOUT = m_173215_("cutout", DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 256, false, false, textured(TextureAtlas.f_118259_));
    private static final RenderType LIGHTNING = m_173215_("lightning", DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 256, false, false, CompositeState.m_110628_().m_110685_(f_110136_).m_110691_(false));

    /** Stand-in: the texture the type binds, for reading what was drawn. */
    public final ResourceLocation texture;

    /**
     * The format, mode, buffer size, crumbling and sort-on-upload arguments are dropped; vanilla's
     * RenderType keeps them.
     */
    public RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, Runnable setupState, Runnable clearState) {
        this(name, setupState, clearState, null);
    }

    private RenderType(String name, Runnable setupState, Runnable clearState, ResourceLocation texture) {
        super(name, setupState, clearState);
        this.texture = texture;
    }

    /**
     * Only the name and state are kept; vanilla also stores the format, mode, buffer size and
     * flags on the created type.
     */
    public static CompositeRenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) { // create
        return new CompositeRenderType(name, state);
    }

    private static CompositeState textured(ResourceLocation texture) { return CompositeState.m_110628_().m_173290_(new TextureStateShard(texture, false, false)).m_110691_(false); }

    /**
     * Only the texture shard is set, unlike vanilla's entityCutoutNoCull, which also sets shader,
     * lightmap and overlay and turns culling off.
     */
    public static RenderType m_110458_(ResourceLocation texture) { return m_173215_("entity_cutout_no_cull", DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 256, true, false, textured(texture)); } // entityCutoutNoCull

    /**
     * Only the texture shard is set; vanilla's entityTranslucent also sets translucent blending,
     * shader, lightmap and overlay.
     */
    public static RenderType m_110473_(ResourceLocation texture) { return m_173215_("entity_translucent", DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 256, true, true, textured(texture)); } // entityTranslucent

    public static RenderType m_110451_() { return SOLID; } // solid: blocks

    public static RenderType m_110463_() { return CUTOUT; } // cutout: flat item sprites

    public static RenderType m_110502_() { return LIGHTNING; } // lightning

    @Override
    public boolean equals(Object o) { return o instanceof RenderType t && toString().equals(t.toString()); }

    @Override
    public int hashCode() { return toString().hashCode(); }

    static final class CompositeRenderType extends RenderType {
        private final CompositeState state;

        CompositeRenderType(String name, CompositeState state) {
            super(name, () -> {}, () -> {}, state.texture == null ? null : state.texture.texture);
            this.state = state;
        }

        @Override
        public String toString() { return "RenderType[" + f_110133_ + ":" + state + "]"; }
    }

    /** The shards a type is made of, built by {@link #m_110628_()}. */
    public static final class CompositeState {
        final TextureStateShard texture;
        private final List<RenderStateShard> states;

        private CompositeState(TextureStateShard texture, List<RenderStateShard> states) {
            this.texture = texture;
            this.states = states;
        }

        public static CompositeStateBuilder m_110628_() { return new CompositeStateBuilder(); } // builder

        @Override
        public String toString() { return "CompositeState[" + states + "]"; }

        public static class CompositeStateBuilder {
            private TextureStateShard texture;
            private final List<RenderStateShard> states = new ArrayList<>();

            private CompositeStateBuilder add(RenderStateShard shard) { states.add(shard); return this; }

            public CompositeStateBuilder m_173290_(EmptyTextureStateShard texture) { this.texture = texture instanceof TextureStateShard t ? t : null; return add(texture); } // setTextureState

            public CompositeStateBuilder m_173292_(ShaderStateShard shader) { return add(shader); } // setShaderState

            public CompositeStateBuilder m_110685_(TransparencyStateShard transparency) { return add(transparency); } // setTransparencyState

            public CompositeStateBuilder m_110683_(TexturingStateShard texturing) { return add(texturing); } // setTexturingState

            public CompositeStateBuilder m_110661_(CullStateShard cull) { return add(cull); } // setCullState

            public CompositeStateBuilder m_110671_(LightmapStateShard lightmap) { return add(lightmap); } // setLightmapState

            public CompositeStateBuilder m_110677_(OverlayStateShard overlay) { return add(overlay); } // setOverlayState

            /**
             * The outline flag is ignored, while vanilla uses it to choose the type's outline
             * property.
             */
            public CompositeState m_110691_(boolean outline) { return new CompositeState(texture, List.copyOf(states)); } // createCompositeState
        }
    }
}
