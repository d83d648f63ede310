// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.core.particles;

import com.mojang.serialization.Codec;

public abstract class ParticleType<T extends ParticleOptions> {
    private final ParticleOptions.Deserializer<T> f_123738_;
    /**
     * Drops the overrideLimiter flag, which vanilla keeps and exposes.
     */
    protected ParticleType(boolean overrideLimiter, ParticleOptions.Deserializer<T> d) { f_123738_ = d; }
    public ParticleOptions.Deserializer<T> m_123743_() { return f_123738_; }
    public abstract Codec<T> m_7652_(); // codec
    public String toString() { return String.valueOf(net.minecraft.core.registries.BuiltInRegistries.f_257034_.m_7981_(this)); }
}
