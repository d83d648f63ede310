// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    // Seeded from a fixed sequence, so that a run of the stand-in repeats.
    static RandomSource m_216327_() { return m_216335_(Seeds.NEXT.incrementAndGet() * 0x9E3779B97F4A7C15L); }
    static RandomSource m_216335_(long seed) {
        Random r = new Random(seed);
        return new RandomSource() {
            public int m_188503_(int bound) { return r.nextInt(bound); }
            public float m_188501_() { return r.nextFloat(); }
            public double m_188500_() { return r.nextDouble(); }
            public boolean m_188499_() { return r.nextBoolean(); }
            public double m_188583_() { return r.nextGaussian(); }
            public long m_188505_() { return r.nextLong(); }
        };
    }
    int m_188503_(int bound);
    float m_188501_();
    double m_188500_();
    boolean m_188499_();
    double m_188583_();
    long m_188505_();
    default double m_216328_(double mid, double spread) { return mid + spread * (m_188500_() - m_188500_()); }
    final class Seeds { static final java.util.concurrent.atomic.AtomicLong NEXT = new java.util.concurrent.atomic.AtomicLong(); }
}
