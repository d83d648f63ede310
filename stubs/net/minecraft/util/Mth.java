// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.util;

public class Mth {
    public static final float f_14284_ = (float) (Math.PI * 2D); // TWO_PI
    public static int m_14045_(int v, int lo, int hi) { return Math.min(Math.max(v, lo), hi); }
    public static float m_14036_(float v, float lo, float hi) { return v < lo ? lo : Math.min(v, hi); }
    public static float m_216244_(float t, float p0, float p1, float p2, float p3) { return 0.5F * (2F * p1 + (p2 - p0) * t + (2F * p0 - 5F * p1 + 4F * p2 - p3) * t * t + (3F * p1 - p0 - 3F * p2 + p3) * t * t * t); } // catmullrom
    public static double m_14008_(double v, double lo, double hi) { return v < lo ? lo : Math.min(v, hi); }
    /**
     * This is an exact Math.sin, unlike vanilla, which reads a 65536-entry lookup table, so
     * results differ slightly; cosine below does the same.
     */
    public static float m_14031_(float f) { return (float) Math.sin(f); }
    public static float m_14089_(float f) { return (float) Math.cos(f); }
    public static float m_14116_(float f) { return (float) Math.sqrt(f); }
    public static float m_14179_(float d, float a, float b) { return a + d * (b - a); }
    public static double m_14139_(double d, double a, double b) { return a + d * (b - a); }
    public static int m_14107_(double d) { return (int) Math.floor(d); }
    public static int m_14143_(float f) { return (int) Math.floor(f); }
    public static int m_14165_(double d) { return (int) Math.ceil(d); }
    public static int m_14167_(float f) { return (int) Math.ceil(f); }
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }
    public static float m_14177_(float f) { float r = f % 360.0F; if (r >= 180.0F) r -= 360.0F; if (r < -180.0F) r += 360.0F; return r; }
    public static float m_14189_(float d, float a, float b) { return a + d * m_14177_(b - a); }
    public static float m_184655_(float a, float b, float c) { return Math.abs(a - b) <= c ? b : a + Math.signum(b - a) * c; }
}
