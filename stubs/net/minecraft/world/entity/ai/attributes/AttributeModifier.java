// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    private final UUID f_22194_;
    private final double f_22192_;
    private final Operation f_22193_;
    /**
     * The name argument is ignored in this stub, while Minecraft keeps it for the modifier's name
     * getter.
     */
    public AttributeModifier(UUID id, String name, double amount, Operation op) { f_22194_ = id; f_22192_ = amount; f_22193_ = op; }
    public AttributeModifier(String name, double amount, Operation op) { this(UUID.randomUUID(), name, amount, op); }
    public UUID m_22209_() { return f_22194_; }
    public double m_22218_() { return f_22192_; }
    public Operation m_22217_() { return f_22193_; }
    public enum Operation { ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL }
}
