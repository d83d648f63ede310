package com.braviren.braviren.goal;

import com.braviren.braviren.entity.Interface.WizardEntity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

/**
 * Combat style II: the caster keeps closing in on its target, also out of sight when
 * followingTargetEvenIfNotSeen holds.
 */
public class BravirenCombatIIMagicAttackGoal<T extends PathfinderMob & WizardEntity> extends BravirenCombatIMagicAttackGoal<T> {
    /**
     * When true, sight is ignored and the mob keeps pathing at the target.
     */
    private final boolean followingTargetEvenIfNotSeen;

    public BravirenCombatIIMagicAttackGoal(T mob, double speed, boolean followingTargetEvenIfNotSeen, float meleeOrRangeDistance) {
        // The range of 0 is never read, since this move override replaces the one that uses it.
        super(mob, speed, 0.0F, meleeOrRangeDistance, 2);
        this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
    }

    @Override
    protected void move(LivingEntity target, double distance, boolean canSee) {
        if (canSee || this.followingTargetEvenIfNotSeen) {
            this.mob.m_21573_().m_5624_(target, this.speed);
        } else {
            // Stopping here makes the mob stand still while the target is out of sight.
            this.mob.m_21573_().m_26573_();
        }
    }
}
