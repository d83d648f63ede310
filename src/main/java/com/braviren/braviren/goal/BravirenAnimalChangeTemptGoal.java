/*
 * A TemptGoal whose m_8036_ and m_8045_ return false for an OwnableEntity with a non-null
 * m_269323_() and getChangeType() equal to 1. In all other cases the stock tempt behaviour
 * applies.
 */
package com.braviren.braviren.goal;

import com.braviren.braviren.entity.Interface.ChangePoseAbout;

import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.crafting.Ingredient;

public class BravirenAnimalChangeTemptGoal extends TemptGoal {
    private final ChangePoseAbout tameMob;
    public BravirenAnimalChangeTemptGoal(ChangePoseAbout tameMob, double speedModifier, Ingredient items, boolean canScare) {
        // tameMob must also be an Animal for this cast; items and canScare go to TemptGoal as
        // given.
        super((Animal) tameMob, speedModifier, items, canScare);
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
