package com.braviren.braviren.spell;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/**
 * A kind of spell: makes the spell as cast at a level by a caster at a target.
 */
public interface SpellTypeInterface {
    MagicSpell magicSpellGet(int level, LivingEntity caster, Entity target);
}
