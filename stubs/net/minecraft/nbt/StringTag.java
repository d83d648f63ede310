// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.nbt;

public record StringTag(String m_7916_) implements Tag {
    public byte m_7060_() { return 8; }
    public StringTag m_6426_() { return this; }
}
