// Stand-in for the Forge host: only what this mod calls.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
    public enum Type { COMMON, CLIENT, SERVER }

    private final Type type;
    private final ForgeConfigSpec spec;

    public ModConfig(Type type, ForgeConfigSpec spec) {
        this.type = type;
        this.spec = spec;
    }

    public Type getType() { return type; }

}
