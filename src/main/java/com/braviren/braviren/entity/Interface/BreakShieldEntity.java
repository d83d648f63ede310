package com.braviren.braviren.entity.Interface;

// Something that breaks shields: the strength decides how long a blocked shield stays down.
public interface BreakShieldEntity {
    int getShieldBreakStrength();
}
