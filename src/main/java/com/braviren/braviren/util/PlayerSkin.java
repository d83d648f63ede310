package com.braviren.braviren.util;

import com.braviren.braviren.entity.Mob.HumanEntity;
import com.mojang.authlib.GameProfile;

/**
 * Player-skin look-up for profiles. Skins come from the sign-in service, which is not part of this
 * build: no profile gets a texture, so the model falls back to the default skin's choice by id.
 */
public final class PlayerSkin {
    public enum SkinType { SLIM, WIDE }

    /** The default skin's model: slim for ids with an odd hash, wide otherwise or without an id. */
    public static SkinType getPlayerSkinType(GameProfile profile) {
        return profile != null && profile.getId() != null && (profile.getId().hashCode() & 1) == 1 ? SkinType.SLIM : SkinType.WIDE;
    }

    public static final class ProfileUpdater {
        /** Filling the profile from the sign-in service: not available here, so the profile keeps its name only. */
        public static void updateProfile(HumanEntity humanEntity) {
        }
    }
}
