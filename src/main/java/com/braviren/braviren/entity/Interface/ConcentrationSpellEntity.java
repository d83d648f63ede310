package com.braviren.braviren.entity.Interface;

/**
 * A spell entity kept alive by its caster's concentration.
 */
public interface ConcentrationSpellEntity {
    /** Ends the spell: clears the caster's concentration and removes this entity. */
    boolean endConcentration();

    /** Whether the spell ends when its target attacks. */
    default boolean attackEndConcentration() {
        return false;
    }

    /** Whether the spell ends when its target casts a spell. */
    default boolean spellEndConcentration() {
        return false;
    }
}
