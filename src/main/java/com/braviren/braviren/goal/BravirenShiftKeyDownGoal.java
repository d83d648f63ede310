package com.braviren.braviren.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

/**
 * A crouching-capable mob (ShiftKeyDownEntity) out of a fight crouches back at a crouching player
 * within 6 blocks, and stands up again when the player does or leaves.
 */
public class BravirenShiftKeyDownGoal extends Goal {
    private final PathfinderMob mob;
    private Player player;

    public BravirenShiftKeyDownGoal(PathfinderMob mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.noneOf(Goal.Flag.class));
    }

    @Override
    public boolean m_8036_() {
        if (this.mob.m_5448_() != null) {
            return false;
        }
        for (Player nearby : this.mob.m_9236_().m_45976_(Player.class, this.mob.m_20191_().m_82400_(6.0D))) {
            if (nearby.m_6144_()) {
                this.player = nearby;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean m_8045_() {
        return this.mob.m_5448_() == null && this.player.m_6084_() && this.player.m_6144_() && this.mob.m_20280_(this.player) < 36.0D;
    }

    @Override
    public void m_8056_() {
        this.mob.m_20260_(true);
    }

    @Override
    public void m_8041_() {
        this.mob.m_20260_(false);
        this.player = null;
    }
}
