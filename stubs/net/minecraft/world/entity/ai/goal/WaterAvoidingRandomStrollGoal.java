// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

// Random stroll; the stand-in has no water-avoiding land search, so it strolls like its parent.
public class WaterAvoidingRandomStrollGoal extends RandomStrollGoal {
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speed) { this(mob, speed, 0.001F); }
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speed, float probability) { super(mob, speed); }
}
