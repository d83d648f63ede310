// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world;

// Local difficulty: a plain value (no moon phase or inhabited time).
public class DifficultyInstance {
    public DifficultyInstance(float effective) {}
}
