// Stand-in for the Minecraft host: only what this mod calls.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

/** Records every finished vertex instead of uploading it. */
public class BufferBuilder implements VertexConsumer {
    public record Vertex(double x, double y, double z, int r, int g, int b, int a, float u, float v, int overlay, int light, float nx, float ny, float nz) {}

    public final List<Vertex> vertices = new ArrayList<>();
    private double x, y, z;
    private int r = 255, g = 255, b = 255, a = 255, overlay, light;
    private float u, v, nx, ny, nz;

    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {} // begin: the recording takes any layout

    public VertexConsumer m_5483_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; return this; }

    public VertexConsumer m_6122_(int r, int g, int b, int a) { this.r = r; this.g = g; this.b = b; this.a = a; return this; }

    public VertexConsumer m_7421_(float u, float v) { this.u = u; this.v = v; return this; }

    public VertexConsumer m_86008_(int overlay) { this.overlay = overlay; return this; }

    public VertexConsumer m_85969_(int light) { this.light = light; return this; }

    public VertexConsumer m_5601_(float x, float y, float z) { nx = x; ny = y; nz = z; return this; }

    /**
     * Keeps fields not set since the last vertex, where the real builder throws unless every
     * element of the vertex was filled.
     */
    public void m_5752_() { vertices.add(new Vertex(x, y, z, r, g, b, a, u, v, overlay, light, nx, ny, nz)); }
}
