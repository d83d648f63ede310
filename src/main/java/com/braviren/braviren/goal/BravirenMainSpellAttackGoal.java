/*
 * The start check doubles as the cooldown counter. Each call while cooldown is positive spends one
 * and fails, so casts are spaced by that many checks. The goal never continues, so start does the
 * whole cast in one call. spells and magicType are hooks, and this class gives the main list with
 * MagicType.MAIN.
 */
package com.braviren.braviren.goal;

import com.braviren.braviren.entity.Interface.MagicSpellLivingEntity;
import com.braviren.braviren.entity.Interface.WizardEntity;
import com.braviren.braviren.spell.MagicSpell;
import com.braviren.braviren.spell.MagicType;
import com.braviren.braviren.spell.SpellTypeInterface;
import com.braviren.braviren.util.Main;

import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * A caster (WizardEntity) casts a random spell of its main list at its target: when it sees the
 * target, is not casting, its cooldown (a random minCooldown..maxCooldown ticks after each cast) has
 * run out, and a roll under chance succeeds. Casting runs through the spell core (MagicSpell.spellUse).
 */
public class BravirenMainSpellAttackGoal extends Goal {
    protected final Mob mob;
    protected final int spellLevel, minCooldown, maxCooldown;
    protected final float chance;
    /**
     * Starts at minCooldown, so a new caster waits that many checks before its first cast.
     */
    private int cooldown;

    public BravirenMainSpellAttackGoal(Mob mob, int spellLevel, int minCooldown, int maxCooldown, float chance) {
        this.mob = mob;
        this.spellLevel = spellLevel;
        this.minCooldown = minCooldown;
        this.maxCooldown = maxCooldown;
        this.chance = chance;
        this.cooldown = minCooldown;
    }

    protected List<SpellTypeInterface> spells(WizardEntity wizard) {
        return wizard.SelfMainSpellList();
    }

    protected MagicType magicType() {
        return MagicType.MAIN;
    }

    @Override
    public boolean m_8036_() {
        // Counted per start check, not per tick of running.
        if (this.cooldown > 0) {
            this.cooldown--;
            return false;
        }
        LivingEntity target = this.mob.m_5448_();
        // The list must be non-empty before start picks from it by index.
        if (!(this.mob instanceof WizardEntity wizard) || !wizard.isUseSelfNotStringSpellList() || this.spells(wizard).isEmpty()) return false;
        // Precondition: every WizardEntity given here must also be a MagicSpellLivingEntity, or
        // this cast throws.
        MagicSpellLivingEntity state = (MagicSpellLivingEntity) this.mob;
        if (target == null || !target.m_6084_() || !this.mob.m_142582_(target) || state.getCastingTickBraviren() > 0 || state.getCastCooldownBraviren() > 0) return false;
        // A failed roll waits only minCooldown, not a random one. With chance 0.3, a roll of 0.45
        // waits and a roll of 0.12 casts.
        if (this.mob.m_217043_().m_188501_() >= this.chance) {
            this.cooldown = this.minCooldown;
            return false;
        }
        return true;
    }

    @Override
    public boolean m_8045_() {
        // Returning false means every cast is a single start call.
        return false;
    }

    @Override
    public void m_8056_() {
        WizardEntity wizard = (WizardEntity) this.mob;
        List<SpellTypeInterface> list = this.spells(wizard);
        // Picks one entry by random index and builds its spell at spellLevel for the current
        // target.
        MagicSpell spell = list.get(this.mob.m_217043_().m_188503_(list.size())).magicSpellGet(this.spellLevel, this.mob, this.mob.m_5448_());
        spell.spellUse();
        // Reports the cast to the caster with the spell name and both magic types.
        wizard.SpellUseAfterAttack(spell.getSpellName(), this.magicType(), spell.getMagicType2());
        // Resets the counter that the start check spends.
        this.cooldown = Main.randomReach(this.mob.m_217043_(), this.minCooldown, this.maxCooldown);
    }
}
