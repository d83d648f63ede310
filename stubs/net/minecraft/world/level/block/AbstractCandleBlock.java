// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public abstract class AbstractCandleBlock extends Block {
    public static final BooleanProperty f_151895_ = BlockStateProperties.f_61443_;
    protected AbstractCandleBlock(BlockBehaviour.Properties p) { super(p); }
    /**
     * Unlike Minecraft, this stub only unlights the block and plays the sound: it spawns no smoke
     * particles and sends no block-change game event.
     */
    public static void m_151899_(@Nullable Player p, BlockState s, LevelAccessor level, BlockPos pos) {
        level.m_7731_(pos, s.m_61124_(f_151895_, false), 11);
        level.m_5594_(null, pos, SoundEvents.f_144252_, SoundSource.BLOCKS, 1.0F, 1.0F);
    }
}
