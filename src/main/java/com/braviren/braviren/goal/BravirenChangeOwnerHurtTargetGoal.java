/*
 * Turns a tamed summon on the entity its owner last attacked, unless it is in change type 1. The
 * timestamp field keeps the owner's last-attack time from the previous start. The start check
 * needs a different time, so each attack by the owner starts the goal at most once.
 */
package com.braviren.braviren.goal;

import com.braviren.braviren.entity.MagicSummoned.MagicSummonedEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

// OwnerHurtTargetGoal for summons: attacks what the owner last hurt, unless sitting (type 1).
public class BravirenChangeOwnerHurtTargetGoal extends TargetGoal {
    private final MagicSummonedEntity tameAnimal;
    private LivingEntity ownerLastHurt;
    /**
     * Starts at 0 and is written only in start.
     */
    private int timestamp;

    public BravirenChangeOwnerHurtTargetGoal(MagicSummonedEntity tameAnimal) {
        super(tameAnimal, false);
        this.tameAnimal = tameAnimal;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    public boolean m_8036_() {
        if (!this.tameAnimal.isTame() || this.tameAnimal.getChangeType() == 1)
            return false;
        LivingEntity owner = this.tameAnimal.m_269323_();
        if (owner == null)
            return false;
        this.ownerLastHurt = owner.m_21214_();
        // The cheap timestamp comparison runs before the targeting check and the summon's
        // wantsToAttack.
        return owner.m_21215_() != this.timestamp && this.m_26150_(this.ownerLastHurt, TargetingConditions.f_26872_) && this.tameAnimal.wantsToAttack(this.ownerLastHurt, owner);
    }

    public void m_8056_() {
        this.f_26135_.m_6710_(this.ownerLastHurt);
        LivingEntity owner = this.tameAnimal.m_269323_();
        // The owner is read again. With no owner the timestamp is left unchanged, so the same
        // attack may start the goal again.
        if (owner != null)
            this.timestamp = owner.m_21215_();
        super.m_8056_();
    }
}
