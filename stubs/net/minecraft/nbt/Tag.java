// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.nbt;

public interface Tag {
    int TAG_LIST = 9, TAG_COMPOUND = 10; // constants: inlined by javac, so they keep their plain names
    byte m_7060_();
    Tag m_6426_();
}
