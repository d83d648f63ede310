package com.braviren.braviren.util;

import com.braviren.braviren.entity.Mob.HumanEntity;
import com.mojang.authlib.GameProfile;
import net.minecraft.world.level.block.entity.SkullBlockEntity;

/**
 * Player-skin look-up for profiles: the skin model of a profile, and filling a human's profile from the host.
 */
public final class PlayerSkin {
    public enum SkinType { SLIM, WIDE }

    /** The default skin's model: slim for ids with an odd hash, wide otherwise or without an id. */
    public static SkinType getPlayerSkinType(GameProfile profile) {
        return profile != null && profile.getId() != null && (profile.getId().hashCode() & 1) == 1 ? SkinType.SLIM : SkinType.WIDE;
    }

    public static final class ProfileUpdater {
        /** Has the host fill the human's profile (id and skin) by its name. */
        public static void updateProfile(HumanEntity humanEntity) {
            SkullBlockEntity.m_155738_(humanEntity.getProfile(), humanEntity::setProfile);
        }
    }
}
