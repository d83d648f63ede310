// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class AmphibiousPathNavigation extends PathNavigation {
    public AmphibiousPathNavigation(Mob mob, net.minecraft.world.level.Level level) { super(mob, level); }
    // Nothing solid (nor fluid, unless allowed) lies on the straight line between the two points.
    public static boolean m_262402_(Mob mob, Vec3 from, Vec3 to, boolean allowFluid) {
        return mob.m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, allowFluid ? ClipContext.Fluid.NONE : ClipContext.Fluid.ANY, mob)).m_6662_() == HitResult.Type.MISS;
    }
}
