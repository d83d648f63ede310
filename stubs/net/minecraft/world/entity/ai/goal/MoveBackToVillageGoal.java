// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import javax.annotation.Nullable;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

// Walks back toward the nearest village; the stand-in has no villages, so there is never a spot to go to.
public class MoveBackToVillageGoal extends RandomStrollGoal {
    public MoveBackToVillageGoal(PathfinderMob mob, double speed, boolean checkNoActionTime) { super(mob, speed, 10); }
    @Nullable protected Vec3 m_7037_() { return null; }
}
