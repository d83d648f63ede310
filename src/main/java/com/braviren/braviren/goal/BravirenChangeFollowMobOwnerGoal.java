/*
 * Paths a summoned entity toward its mob owner while the summon has no target and getChangeType
 * returns 2. The goal starts beyond 8 blocks, stops once the summon is close, and ignores owners
 * more than 64 blocks away.
 */
package com.braviren.braviren.goal;

import com.braviren.braviren.entity.MagicSummoned.MagicSummonedEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

// A summon owned by a mob (not a player) paths to it when more than 8 away, unless fighting or told to stay.
public class BravirenChangeFollowMobOwnerGoal extends Goal {
    private final MagicSummonedEntity mob;
    private Mob owner;
    private final double speedModifier;
    private int timeToRecalcPath;

    public BravirenChangeFollowMobOwnerGoal(MagicSummonedEntity mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    public boolean m_8036_() {
        if (this.mob.m_5448_() != null || this.mob.getChangeType() != 2)
            return false;
        // Player owners, or owners of any other type, are not followed; the owner must be a living
        // Mob.
        if (!(this.mob.m_269323_() instanceof Mob ownerMob) || !ownerMob.m_6084_())
            return false;
        double d0 = this.mob.m_20280_(ownerMob);
        // Distances here are squared, so the goal starts only between 8 and 64 blocks away.
        if (d0 < 8.0D * 8.0D || d0 > 64.0D * 64.0D)
            return false;
        this.owner = ownerMob;
        return true;
    }

    public boolean m_8045_() {
        if (this.mob.m_5448_() != null || this.mob.getChangeType() != 2 || !this.owner.m_6084_() || this.mob.m_269323_() != this.owner)
            return false;
        double d0 = this.mob.m_20280_(this.owner);
        // Keeps going while the squared distance is at least 18, about 4.24 blocks, so the summon
        // closes well inside the 8-block start radius.
        return !(d0 < 18.0D) && !(d0 > 64.0D * 64.0D);
    }

    public void m_8056_() {
        this.timeToRecalcPath = 0;
    }

    public void m_8041_() {
        this.owner = null;
    }

    public void m_8037_() {
        // Re-paths at start and then once every m_183277_(10) ticks, not on every tick.
        if (--this.timeToRecalcPath <= 0) {
            this.timeToRecalcPath = this.m_183277_(10);
            this.mob.m_21573_().m_5624_(this.owner, this.speedModifier);
        }
    }
}
