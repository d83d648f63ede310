// Stand-in for the Forge host: only what this mod calls.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /** The side being run; set by ModLoader.load. */
    public static Dist dist = Dist.DEDICATED_SERVER;
}
