package com.braviren.braviren.entity.Interface;

import com.braviren.braviren.util.PlayerName;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import net.minecraft.client.resources.SkinManager;
import net.minecraft.resources.ResourceLocation;

/**
 * An entity that can show a real player's skin, looked up from a profile by name.
 */
public interface PlayerSkinEntity {
    GameProfile getProfile();

    void setProfile(GameProfile profile);

    PlayerName getUsername();

    SkinManager.SkinTextureCallback getSkinCallback();

    boolean isTextureAvailable(MinecraftProfileTexture.Type type);

    ResourceLocation getTexture(MinecraftProfileTexture.Type type);
}
