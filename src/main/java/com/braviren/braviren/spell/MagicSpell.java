package com.braviren.braviren.spell;

import com.braviren.braviren.entity.Interface.ConcentrationSpellEntity;
import com.braviren.braviren.entity.Interface.MagicSpellLivingEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

/**
 * One spell as cast: its type, level, caster and target. spellUse starts the cast; MagicSpellMixin
 * channels it (CastingAbout each tick) and releases it (spellCastingStop(0)) when the casting tick
 * reaches 0.
 */
public class MagicSpell {
    private final SpellType type;
    private final int level;
    private final LivingEntity caster;
    private final Entity target;

    public MagicSpell(SpellType type, int level, LivingEntity caster, Entity target) {
        this.type = type;
        this.level = level;
        this.caster = caster;
        this.target = target;
    }

    private String shortName() {
        return type.getId().replaceFirst("^braviren_", "");
    }

    public String getSpellName() {
        return "spell.braviren." + shortName();
    }

    public ResourceLocation getDisplayResourceLocation() {
        return new ResourceLocation("braviren", "textures/gui/magic/spell/" + shortName() + ".png");
    }

    public int getBaseSpellLevel() {
        return type.baseSpellLevel;
    }

    public int getCastingTicks() {
        return type.castingTicks;
    }

    public boolean isCastingCanNotStop() {
        return type.castingCanNotStop;
    }

    public MagicType getMagicType2() {
        return type.magicType;
    }

    /** Starts the cast at the target (ending spells on the caster that break when it casts); a spell with no casting time goes off at once. */
    public void spellUse() {
        if (caster.m_9236_().m_5776_()) {
            return;
        }
        SpellType.endConcentrationOnTarget(caster, false);
        MagicSpellLivingEntity state = (MagicSpellLivingEntity) caster;
        state.setLastSpellTypeBraviren(type.getId());
        state.setLastSpellLevelBraviren(level);
        state.setLastSpellTargetBraviren((target != null ? target : caster).m_20148_());
        if (getCastingTicks() > 0) {
            state.setCastingMaxTickBraviren(getCastingTicks());
            state.setCastingTickBraviren(getCastingTicks());
        } else {
            spellCastingStop(0);
        }
    }

    /** Each tick of the cast (tick = ticks left): the caster keeps facing the target; with the target gone the spell is lost. */
    public void CastingAbout(int tick) {
        if (target == null || !target.m_6084_()) {
            SpellType.stopCasting(caster, level, false);
            return;
        }
        if (target != caster) {
            Vec3 d = target.m_20182_().m_82546_(caster.m_20182_());
            float yRot = (float) (Mth.m_14136_(d.f_82481_, d.f_82479_) * (180.0 / Math.PI)) - 90.0F;
            caster.m_146922_(yRot);
            caster.m_5616_(yRot);
        }
    }

    /** The cast ends; 0 = completed: the spell's entity appears from the caster at the target. */
    public void spellCastingStop(int reason) {
        if (reason != 0 || type.spawn == null || !(caster.m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }
        Entity spell = type.spawn.create(level, caster, target != null ? target : caster);
        serverLevel.m_7967_(spell);
        if (spell instanceof ConcentrationSpellEntity) {
            SpellType.startConcentration(caster, type, level, spell);
        }
    }
}
