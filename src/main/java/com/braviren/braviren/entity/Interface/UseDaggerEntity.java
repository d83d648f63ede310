package com.braviren.braviren.entity.Interface;

// Mob that fights with daggers.
public interface UseDaggerEntity {
}
