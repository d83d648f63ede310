/*
 * Read-only lookups of one player's spell levels and cooldowns, taken from the capability in
 * BravirenPlayerData.
 */
package com.braviren.braviren.spell;

import com.braviren.braviren.network.BravirenPlayerData;

import net.minecraft.world.entity.player.Player;

/**
 * The player's chosen main and additional spells: their levels and cooldowns, from the player
 * capability.
 */
public final class SpellFindUseEvent {
    private static BravirenPlayerData.PlayerVariables data(Player player) {
        // Without the capability, a fresh default store is returned, so each getter gives 0
        // instead of failing; that object is neither attached nor saved. orElse evaluates its
        // argument first, so the object is built on every call, even when the capability is
        // present.
        return player.getCapability(BravirenPlayerData.CAPABILITY, null).orElse(new BravirenPlayerData.PlayerVariables());
    }

    public static int GetMainMainSpellTargetLevel(Player player) {
        return data(player).MainSpellTargetLevel;
    }

    public static int GetMainSpellUseCoolDownTick(Player player) {
        return data(player).MainSpellUseCoolDownTick;
    }

    public static int GetMainSpellUseCoolDownTickMax(Player player) {
        return data(player).MainSpellUseCoolDownTickMax;
    }

    public static int GetAddSpellTargetLevel(Player player) {
        return data(player).AddSpellTargetLevel;
    }

    public static int GetAddSpellUseCoolDownTick(Player player) {
        return data(player).AddSpellUseCoolDownTick;
    }

    public static int GetAddSpellUseCoolDownTickMax(Player player) {
        return data(player).AddSpellUseCoolDownTickMax;
    }
}
