// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.level.block.state.properties.Property;

// States are interned per property-value map, so equal states are the same object.
public class StateDefinition<O, S> {
    private final O f_61041_;
    private final List<Property<?>> props;
    private final Map<Map<Property<?>, Comparable<?>>, BlockState> states = new HashMap<>();
    private StateDefinition(O owner, List<Property<?>> props) { f_61041_ = owner; this.props = props; }
    @SuppressWarnings("unchecked")
    public S m_61090_() {
        Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>();
        for (Property<?> p : props) m.put(p, p.m_6908_().iterator().next());
        return (S) intern(m);
    }
    BlockState intern(Map<Property<?>, Comparable<?>> m) {
        return states.computeIfAbsent(m, k -> new BlockState((net.minecraft.world.level.block.Block) f_61041_, k, this));
    }
    public static class Builder<O, S> {
        private final O owner;
        private final List<Property<?>> props = new ArrayList<>();
        public Builder(O owner) { this.owner = owner; }
        /**
         * Properties are added without checks here, while Minecraft's builder throws on a
         * duplicate property name or a property with fewer than two values.
         */
        public Builder<O, S> m_61104_(Property<?>... p) { props.addAll(List.of(p)); return this; }
        public StateDefinition<O, S> m_61101_() { return new StateDefinition<>(owner, props); }
    }
}
