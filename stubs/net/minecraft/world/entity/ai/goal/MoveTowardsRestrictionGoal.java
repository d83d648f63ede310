// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.PathfinderMob;

// Walks back inside the mob's home restriction; mobs in the stand-in have no restriction, so they are always inside.
public class MoveTowardsRestrictionGoal extends Goal {
    public MoveTowardsRestrictionGoal(PathfinderMob mob, double speed) { m_7021_(EnumSet.of(Flag.MOVE)); }
    public boolean m_8036_() { return false; }
}
