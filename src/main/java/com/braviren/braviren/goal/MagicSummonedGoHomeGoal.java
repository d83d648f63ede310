package com.braviren.braviren.goal;

import com.braviren.braviren.entity.MagicSummoned.MagicSummonedEntity;

// The summon's go-home goal: BravirenBaseTamableAnimalGoHomeGoal on a MagicSummonedEntity.
public class MagicSummonedGoHomeGoal extends BravirenBaseTamableAnimalGoHomeGoal {
    public MagicSummonedGoHomeGoal(MagicSummonedEntity magicSummoned, double speedModifier) {
        super(magicSummoned, speedModifier);
    }
}
