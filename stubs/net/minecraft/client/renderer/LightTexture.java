// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.renderer;

public class LightTexture {
    public static final int f_109904_ = 15728880; // FULL_BRIGHT packed light
    public static final int f_229689_ = 15728880; // full light, as the guardian beam uses it
}
