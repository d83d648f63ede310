/*
 * Gates BravirenAnimalOwnerHurtTargetGoal the opposite way from its sibling goals: the parent is
 * consulted only when the mob is an OwnableEntity with a non-null m_269323_() and getChangeType()
 * other than 1.
 */
package com.braviren.braviren.goal;

import com.braviren.braviren.entity.Interface.ChangePoseAbout;

import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.TamableAnimal;

public class BravirenAnimalChangeOwnerHurtTargetGoal extends BravirenAnimalOwnerHurtTargetGoal{
    private final ChangePoseAbout tameMob;

    public BravirenAnimalChangeOwnerHurtTargetGoal(ChangePoseAbout tameMob) {
        super((TamableAnimal) tameMob);
        this.tameMob = tameMob;
    }

    public boolean m_8036_() {
        // With no m_269323_ value, or a mob that is not an OwnableEntity, this returns false,
        // whereas the sibling goals fall through to the parent in that case.
        if((tameMob instanceof OwnableEntity ownableEntity && (ownableEntity.m_269323_() != null && tameMob.getChangeType() != 1)) ){
            return super.m_8036_();
        }
        return false;
    }

    public boolean m_8045_() {
        if((tameMob instanceof OwnableEntity ownableEntity && (ownableEntity.m_269323_() != null && tameMob.getChangeType() != 1)) ){
            return super.m_8045_();
        }
        return false;
    }
}
