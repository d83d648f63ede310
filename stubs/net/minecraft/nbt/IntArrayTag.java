// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.nbt;

public record IntArrayTag(int[] m_128648_) implements Tag {
    public byte m_7060_() { return 11; }
    public IntArrayTag m_6426_() { return new IntArrayTag(m_128648_.clone()); }
}
