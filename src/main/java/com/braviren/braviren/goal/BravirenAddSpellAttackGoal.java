/*
 * Reuses the main spell-attack goal and swaps only where spells come from and how they are tagged.
 * Spells are read from the wizard's SelfAddSpellList and marked MagicType.ADD, and the constructor
 * arguments pass straight to the parent.
 */
package com.braviren.braviren.goal;

import com.braviren.braviren.entity.Interface.WizardEntity;
import com.braviren.braviren.spell.MagicType;
import com.braviren.braviren.spell.SpellTypeInterface;

import java.util.List;

import net.minecraft.world.entity.Mob;

/**
 * Like BravirenMainSpellAttackGoal, from the caster's additional spell list.
 */
public class BravirenAddSpellAttackGoal extends BravirenMainSpellAttackGoal {
    public BravirenAddSpellAttackGoal(Mob mob, int spellLevel, int minCooldown, int maxCooldown, float chance) {
        super(mob, spellLevel, minCooldown, maxCooldown, chance);
    }

    @Override
    protected List<SpellTypeInterface> spells(WizardEntity wizard) {
        return wizard.SelfAddSpellList();
    }

    @Override
    protected MagicType magicType() {
        return MagicType.ADD;
    }
}
