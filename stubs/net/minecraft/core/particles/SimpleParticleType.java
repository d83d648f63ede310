// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.core.particles;

import com.mojang.serialization.Codec;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    private static final ParticleOptions.Deserializer<SimpleParticleType> DESERIALIZER = (type, reader) -> (SimpleParticleType) type;
    public SimpleParticleType(boolean overrideLimiter) { super(overrideLimiter, DESERIALIZER); }
    public SimpleParticleType m_6012_() { return this; }
    public Codec<SimpleParticleType> m_7652_() { return Codec.unit(this); }
}
