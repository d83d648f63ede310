package com.braviren.braviren.spell;

import com.braviren.braviren.init.BravirenMobEffects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

/**
 * What using a spell does to its user.
 */
public final class SpellFind {
    /** A counterspell takes the caster's reaction: no other spell reaction for 6 seconds. */
    public static void Counterspell(LivingEntity caster) {
        if (!caster.m_9236_().m_5776_()) {
            caster.m_7292_(new MobEffectInstance(BravirenMobEffects.SPELL_REACTION_LOCK.get(), 120, 0));
        }
    }
}
