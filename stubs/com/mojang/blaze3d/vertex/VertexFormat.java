// Stand-in for the Minecraft host: only what this mod calls.
package com.mojang.blaze3d.vertex;

/** The layout of a vertex; the recording buffers take any. */
public class VertexFormat {
    public enum Mode { QUADS }
}
