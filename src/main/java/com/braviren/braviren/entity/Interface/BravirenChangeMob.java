package com.braviren.braviren.entity.Interface;

/**
 * Marks the mob changes made by MobSunMixin (sun burning forced by the sun-burn tick, or kept off
 * by an umbrella).
 */
public interface BravirenChangeMob {
}
