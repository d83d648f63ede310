package com.braviren.braviren.entity.Interface;

// Non-player entities that vanilla AI treats as players (looked at and targeted like one).
public interface BravirenPlayerBaseEntity {
    default boolean beLookAsPlayer() {
        return true;
    }

    default boolean beTargetAsPlayer() {
        return true;
    }

    // Opt-in: an ender pearl it threw teleports it and hurts it as a player's does.
    default boolean hurtByEnderPearlAsPlayer() {
        return false;
    }
}
