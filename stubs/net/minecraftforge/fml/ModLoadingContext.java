// Stand-in for the Forge host: only what this mod calls.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    final List<ModConfig> configs = new ArrayList<>(); // loaded by ModLoader

    public static ModLoadingContext get() { return INSTANCE; }

}
