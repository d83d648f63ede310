package com.braviren.braviren.entity.Interface;

// Anything that casts at a spell level (added to vanilla casters by mixins).
public interface SpellUseEntity {
    int getSpellLevel();
}
