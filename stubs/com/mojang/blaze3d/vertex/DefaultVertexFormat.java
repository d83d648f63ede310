// Stand-in for the Minecraft host: only what this mod calls.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    public static final VertexFormat f_85812_ = new VertexFormat(); // NEW_ENTITY
    public static final VertexFormat f_85813_ = new VertexFormat(); // PARTICLE
}
