/*
 * Reuses the ally-defence scan of BravirenHelpAlliesGoal, but friendship is decided by faction.
 */
package com.braviren.braviren.goal;

import com.braviren.braviren.entity.Interface.FactionEntity;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/**
 * Like BravirenHelpAlliesGoal, but the friends are the members of the mob's own factions
 * (FactionEntity.isFriendFaction).
 */
public class BravirenHelpSameFactionGoal extends BravirenHelpAlliesGoal {
    public BravirenHelpSameFactionGoal(Mob mob, Class<? extends LivingEntity> targetType, boolean mustSee, boolean mustReach, Predicate<LivingEntity> selector) {
        super(mob, targetType, mustSee, mustReach, selector);
    }

    @Override
    protected boolean isFriend(LivingEntity other) {
        // A mob that isn't a FactionEntity has no friends, so its scan never finds a target. The
        // same test keeps faction members from being picked as attackers.
        return this.f_26135_ instanceof FactionEntity faction && faction.isFriendFaction(other);
    }
}
