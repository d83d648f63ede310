/*
 * Runs a ranged attack for a PathfinderMob that is also a RangedAttackMob. Each m_8037_ call
 * either paths toward the target or halts the mob, then counts down a cooldown and counts up a
 * draw until drawTicks() is reached. holds, drawTicks and onDraw are the hooks the subclasses
 * change. m_8045_ calls the overridable m_8036_, so a subclass's stricter start check also ends
 * the goal.
 */
package com.braviren.braviren.goal;

import com.braviren.braviren.entity.Interface.InventoryEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.item.ItemStack;

/**
 * A mob holding a bow walks into range of a visible target, stops there and shoots it (m_6504_)
 * after a 20-tick draw, then waits attackInterval ticks. The other ranged goals change what is held
 * and how the shot is timed.
 */
public class BravirenRangedBowAttackGoal<T extends PathfinderMob & RangedAttackMob> extends Goal {
    protected final T mob;
    protected final double speed;
    protected final int attackInterval;
    protected final float range;
    /**
     * Cooldown left after a shot. The value -1, which m_8041_ also restores, lets the first tick
     * go straight to drawing.
     */
    protected int attackTime = -1;
    protected int drawTime;

    public BravirenRangedBowAttackGoal(T mob, double speed, int attackInterval, float range) {
        this.mob = mob;
        this.speed = speed;
        this.attackInterval = attackInterval;
        this.range = range;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    protected boolean holds(ItemStack itemStack) {
        return InventoryEntity.isBow(itemStack);
    }

    protected int drawTicks() {
        return 20;
    }

    protected void onDraw(boolean drawing) {
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = this.mob.m_5448_();
        return target != null && target.m_6084_() && (this.holds(this.mob.m_21205_()) || this.holds(this.mob.m_21206_()));
    }

    @Override
    public boolean m_8045_() {
        return this.m_8036_();
    }

    @Override
    public void m_8041_() {
        this.drawTime = 0;
        this.attackTime = -1;
        this.onDraw(false);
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
        boolean canSee = this.mob.m_21574_().m_148306_(target);
        boolean inRange = this.mob.m_20270_(target) <= this.range;
        if (inRange && canSee) {
            this.mob.m_21573_().m_26573_();
        } else {
            this.mob.m_21573_().m_5624_(target, this.speed);
        }
        this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        // Example with attackInterval 20 and drawTicks 20: after a shot the next 19 ticks return
        // here. The 20th tick reaches 0 and draws, and the shot fires on the 20th drawing tick, 39
        // ticks after the last one.
        if (--this.attackTime > 0) {
            return;
        }
        // Losing range or sight once the cooldown is over drops the partial draw, so drawing
        // restarts from zero.
        if (!inRange || !canSee) {
            this.drawTime = 0;
            this.onDraw(false);
            return;
        }
        this.onDraw(true);
        if (++this.drawTime >= this.drawTicks()) {
            this.onDraw(false);
            this.mob.m_6504_(target, 1.0F);
            this.drawTime = 0;
            this.attackTime = this.attackInterval;
        }
    }
}
