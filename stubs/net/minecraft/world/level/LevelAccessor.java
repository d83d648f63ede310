// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;

public interface LevelAccessor extends LevelReader {
    void m_186460_(BlockPos pos, Block block, int delay);
    void m_186469_(BlockPos pos, Fluid fluid, int delay);
    RandomSource m_213780_();
    boolean m_7731_(BlockPos pos, BlockState state, int flags);
    void m_5594_(@Nullable Player p, BlockPos pos, SoundEvent s, SoundSource src, float vol, float pitch);
    void m_142346_(@Nullable Entity e, GameEvent ev, BlockPos pos);
}
