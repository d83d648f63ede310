// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;

/** A named render state and its texture; equal types share one recording buffer. */
public class RenderType {
    public static final RenderType f_110371_ = new RenderType("lines", null, ""); // LINES
    private static final RenderType SOLID = new RenderType("solid", TextureAtlas.f_118259_, "");
    private static final RenderType CUTOUT = new RenderType("cutout", TextureAtlas.f_118259_, "");
    private static final RenderType LIGHTNING = new RenderType("lightning", null, "");

    public final String name;
    public final ResourceLocation texture;
    private final String params;

    protected RenderType(String name, ResourceLocation texture, String params) {
        this.name = name;
        this.texture = texture;
        this.params = params;
    }

    public static RenderType m_110458_(ResourceLocation texture) { return new RenderType("entity_cutout_no_cull", texture, ""); } // entityCutoutNoCull

    public static RenderType m_110473_(ResourceLocation texture) { return new RenderType("entity_translucent", texture, ""); } // entityTranslucent

    public static RenderType m_110451_() { return SOLID; } // solid: blocks

    public static RenderType m_110463_() { return CUTOUT; } // cutout: flat item sprites

    public static RenderType m_110502_() { return LIGHTNING; } // lightning

    @Override
    public boolean equals(Object o) { return o instanceof RenderType t && toString().equals(t.toString()); }

    @Override
    public int hashCode() { return toString().hashCode(); }

    @Override
    public String toString() { return name + "[" + texture + params + "]"; }
}
