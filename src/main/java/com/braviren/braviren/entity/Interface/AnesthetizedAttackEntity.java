package com.braviren.braviren.entity.Interface;

/**
 * Marker for anaesthetic projectiles (the entity side of ItemAnesthetized).
 */
public interface AnesthetizedAttackEntity {
}
