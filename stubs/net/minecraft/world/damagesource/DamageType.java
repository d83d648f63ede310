// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.damagesource;

public record DamageType(String f_268677_, float f_268544_) {
    public String m_269060_() { return f_268677_; }
    public DamageEffects f_268686_() { return DamageEffects.HURT; } // every stand-in type keeps the default effects
}
