// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;

public class EntityDimensions {
    public final float f_20377_, f_20378_;
    public final boolean f_20379_;
    public EntityDimensions(float w, float h, boolean fixed) { f_20377_ = w; f_20378_ = h; f_20379_ = fixed; }
    public static EntityDimensions m_20395_(float w, float h) { return new EntityDimensions(w, h, false); }
    public EntityDimensions m_20388_(float s) { return f_20379_ ? this : new EntityDimensions(f_20377_ * s, f_20378_ * s, false); }
    public AABB m_20384_(double x, double y, double z) { float r = f_20377_ / 2.0F; return new AABB(x - r, y, z - r, x + r, y + f_20378_, z + r); }
}
