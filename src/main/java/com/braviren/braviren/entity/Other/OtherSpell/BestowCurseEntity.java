/*
 * Keeps a curse effect on its target for as long as the spell entity exists. The effect lasts only
 * 5 ticks and is re-applied every server tick while the target is alive. Ending concentration
 * removes the effect at once. It also clears the owner's concentration record only if that record
 * names this entity, then discards the entity.
 */
package com.braviren.braviren.entity.Other.OtherSpell;

import com.braviren.braviren.entity.Interface.ConcentrationSpellEntity;
import com.braviren.braviren.init.BravirenMobEffects;
import com.braviren.braviren.spell.SpellType;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Bestow Curse (concentration): keeps CURSED_ADDITIONAL_DAMAGE on its target while it lasts.
 * Remove Curse ends it.
 */
public class BestowCurseEntity extends OtherSpellBaseEntity implements ConcentrationSpellEntity {
    public BestowCurseEntity(EntityType<? extends BestowCurseEntity> type, Level level) {
        super(type, level);
    }

    @Override
    public int getBaseSpellLevelDamage() {
        return 3;
    }

    @Override
    public int getMaxLife() {
        // 12000 ticks, which is ten minutes at 20 ticks per second.
        return 12000;
    }

    @Override
    public boolean moveToTarget() {
        return true;
    }

    @Override
    public boolean m_20145_() {
        return true;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().m_5776_() && getTarget() instanceof LivingEntity target && target.m_6084_()) {
            // The 5-tick duration is refreshed each tick, so the curse fades within 5 ticks of the
            // entity ending, even without endConcentration.
            target.m_7292_(new MobEffectInstance(BravirenMobEffects.CURSED_ADDITIONAL_DAMAGE.get(), 5, 0, false, false));
        }
    }

    @Override
    public boolean endConcentration() {
        if (getTarget() instanceof LivingEntity target) {
            target.m_21195_(BravirenMobEffects.CURSED_ADDITIONAL_DAMAGE.get());
        }
        LivingEntity owner = m_269323_();
        // Clears the owner's record only when it points at this entity's UUID, so a concentration
        // spell cast later is not wiped.
        if (owner != null && SpellType.getConcentrationSpellTargetBraviren(owner).equals(m_20148_())) {
            SpellType.setConcentrationSpellTypeBraviren(owner, "");
            SpellType.setConcentrationSpellTargetBraviren(owner, SpellType.NO_TARGET);
            SpellType.endConcentrationMessage(owner, SpellType.BRAVIREN_BESTOW_CURSE.magicSpellGet(1, null, null).getSpellName());
        }
        // Discarded after the cleanup, and the method returns true whether or not an owner was
        // found.
        m_146870_();
        return true;
    }
}
