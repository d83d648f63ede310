// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.core;


public enum Direction {
    DOWN(0, -1, 0, -1), UP(0, 1, 0, -1), NORTH(0, 0, -1, 2), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 1), EAST(1, 0, 0, 3);
    private final int dx, dy, dz, horizontal;
    Direction(int dx, int dy, int dz, int h) { this.dx = dx; this.dy = dy; this.dz = dz; this.horizontal = h; }
    public int m_122429_() { return dx; }
    public int m_122430_() { return dy; }
    public int m_122431_() { return dz; }
    public Vec3i m_122436_() { return new Vec3i(dx, dy, dz); }
    /**
     * UP and DOWN give SOUTH here; vanilla throws IllegalStateException.
     */
    public Direction m_122427_() { return m_122407_((horizontal + 1) & 3); } // getClockWise (horizontal)
    public static Direction m_122407_(int h) { for (Direction d : values()) if (d.horizontal == (Math.abs(h % 4))) return d; return NORTH; }
    public enum Plane {
        HORIZONTAL;
    }
}
