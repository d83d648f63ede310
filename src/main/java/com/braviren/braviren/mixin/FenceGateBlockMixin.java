/*
 * Exposes the sound events each FenceGateBlock holds for opening and closing, and marks every
 * fence gate as a wooden door, through BravirenChangeFenceGate.
 */
package com.braviren.braviren.mixin;

import com.braviren.braviren.block.Interface.BravirenChangeFenceGate;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(FenceGateBlock.class)
public abstract class FenceGateBlockMixin extends HorizontalDirectionalBlock implements BravirenChangeFenceGate {
    /**
     * remap = false binds to fields with exactly these names, without remapping.
     */
    @Shadow(remap = false)
    @Final
    private SoundEvent openSound;
    @Shadow(remap = false)
    @Final
    private SoundEvent closeSound;

    protected FenceGateBlockMixin(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public boolean isBravirenWoodenDoor() {
        // Returns true for each fence gate, regardless of its material or block.
        return true;
    }

    @Override
    public SoundEvent getOpenSoundBraviren() {
        return this.openSound;
    }

    @Override
    public SoundEvent getCloseSoundBraviren() {
        return this.closeSound;
    }
}
