// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class FenceGateBlock extends HorizontalDirectionalBlock {
    public static final BooleanProperty f_53341_ = BlockStateProperties.f_61446_;
    public static final BooleanProperty f_53342_ = BlockStateProperties.f_61448_;
    private final SoundEvent openSound;
    private final SoundEvent closeSound;
    public FenceGateBlock(BlockBehaviour.Properties p, SoundEvent openSound, SoundEvent closeSound) {
        super(p);
        this.openSound = openSound;
        this.closeSound = closeSound;
        m_49959_(m_49966_().m_61124_(f_53341_, false).m_61124_(f_53342_, false));
    }
    /**
     * No in_wall property is registered here, though Minecraft's fence gate also has one.
     */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_54117_, f_53341_, f_53342_); }
}
