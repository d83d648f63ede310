// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.stats;

public record Stat<T>(StatType<T> type, T value) {
}
