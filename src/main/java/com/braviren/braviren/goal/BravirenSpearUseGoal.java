package com.braviren.braviren.goal;

import com.braviren.braviren.item.Tool.ItemToolBaseSpear;

import java.util.EnumSet;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * A mob holding a spear charges a visible target that is between minChargeDistance and
 * maxChargeDistance away: it raises the spear (the item hits what it runs into) and runs at the
 * target at speed + chargeSpeed. Nearer targets are left to its melee goal.
 */
public class BravirenSpearUseGoal<T extends PathfinderMob> extends Goal {
    private final T mob;
    private final double speed;
    private final double chargeSpeed;
    private final float maxChargeDistance;
    private final float minChargeDistance;

    public BravirenSpearUseGoal(T mob, double speed, double chargeSpeed, float maxChargeDistance, float minChargeDistance) {
        this.mob = mob;
        this.speed = speed;
        this.chargeSpeed = chargeSpeed;
        this.maxChargeDistance = maxChargeDistance;
        this.minChargeDistance = minChargeDistance;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = this.mob.m_5448_();
        if (target == null || !target.m_6084_() || !(this.mob.m_21205_().m_41720_() instanceof ItemToolBaseSpear)) {
            return false;
        }
        double distance = this.mob.m_20270_(target);
        return distance >= this.minChargeDistance && distance <= this.maxChargeDistance && this.mob.m_21574_().m_148306_(target);
    }

    @Override
    public boolean m_8045_() {
        return this.m_8036_();
    }

    @Override
    public void m_8056_() {
        this.mob.m_6672_(InteractionHand.MAIN_HAND);
    }

    @Override
    public void m_8041_() {
        if (this.mob.m_21211_().m_41720_() instanceof ItemToolBaseSpear) {
            this.mob.m_5810_();
        }
        this.mob.m_21573_().m_26573_();
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        LivingEntity target = this.mob.m_5448_();
        this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        this.mob.m_21573_().m_5624_(target, this.speed + this.chargeSpeed);
    }
}
