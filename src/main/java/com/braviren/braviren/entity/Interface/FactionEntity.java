package com.braviren.braviren.entity.Interface;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;

/**
 * Membership of named factions ("villager" …) and the friend test built on it.
 */
public interface FactionEntity {
    /** The entity's own faction, or null when it has none. */
    default String getFirstFactionTypeName() {
        return null;
    }

    /** The factions it belongs to before being tamed. */
    default List<String> getFactionTypeUntilTame() {
        List<String> list = new ArrayList<>();
        if (getFirstFactionTypeName() != null && !getFirstFactionTypeName().isEmpty()) {
            list.add(getFirstFactionTypeName());
        }
        return list;
    }

    /** Every faction it belongs to now. */
    default List<String> getFactionTypeList() {
        return getFactionTypeUntilTame();
    }

    /** Whether it helps its own kind when it has no faction. */
    default boolean helpSelfType() {
        return getFirstFactionTypeName() == null;
    }

    default boolean isFriendFaction(Entity entity) {
        return isFriendFactionBase(entity);
    }

    /** Friends share at least one faction. */
    default boolean isFriendFactionBase(Entity entity) {
        if (entity == this) {
            return true;
        }
        if (entity instanceof FactionEntity other) {
            List<String> theirs = other.getFactionTypeList();
            for (String faction : getFactionTypeList()) {
                if (theirs.contains(faction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
