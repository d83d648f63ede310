// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import javax.annotation.Nullable;

public class AttributeInstance {
    private final Attribute f_22087_;
    private final Map<UUID, AttributeModifier> f_22090_ = new LinkedHashMap<>();
    private final java.util.Set<UUID> permanent = new java.util.HashSet<>();
    private double f_22091_;
    public AttributeInstance(Attribute a) { f_22087_ = a; f_22091_ = a.m_22082_(); }
    public double m_22115_() { return f_22091_; }
    /**
     * Setting the base value tells no one in this stub; in Minecraft it marks the instance dirty
     * so the change reaches clients.
     */
    public void m_22100_(double v) { f_22091_ = v; }
    @Nullable public AttributeModifier m_22111_(UUID id) { return f_22090_.get(id); }
    public void m_22118_(AttributeModifier m) {
        if (f_22090_.putIfAbsent(m.m_22209_(), m) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }
    public void m_22125_(AttributeModifier m) { m_22118_(m); permanent.add(m.m_22209_()); }
    public void m_22130_(AttributeModifier m) { m_22120_(m.m_22209_()); }
    public void m_22120_(UUID id) { f_22090_.remove(id); permanent.remove(id); }
    public double m_22135_() {
        double base = f_22091_;
        for (AttributeModifier m : f_22090_.values()) if (m.m_22217_() == AttributeModifier.Operation.ADDITION) base += m.m_22218_();
        double v = base;
        for (AttributeModifier m : f_22090_.values()) if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE) v += base * m.m_22218_();
        for (AttributeModifier m : f_22090_.values()) if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) v *= 1.0 + m.m_22218_();
        return f_22087_.m_6740_(v);
    }
}
