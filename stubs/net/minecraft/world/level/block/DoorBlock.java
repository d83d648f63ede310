// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.gameevent.GameEvent;

public class DoorBlock extends Block {
    public static final BooleanProperty f_52727_ = BlockStateProperties.f_61446_;
    public static final BooleanProperty f_52729_ = BlockStateProperties.f_61448_;
    public static final EnumProperty<DoubleBlockHalf> f_52730_ = BlockStateProperties.f_61401_;
    private final BlockSetType f_271176_;
    public DoorBlock(BlockBehaviour.Properties p, BlockSetType type) { super(p); f_271176_ = type; m_49959_(m_49966_().m_61124_(f_52727_, false).m_61124_(f_52729_, false).m_61124_(f_52730_, DoubleBlockHalf.LOWER)); }
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_52730_, f_52727_, f_52729_); }
    public boolean m_52815_(BlockState s) { return s.m_61143_(f_52727_); }
    public static boolean m_52817_(BlockState s) { return s.m_60734_() instanceof DoorBlock d && d.f_271176_.f_278463_(); }
    // Opens or closes both halves.
    public void m_153165_(@Nullable Entity e, Level level, BlockState s, BlockPos pos, boolean open) {
        if (!s.m_60713_(this) || s.m_61143_(f_52727_) == open) return;
        level.m_7731_(pos, s.m_61124_(f_52727_, open), 10);
        // The other half is set directly here, while Minecraft's setOpen changes only this half
        // and the other half follows through its shape update.
        BlockPos other = s.m_61143_(f_52730_) == DoubleBlockHalf.LOWER ? pos.m_7494_() : pos.m_7495_();
        BlockState o = level.m_8055_(other);
        if (o.m_60713_(this)) level.m_7731_(other, o.m_61124_(f_52727_, open), 10);
        // The pitch is fixed at 1 and no player is passed, while Minecraft varies the pitch a
        // little and passes the entity as the player when it is one.
        level.m_5594_(null, pos, open ? f_271176_.f_271258_() : f_271176_.f_271425_(), SoundSource.BLOCKS, 1.0F, 1.0F);
        level.m_142346_(e, open ? GameEvent.f_157796_ : GameEvent.f_157793_, pos);
    }
}
