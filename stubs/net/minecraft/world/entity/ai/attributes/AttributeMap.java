// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> f_22139_ = new HashMap<>();
    private final AttributeSupplier f_22141_;
    public AttributeMap(AttributeSupplier s) { f_22141_ = s; }
    @Nullable public AttributeInstance m_22146_(Attribute a) {
        return f_22141_.m_22258_(a) || f_22139_.containsKey(a) ? f_22139_.computeIfAbsent(a, k -> { AttributeInstance i = new AttributeInstance(k); i.m_22100_(f_22141_.f_22241_.getOrDefault(k, k.m_22082_())); return i; }) : null;
    }
    public boolean m_22171_(Attribute a) { return f_22141_.m_22258_(a); }
    public double m_22181_(Attribute a) { AttributeInstance i = m_22146_(a); if (i == null) throw new IllegalArgumentException("Can't find attribute " + a.m_22087_()); return i.m_22135_(); }
    public double m_22185_(Attribute a) { AttributeInstance i = m_22146_(a); if (i == null) throw new IllegalArgumentException("Can't find attribute " + a.m_22087_()); return i.m_22115_(); }
}
