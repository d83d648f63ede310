package com.braviren.braviren.spell;

/**
 * The spell slot a spell goes in: the main spell or the additional one.
 */
public enum MagicType {
    MAIN,
    ADD
}
