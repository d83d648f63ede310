package com.braviren.braviren.spell;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/**
 * Makes a spell from its type.
 */
public final class SpellListByString {
    public static MagicSpell getSpell(int level, LivingEntity caster, Entity target, SpellTypeInterface type) {
        return type.magicSpellGet(level, caster, target);
    }

    /** The spell with no caster, for its name, icon and base level. */
    public static MagicSpell getSpellEasy(SpellTypeInterface type) {
        return type.magicSpellGet(1, null, null);
    }
}
