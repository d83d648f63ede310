// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public class UniformInt {
    private final int f_146614_, f_146615_;
    private UniformInt(int min, int max) { f_146614_ = min; f_146615_ = max; }
    public static UniformInt m_146622_(int min, int max) { return new UniformInt(min, max); }
    public int m_214085_(RandomSource r) { return f_146614_ + r.m_188503_(f_146615_ - f_146614_ + 1); }
}
