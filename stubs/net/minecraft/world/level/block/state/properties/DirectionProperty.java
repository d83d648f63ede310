// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;
import net.minecraft.core.Direction;

/**
 * Extends Property directly, not EnumProperty as in the game.
 */
public class DirectionProperty extends Property<Direction> {
    private final List<Direction> values;
    protected DirectionProperty(String name, List<Direction> v) { super(name); values = v; }
    public static DirectionProperty m_61546_(String name, Direction... v) { return new DirectionProperty(name, List.of(v)); }
    public Collection<Direction> m_6908_() { return values; }
}
