// Stand-in for the Minecraft host: only what this mod calls.
package com.mojang.blaze3d.platform;

public class GlStateManager {
    public enum SourceFactor { ONE, SRC_ALPHA }

    public enum DestFactor { ZERO, ONE, ONE_MINUS_SRC_ALPHA }
}
