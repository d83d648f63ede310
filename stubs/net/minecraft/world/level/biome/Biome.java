// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.level.biome;

// A biome (no climate in the stand-in: the flat level is all plains).
public final class Biome {
}
