package com.braviren.braviren.entity.Interface;

import net.minecraft.world.entity.LivingEntity;

// A mob that a caster may contract (take over or convert into its summoned kind) at a spell level.
public interface ContractableEntity {
    boolean isCanContract();

    int contractShouldLevel();

    int contractShouldBaseLevel();

    boolean contractUse(LivingEntity user);
}
