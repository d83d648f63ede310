// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    public static final BooleanProperty f_61362_ = BooleanProperty.m_61465_("waterlogged");
    public static final BooleanProperty f_61446_ = BooleanProperty.m_61465_("open");
    public static final BooleanProperty f_61443_ = BooleanProperty.m_61465_("lit");
    public static final BooleanProperty f_61448_ = BooleanProperty.m_61465_("powered");
    public static final EnumProperty<DoubleBlockHalf> f_61401_ = EnumProperty.m_61587_("half", DoubleBlockHalf.class);
    public static final DirectionProperty f_61372_ = DirectionProperty.m_61546_("facing", Direction.values());
    public static final DirectionProperty f_61374_ = DirectionProperty.m_61546_("facing", Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST);
    public static final IntegerProperty f_61422_ = IntegerProperty.m_61631_("level", 0, 15);
}
