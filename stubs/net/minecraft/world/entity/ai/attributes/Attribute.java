// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final double f_22076_;
    private final String f_22079_;
    protected Attribute(String descriptionId, double defaultValue) { f_22079_ = descriptionId; f_22076_ = defaultValue; }
    public double m_22082_() { return f_22076_; }
    public double m_6740_(double v) { return v; }
    public String m_22087_() { return f_22079_; }
}
