/*
 * Overridable fence gate hooks for a flag and open and close sounds; the defaults return false and
 * null.
 */
package com.braviren.braviren.block.Interface;

import net.minecraft.sounds.SoundEvent;

public interface BravirenChangeFenceGate {
    default boolean isBravirenWoodenDoor() {
        return false;
    }

    default SoundEvent getOpenSoundBraviren() {
        return null;
    }

    default SoundEvent getCloseSoundBraviren() {
        return null;
    }
}
