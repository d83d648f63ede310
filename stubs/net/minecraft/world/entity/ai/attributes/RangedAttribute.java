// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.ai.attributes;

public class RangedAttribute extends Attribute {
    private final double f_22307_, f_22308_;
    public RangedAttribute(String id, double def, double min, double max) { super(id, def); f_22307_ = min; f_22308_ = max; }
    public double m_6740_(double v) { return Double.isNaN(v) ? f_22307_ : Math.max(f_22307_, Math.min(v, f_22308_)); }
}
