/*
 * Makes a tamable animal owned by a Mob take over that mob's current target. The target must match
 * the class and the predicate in targetConditions, pass the base targeting check, and get a yes
 * from the animal's m_7757_. Start sets it on the mob and lets the base targeting goal run.
 */
package com.braviren.braviren.goal;

import java.util.EnumSet;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

// A tame animal owned by a mob takes on that mob's target (of the given class and matching the predicate).
public class BravirenHelpMobOwnerGoal extends TargetGoal {
    private final TamableAnimal tameMob;
    private final Class<? extends LivingEntity> targetType;
    /**
     * Built once from the base TargetingConditions with the selector attached.
     */
    private final TargetingConditions targetConditions;
    private LivingEntity ownerTarget;

    public BravirenHelpMobOwnerGoal(TamableAnimal tameMob, Class<? extends LivingEntity> targetType, boolean mustSee, boolean mustReach, Predicate<LivingEntity> selector) {
        super(tameMob, mustSee);
        this.tameMob = tameMob;
        this.targetType = targetType;
        this.targetConditions = TargetingConditions.m_148352_().m_26893_(selector);
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    public boolean m_8036_() {
        // An owner that is a player, or no owner at all, fails here.
        if (!(this.tameMob.m_269323_() instanceof Mob owner))
            return false;
        this.ownerTarget = owner.m_5448_();
        // isInstance is false on null, so an owner with no target ends the check early. A target
        // the animal already has is skipped, so the goal doesn't restart on it.
        return this.targetType.isInstance(this.ownerTarget) && this.ownerTarget != this.tameMob.m_5448_() && this.m_26150_(this.ownerTarget, this.targetConditions) && this.tameMob.m_7757_(this.ownerTarget, owner);
    }

    public void m_8056_() {
        this.f_26135_.m_6710_(this.ownerTarget);
        super.m_8056_();
    }
}
