/*
 * Changes MeleeAttackGoal's hit test. A BravirenEntity reaches with its attack box grown sideways,
 * and any other mob uses the base squared-distance test. A hit needs reach plus the base ready
 * check; it then resets the attack cooldown, swings the main hand and attacks.
 */
package com.braviren.braviren.goal;

import com.braviren.braviren.entity.Interface.BravirenEntity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

// Melee goal whose reach is the mob's attack box (BravirenEntity) grown by the usual arm's length, touching the target's box.
public class BravirenMeleeAttackGoal extends MeleeAttackGoal {
    /**
     * sqrt(2.04) is about 1.428, so about 0.828 blocks are added on each horizontal side.
     */
    private static final double ARM_REACH = Math.sqrt(2.04) - 0.6;

    public BravirenMeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        super(mob, speedModifier, followingTargetEvenIfNotSeen);
    }

    protected void m_6739_(LivingEntity target, double distSqr) {
        if (this.isInReach(target, distSqr) && this.m_25564_()) {
            // The cooldown is reset before the swing, so the next hit waits the base interval.
            this.m_25563_();
            this.f_25540_.m_6674_(InteractionHand.MAIN_HAND);
            this.f_25540_.m_7327_(target);
        }
    }

    private boolean isInReach(LivingEntity target, double distSqr) {
        // The box grows only on X and Z, so the heights must already overlap for a hit.
        if (this.f_25540_ instanceof BravirenEntity bravirenEntity)
            return bravirenEntity.getAttackBoundingBox().m_82377_(ARM_REACH, 0.0D, ARM_REACH).m_82381_(target.m_20191_());
        // For other mobs: the base m_6639_ reach compared with the squared distance passed in.
        return distSqr <= this.m_6639_(target);
    }
}
