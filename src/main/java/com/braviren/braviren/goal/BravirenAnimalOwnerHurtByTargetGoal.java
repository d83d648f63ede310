/*
 * Sets the tamable's target to the entity that last hurt its owner, once for each new hurt, as
 * long as the animal is tame and not sitting.
 */
package com.braviren.braviren.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

// OwnerHurtByTargetGoal for the mod's tamables: attacks whoever last hurt the owner.
public class BravirenAnimalOwnerHurtByTargetGoal extends TargetGoal {
    private final TamableAnimal tameAnimal;
    private LivingEntity ownerLastHurtBy;
    /**
     * The owner's hurt-by timestamp when the goal last started. A hurt with the same timestamp
     * will not start the goal again.
     */
    private int timestamp;

    public BravirenAnimalOwnerHurtByTargetGoal(TamableAnimal tameAnimal) {
        super(tameAnimal, false);
        this.tameAnimal = tameAnimal;
        this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
    }

    public boolean m_8036_() {
        if (!this.tameAnimal.m_21824_() || this.tameAnimal.m_21827_())
            return false;
        LivingEntity owner = this.tameAnimal.m_269323_();
        if (owner == null)
            return false;
        this.ownerLastHurtBy = owner.m_21188_();
        // Needs a fresh hurt timestamp, a target that passes the default targeting conditions, and
        // the animal's own m_7757_ check against the owner.
        return owner.m_21213_() != this.timestamp && this.m_26150_(this.ownerLastHurtBy, TargetingConditions.f_26872_) && this.tameAnimal.m_7757_(this.ownerLastHurtBy, owner);
    }

    public void m_8056_() {
        this.f_26135_.m_6710_(this.ownerLastHurtBy);
        LivingEntity owner = this.tameAnimal.m_269323_();
        // Records the timestamp of the hurt being answered, so the next start needs a newer one.
        if (owner != null)
            this.timestamp = owner.m_21213_();
        super.m_8056_();
    }
}
