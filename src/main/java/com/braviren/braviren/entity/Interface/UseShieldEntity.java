package com.braviren.braviren.entity.Interface;

/**
 * A mob that raises a shield.
 */
public interface UseShieldEntity {
    /** Knocks the shield down: it cannot block for a while. */
    void disableShield();
}
