// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AttributeSupplier {
    final Map<Attribute, Double> f_22241_;
    AttributeSupplier(Map<Attribute, Double> m) { f_22241_ = m; }
    public static Builder m_22244_() { return new Builder(); }
    public boolean m_22258_(Attribute a) { return f_22241_.containsKey(a); }
    public static class Builder {
        private final Map<Attribute, Double> map = new HashMap<>();
        public Builder m_22266_(Attribute a) { map.put(a, a.m_22082_()); return this; }
        public Builder m_22268_(Attribute a, double v) { map.put(a, v); return this; }
        /**
         * Later adds to the builder still work here; Minecraft's builder throws once built.
         */
        public AttributeSupplier m_22265_() { return new AttributeSupplier(new HashMap<>(map)); }
    }
}
