/*
 * Getter and setter pairs for the per-entity spell state: a cast's current and maximum tick, a
 * cast cooldown, the last spell's type, level and target, and a concentration spell's type, level,
 * target and two tick counters. Spell types are held as strings and targets as UUIDs rather than
 * entity references.
 */
package com.braviren.braviren.entity.Interface;

import java.util.UUID;

/**
 * Casting and concentration state of every LivingEntity; MagicSpellMixin adds it (synched data
 * saved to NBT).
 */
public interface MagicSpellLivingEntity {
    int getCastingTickBraviren();
    void setCastingTickBraviren(int tick);
    int getCastingMaxTickBraviren();
    void setCastingMaxTickBraviren(int tick);
    int getCastCooldownBraviren();
    void setCastCooldownBraviren(int tick);
    String getLastSpellTypeBraviren();
    void setLastSpellTypeBraviren(String string);
    int getLastSpellLevelBraviren();
    void setLastSpellLevelBraviren(int level);
    /**
     * A UUID target must be looked up in the level again before use, and that entity may no longer
     * be present.
     */
    UUID getLastSpellTargetBraviren();
    void setLastSpellTargetBraviren(UUID uuid);
    String getConcentrationSpellTypeBraviren();
    void setConcentrationSpellTypeBraviren(String string);
    int getConcentrationSpellLevelBraviren();
    void setConcentrationSpellLevelBraviren(int level);
    UUID getConcentrationSpellTargetBraviren();
    void setConcentrationSpellTargetBraviren(UUID uuid);
    int getConcentrationSpellCleanTickBraviren();
    void setConcentrationSpellCleanTickBraviren(int tick);
    int getConcentrationSpellMobTickBraviren();
    void setConcentrationSpellMobTickBraviren(int tick);
}
