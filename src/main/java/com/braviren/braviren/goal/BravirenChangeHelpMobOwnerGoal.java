/*
 * Makes a summon adopt its owner's current target when that owner is a Mob and the summon is not
 * in change type 1. On start it sets that target on the mob, then lets the base targeting goal
 * run.
 */
package com.braviren.braviren.goal;

import com.braviren.braviren.entity.MagicSummoned.MagicSummonedEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

// A summon owned by a mob takes on the owner's target, unless sitting (type 1).
public class BravirenChangeHelpMobOwnerGoal extends TargetGoal {
    private final MagicSummonedEntity tameMob;
    private LivingEntity ownerTarget;

    public BravirenChangeHelpMobOwnerGoal(MagicSummonedEntity tameMob) {
        super(tameMob, false);
        this.tameMob = tameMob;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    public boolean m_8036_() {
        // A player owner, or no owner at all, fails the instanceof test, so only mob owners are
        // covered.
        if (this.tameMob.getChangeType() == 1 || !(this.tameMob.m_269323_() instanceof Mob owner))
            return false;
        this.ownerTarget = owner.m_5448_();
        // A target the summon already has is skipped, so the goal doesn't restart on it. The
        // summon's wantsToAttack has the last word.
        return this.ownerTarget != null && this.ownerTarget != this.tameMob.m_5448_() && this.m_26150_(this.ownerTarget, TargetingConditions.f_26872_) && this.tameMob.wantsToAttack(this.ownerTarget, owner);
    }

    public void m_8056_() {
        this.f_26135_.m_6710_(this.ownerTarget);
        super.m_8056_();
    }
}
