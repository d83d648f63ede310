// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BellBlock extends Block {
    public BellBlock(BlockBehaviour.Properties p) { super(p); }
    /**
     * This always plays the sound and returns true, while Minecraft returns false where no bell
     * block entity is present.
     */
    public boolean m_49712_(Level level, BlockPos pos, @Nullable Direction d) {
        level.m_5594_(null, pos, SoundEvents.f_11699_, SoundSource.BLOCKS, 2.0F, 1.0F);
        return true;
    }
}
