// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.util;

import net.minecraft.util.valueproviders.UniformInt;

public class TimeUtil {
    public static UniformInt m_145020_(int minSeconds, int maxSeconds) { return UniformInt.m_146622_(minSeconds * 20, maxSeconds * 20); }
}
