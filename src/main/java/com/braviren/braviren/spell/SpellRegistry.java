package com.braviren.braviren.spell;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Spell id to spell type, for every castable spell of SpellType.
 */
public final class SpellRegistry {
    private static final Map<String, SpellTypeInterface> SPELLS = new LinkedHashMap<>();

    static {
        for (SpellType type : SpellType.values()) {
            if (type != SpellType.BRAVIREN_EMPTY) {
                SPELLS.put(type.getId(), type);
            }
        }
    }

    public static Collection<String> getRegisteredSpellIds() {
        return Collections.unmodifiableCollection(SPELLS.keySet());
    }

    public static boolean spellExists(String id) {
        return SPELLS.containsKey(id);
    }

    /** An unknown id (the "braviren_empty" default among them) gives the spell that does nothing. */
    public static SpellTypeInterface getSpellTypeById(String id) {
        return SPELLS.getOrDefault(id, SpellType.BRAVIREN_EMPTY);
    }
}
