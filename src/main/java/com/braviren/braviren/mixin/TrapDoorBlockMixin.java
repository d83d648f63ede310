/*
 * Exposes the trapdoor's shadowed BlockSetType f_271458_ through BravirenChangeTrapDoor. It gives
 * a wooden flag plus the open and close sounds. Each method only reads the set type and keeps no
 * state of its own.
 */
package com.braviren.braviren.mixin;

import com.braviren.braviren.block.Interface.BravirenChangeTrapDoor;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(TrapDoorBlock.class)
public abstract class TrapDoorBlockMixin extends HorizontalDirectionalBlock implements SimpleWaterloggedBlock, BravirenChangeTrapDoor {
    @Shadow @Final private BlockSetType f_271458_;

    protected TrapDoorBlockMixin(BlockBehaviour.Properties p_56268_) {
        super(p_56268_);
    }

    @Override
    public boolean isBravirenWoodenDoor() {
        // The flag comes straight from f_278463_ on the set type.
        return this.f_271458_.f_278463_();
    }

    @Override
    public SoundEvent getOpenSoundBraviren() {
        // Both sound getters return whatever the set type supplies, f_271258_ for open and
        // f_271425_ for close.
        return this.f_271458_.f_271258_();
    }

    @Override
    public SoundEvent getCloseSoundBraviren() {
        return this.f_271458_.f_271425_();
    }
}
