/*
 * Trapdoor counterpart of the fence gate hooks, plus a default helper that uses the opening flag
 * to choose the open or close sound and one of two game events, then passes both to the level at
 * the given position.
 */
package com.braviren.braviren.block.Interface;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;

public interface BravirenChangeTrapDoor {
    default boolean isBravirenWoodenDoor() {
        return false;
    }

    default SoundEvent getOpenSoundBraviren() {
        return null;
    }

    default SoundEvent getCloseSoundBraviren() {
        return null;
    }

    default void playSoundBraviren(@Nullable Player pPlayer, Level pLevel, BlockPos pPos, boolean pOpening) {
        // The pitch argument is the random value times 0.1 plus 0.9, so a value of 0.5 gives 0.95;
        // the volume stays at 1.0.
        pLevel.m_5594_(pPlayer, pPos, pOpening ? getOpenSoundBraviren() : getCloseSoundBraviren(), SoundSource.BLOCKS, 1.0F, pLevel.m_213780_().m_188501_() * 0.1F + 0.9F);
        pLevel.m_142346_(pPlayer, pOpening ? GameEvent.f_157796_ : GameEvent.f_157793_, pPos);
    }
}
