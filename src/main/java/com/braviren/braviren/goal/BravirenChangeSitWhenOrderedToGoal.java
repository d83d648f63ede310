/*
 * Holds a tamed summon in its sitting pose: start stops navigation and sets the pose, and stop
 * clears it. Because it claims the JUMP and MOVE flags, other goals needing those flags can't run
 * while it does.
 */
package com.braviren.braviren.goal;

import com.braviren.braviren.entity.MagicSummoned.MagicSummonedEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

// SitWhenOrderedToGoal for summons: sits while ordered to sit and not wandering (type 1).
public class BravirenChangeSitWhenOrderedToGoal extends Goal {
    private final MagicSummonedEntity mob;

    public BravirenChangeSitWhenOrderedToGoal(MagicSummonedEntity mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE));
    }

    /**
     * Only the sit order and the wander flag are rechecked. An owner coming under attack later
     * doesn't make a sitting summon stand.
     */
    public boolean m_8045_() {
        return this.mob.isOrderedToSit() && !this.mob.isWander();
    }

    public boolean m_8036_() {
        // It must be tame and not wandering, and the m_20072_ check must fail. Then it must be on
        // the ground or be a flying kind.
        if (!this.mob.isTame() || this.mob.isWander() || this.mob.m_20072_())
            return false;
        if (!this.mob.m_20096_() && !this.mob.isBravirenFlyingMob())
            return false;
        LivingEntity owner = this.mob.m_269323_();
        // With no owner it sits at once, even without a sit order.
        if (owner == null)
            return true;
        // An owner under attack nearby keeps the summon on its feet.
        return (!(this.mob.m_20280_(owner) < 144.0D) || owner.m_21188_() == null) && this.mob.isOrderedToSit();
    }

    public void m_8056_() {
        this.mob.m_21573_().m_26573_();
        this.mob.setInSittingPose(true);
    }

    public void m_8041_() {
        this.mob.setInSittingPose(false);
    }
}
