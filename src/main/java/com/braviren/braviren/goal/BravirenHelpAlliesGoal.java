/*
 * Defends friends: the start check scans living entities in a box sized by the mob's f_22277_
 * attribute horizontally and 4 vertically. For each friend that isFriend accepts, it looks at that
 * friend's recent attacker and keeps the nearest one passing every filter. Start sets that
 * attacker as the mob's target. Subclasses change who counts as a friend by overriding isFriend.
 */
package com.braviren.braviren.goal;

import java.util.EnumSet;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;

/**
 * Targets whoever lately (within 100 ticks) hurt one of the mob's allies nearby (m_7307_: team or
 * owner), the nearest such attacker that fits the class and predicate and is no ally itself.
 */
public class BravirenHelpAlliesGoal extends TargetGoal {
    private final Class<? extends LivingEntity> targetType;
    private final Predicate<LivingEntity> selector;
    /**
     * Rebuilt on every start check and read by start; null when nothing qualifies.
     */
    @Nullable private LivingEntity found;

    public BravirenHelpAlliesGoal(Mob mob, Class<? extends LivingEntity> targetType, boolean mustSee, boolean mustReach, Predicate<LivingEntity> selector) {
        super(mob, mustSee);
        this.targetType = targetType;
        this.selector = selector;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    /**
     * The hook that both the friend scan and the attacker filter call.
     */
    protected boolean isFriend(LivingEntity other) {
        return this.f_26135_.m_7307_(other);
    }

    @Override
    public boolean m_8036_() {
        this.found = null;
        double range = this.f_26135_.m_21133_(Attributes.f_22277_);
        for (LivingEntity friend : this.f_26135_.m_9236_().m_45976_(LivingEntity.class, this.f_26135_.m_20191_().m_82377_(range, 4.0D, range))) {
            // The mob itself is in the box and is skipped.
            if (friend == this.f_26135_ || !this.isFriend(friend)) continue;
            LivingEntity attacker = friend.m_21188_();
            // f_19797_ minus m_21213_ is the ticks since the friend was last hurt. 350 - 300 = 50
            // passes, while 350 - 200 = 150 is too old. An attacker that is this mob is skipped
            // too.
            if (attacker == null || attacker == this.f_26135_ || friend.f_19797_ - friend.m_21213_() > 100) continue;
            // The attacker must also fail isFriend, so friends hitting each other are ignored. The
            // base m_6779_ check must accept it.
            if (!this.targetType.isInstance(attacker) || !this.selector.test(attacker) || this.isFriend(attacker) || !this.f_26135_.m_6779_(attacker)) continue;
            // Only a strictly nearer attacker replaces the one found, so ties keep the first.
            if (this.found == null || this.f_26135_.m_20280_(attacker) < this.f_26135_.m_20280_(this.found)) this.found = attacker;
        }
        return this.found != null;
    }

    @Override
    public void m_8056_() {
        this.f_26135_.m_6710_(this.found);
        // Also stored in the base TargetGoal's target field f_26137_, which the base goal then
        // works with.
        this.f_26137_ = this.found;
        super.m_8056_();
    }
}
