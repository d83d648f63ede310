package com.braviren.braviren.spell;

import net.minecraft.world.entity.LivingEntity;

/**
 * The spells the mod's own creatures cast by name.
 */
public final class SpellList {
    /** Fireball: the exploding (ghast) fireball. */
    public static MagicSpell Fireball(int level, LivingEntity caster, LivingEntity target) {
        return SpellType.BRAVIREN_GHAST_FIREBALL.magicSpellGet(level, caster, target);
    }

    public static MagicSpell BlazeFireball(int level, LivingEntity caster, LivingEntity target) {
        return SpellType.BRAVIREN_BLAZE_FIREBALL.magicSpellGet(level, caster, target);
    }
}
