package com.braviren.braviren.entity.Interface;

import com.braviren.braviren.spell.MagicType;
import com.braviren.braviren.spell.SpellTypeInterface;

import java.util.List;

/**
 * A humanoid caster with its own main and additional spell lists and a combat style.
 */
public interface WizardEntity {
    int getCombatStyle();

    boolean isMagicUseStyle();

    boolean isSpellHumanoid();

    /** True: cast from SelfMainSpellList/SelfAddSpellList instead of the spell item's list. */
    boolean isUseSelfNotStringSpellList();

    List<SpellTypeInterface> SelfMainSpellList();

    List<SpellTypeInterface> SelfAddSpellList();

    /** Called after a spell attack with the spell id and the kinds of spell just used. */
    void SpellUseAfterAttack(String spellName, MagicType mainSpell, MagicType addSpell);

    /** Distance below which the caster fights in melee instead of at range. */
    default float meleeOrRangeDistance() {
        return 6.0F;
    }
}
