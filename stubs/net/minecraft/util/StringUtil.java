// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.util;

public class StringUtil {
    public static boolean m_14408_(String s) { return s == null || s.isEmpty(); }
}
