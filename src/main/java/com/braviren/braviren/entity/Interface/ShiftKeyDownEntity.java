package com.braviren.braviren.entity.Interface;

// Mob that can crouch (BravirenShiftKeyDownGoal).
public interface ShiftKeyDownEntity {
}
