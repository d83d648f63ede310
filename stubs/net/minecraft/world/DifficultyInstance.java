// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world;

// Local difficulty: a plain value (no moon phase or inhabited time).
public class DifficultyInstance {
    private final float f_19042_;
    public DifficultyInstance(float effective) { f_19042_ = effective; }
    public float m_19056_() { return f_19042_; }
}
