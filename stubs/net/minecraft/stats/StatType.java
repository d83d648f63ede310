// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.stats;

public class StatType<T> {
    public Stat<T> m_12902_(T value) { return new Stat<>(this, value); }
}
