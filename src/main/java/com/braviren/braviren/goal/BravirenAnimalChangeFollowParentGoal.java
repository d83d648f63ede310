/*
 * Wraps BravirenFollowParentGoal so that m_8036_ and m_8045_ both return false for an
 * OwnableEntity whose m_269323_() is non-null and whose getChangeType() is 1. In every other case
 * both methods defer to the parent goal.
 */
package com.braviren.braviren.goal;

import com.braviren.braviren.entity.Interface.ChangePoseAbout;

import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.animal.Animal;

public class BravirenAnimalChangeFollowParentGoal extends BravirenFollowParentGoal {

    private final ChangePoseAbout tameMob;
    public BravirenAnimalChangeFollowParentGoal(ChangePoseAbout tameMob, double speedModifier) {
        // The cast requires tameMob to be an Animal as well as a ChangePoseAbout, or construction
        // throws ClassCastException.
        super((Animal) tameMob, speedModifier);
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
