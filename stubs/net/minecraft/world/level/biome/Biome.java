// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.level.biome;

// A biome (no climate in the stand-in: what it does comes from its tags).
public final class Biome {
}
