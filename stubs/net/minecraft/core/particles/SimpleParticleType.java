// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.core.particles;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    private static final ParticleOptions.Deserializer<SimpleParticleType> DESERIALIZER = (type, reader) -> (SimpleParticleType) type;
    public SimpleParticleType(boolean overrideLimiter) { super(overrideLimiter, DESERIALIZER); }
    public SimpleParticleType m_6012_() { return this; }
}
