/*
 * Wraps BravirenAnimalOwnerHurtByTargetGoal so that m_8036_ and m_8045_ return false for an
 * OwnableEntity with a non-null m_269323_() and getChangeType() equal to 1, and otherwise defer to
 * the parent.
 */
package com.braviren.braviren.goal;

import com.braviren.braviren.entity.Interface.ChangePoseAbout;

import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.TamableAnimal;

public class BravirenAnimalChangeOwnerHurtByTargetGoal extends BravirenAnimalOwnerHurtByTargetGoal{
    private final ChangePoseAbout tameMob;
    public BravirenAnimalChangeOwnerHurtByTargetGoal(ChangePoseAbout tameMob) {
        // tameMob must also be a TamableAnimal, or this cast throws.
        super((TamableAnimal) tameMob);
        this.tameMob = tameMob;
    }
    public boolean m_8036_() {
        if((tameMob instanceof OwnableEntity ownableEntity && (ownableEntity.m_269323_() != null && tameMob.getChangeType() == 1)) ){
            return false;
        }
        return super.m_8036_();
    }
    public boolean m_8045_() {
        if((tameMob instanceof OwnableEntity ownableEntity && (ownableEntity.m_269323_() != null && tameMob.getChangeType() == 1)) ){
            return false;
        }
        return super.m_8045_();
    }
}
