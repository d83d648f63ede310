// Stand-in for the Minecraft host: only what this mod calls.
package com.mojang.blaze3d.vertex;

/** Owns the buffer a render type draws into; with no GPU here, ending it uploads nothing. */
public class Tesselator {
    public void m_85914_() {} // end
}
