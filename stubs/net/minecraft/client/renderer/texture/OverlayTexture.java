// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    public static final int f_118083_ = 10 << 16; // NO_OVERLAY: pack(0, 10)
}
