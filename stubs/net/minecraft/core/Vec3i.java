// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.core;

public class Vec3i {
    private final int x, y, z;
    public Vec3i(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public int m_123341_() { return x; }
    public int m_123342_() { return y; }
    public int m_123343_() { return z; }
    public double m_123331_(Vec3i o) { double a = x - o.x, b = y - o.y, c = z - o.z; return a * a + b * b + c * c; }
    public double m_203198_(double px, double py, double pz) { double a = x + 0.5 - px, b = y + 0.5 - py, c = z + 0.5 - pz; return a * a + b * b + c * c; }
    public boolean equals(Object o) { return o instanceof Vec3i v && v.x == x && v.y == y && v.z == z; }
    public int hashCode() { return (y + z * 31) * 31 + x; }
    /**
     * Gives [1, 2, 3] where vanilla gives the class name then {x=1, y=2, z=3}.
     */
    public String toString() { return "[" + x + ", " + y + ", " + z + "]"; }
}
