package com.braviren.braviren.util;

import java.util.Objects;

/**
 * A human NPC's username: "displayName:skinName" (two parts) or one name used for both. The skin
 * name is the player whose skin is shown; an empty skin name means no player skin.
 */
public class PlayerName {
    private final String displayName;
    private final String skinName;

    public PlayerName(String combined) {
        String s = combined == null ? "" : combined.trim();
        int i = s.indexOf(':');
        this.displayName = i < 0 ? s : s.substring(0, i).trim();
        this.skinName = i < 0 ? s : s.substring(i + 1).trim();
    }

    public String getSkinName() {
        return this.skinName;
    }

    // Back to the stored form: one name when both parts agree.
    public String getCombinedNames() {
        return this.displayName.equals(this.skinName) ? this.skinName : this.displayName + ":" + this.skinName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PlayerName p && p.displayName.equals(this.displayName) && p.skinName.equals(this.skinName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.displayName, this.skinName);
    }

    @Override
    public String toString() {
        return this.getCombinedNames();
    }
}
