// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.nbt;

import java.util.UUID;

public class NbtUtils {
    public static IntArrayTag m_129226_(UUID u) {
        long m = u.getMostSignificantBits(), l = u.getLeastSignificantBits();
        return new IntArrayTag(new int[]{(int) (m >> 32), (int) m, (int) (l >> 32), (int) l});
    }
    public static UUID m_129233_(Tag t) {
        // Null gives IllegalArgumentException here, not vanilla's NullPointerException.
        if (!(t instanceof IntArrayTag a) || a.m_128648_().length != 4) throw new IllegalArgumentException("Expected UUID-Array to be of length 4");
        int[] i = a.m_128648_();
        return new UUID((long) i[0] << 32 | (i[1] & 0xFFFFFFFFL), (long) i[2] << 32 | (i[3] & 0xFFFFFFFFL));
    }
}
