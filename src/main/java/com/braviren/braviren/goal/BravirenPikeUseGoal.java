package com.braviren.braviren.goal;

import com.braviren.braviren.item.Tool.ItemToolBasePike;

import java.util.EnumSet;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * A mob holding a pike walks at its target (also out of sight when followingTargetEvenIfNotSeen)
 * until it is in the pike's reach, thrusts (uses the pike) there, then waits 20 ticks.
 */
public class BravirenPikeUseGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;
    private final boolean followingTargetEvenIfNotSeen;
    private int cooldown;

    public BravirenPikeUseGoal(PathfinderMob mob, double speed, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speed = speed;
        this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = this.mob.m_5448_();
        return target != null && target.m_6084_() && this.mob.m_21205_().m_41720_() instanceof ItemToolBasePike;
    }

    @Override
    public boolean m_8045_() {
        return this.m_8036_();
    }

    @Override
    public void m_8041_() {
        this.mob.m_21573_().m_26573_();
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        LivingEntity target = this.mob.m_5448_();
        if (target == null) {
            return;
        }
        this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        boolean thrusting = this.mob.m_21211_().m_41720_() instanceof ItemToolBasePike;
        boolean inReach = ((ItemToolBasePike) this.mob.m_21205_().m_41720_()).targetsInReach(this.mob).contains(target);
        // It holds its ground while thrusting or with the target in reach, so the thrust doesn't pass inside the pike's band.
        if (!thrusting && !inReach && (this.followingTargetEvenIfNotSeen || this.mob.m_21574_().m_148306_(target))) {
            this.mob.m_21573_().m_5624_(target, this.speed);
        } else {
            this.mob.m_21573_().m_26573_();
        }
        if (!thrusting && --this.cooldown <= 0 && inReach) {
            this.mob.m_6672_(InteractionHand.MAIN_HAND);
            this.cooldown = 20;
        }
    }
}
