package com.braviren.braviren.entity.Interface;

import net.minecraft.world.entity.LivingEntity;

// Tamable-like API of mod mobs that are not TamableAnimals.
public interface TameMobEntity {
    // Whether this mob, for its owner, wants to attack the owner's target (TamableAnimal.wantsToAttack).
    boolean wantsToAttack(LivingEntity target, LivingEntity owner);
}
