// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
    private final Vec3 f_45682_, f_45683_;
    public final Fluid f_45685_;
    @Nullable private final Entity entity;
    /**
     * The Block mode is dropped here, while the host uses it to choose which block shape a clip
     * tests.
     */
    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, @Nullable Entity e) { f_45682_ = from; f_45683_ = to; f_45685_ = fluid; entity = e; }
    public Vec3 m_45702_() { return f_45682_; }
    public Vec3 m_45693_() { return f_45683_; }
    public enum Block { COLLIDER, OUTLINE, VISUAL, FALLDAMAGE_RESETTING }
    public enum Fluid { NONE, SOURCE_ONLY, ANY, WATER }
}
