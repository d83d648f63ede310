// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.ai.util;

import javax.annotation.Nullable;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class DefaultRandomPos {
    // A random spot within xz blocks sideways on the mob's own level (the stand-in world is flat).
    @Nullable public static Vec3 m_148403_(PathfinderMob mob, int xz, int y) {
        RandomSource r = mob.m_217043_();
        int dx = r.m_188503_(2 * xz + 1) - xz, dz = r.m_188503_(2 * xz + 1) - xz;
        return dx == 0 && dz == 0 ? null : new Vec3(mob.m_20183_().m_123341_() + dx + 0.5, mob.m_20183_().m_123342_(), mob.m_20183_().m_123343_() + dz + 0.5);
    }
}
