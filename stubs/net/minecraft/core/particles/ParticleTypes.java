// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.core.particles;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class ParticleTypes {
    public static final SimpleParticleType f_123744_ = reg("flame");
    public static final SimpleParticleType f_123745_ = reg("soul_fire_flame");
    public static final SimpleParticleType f_123756_ = reg("lava");
    public static final SimpleParticleType f_123777_ = reg("campfire_cosy_smoke");
    public static final SimpleParticleType f_123778_ = reg("campfire_signal_smoke");
    public static final SimpleParticleType f_123809_ = reg("enchant");
    public static final SimpleParticleType f_123762_ = reg("smoke");
    public static final SimpleParticleType f_123750_ = reg("heart");
    public static final SimpleParticleType f_123755_ = reg("large_smoke");
    public static final SimpleParticleType f_123783_ = reg("end_rod");
    public static final SimpleParticleType f_123795_ = reg("bubble");
    public static final SimpleParticleType f_175821_ = reg("snowflake");
    public static final SimpleParticleType f_123799_ = reg("dragon_breath");
    public static final SimpleParticleType f_123811_ = reg("entity_effect");

    public static final SimpleParticleType f_123766_ = reg("sweep_attack");
    public static final SimpleParticleType f_123808_ = reg("enchanted_hit");
    public static final SimpleParticleType f_123797_ = reg("crit");
    /**
     * The deserializer is null, so parsing a block particle from a command fails here; vanilla
     * reads a block state.
     */
    public static final ParticleType<BlockParticleOption> f_123794_ = Registry.m_122965_(BuiltInRegistries.f_257034_, new ResourceLocation("minecraft", "block"), new ParticleType<BlockParticleOption>(false, null) {
        public com.mojang.serialization.Codec<BlockParticleOption> m_7652_() { throw new UnsupportedOperationException("stand-in: the block particle's codec is not used"); }
    }); // BLOCK
    /**
     * All get overrideLimiter false; vanilla passes true for some, such as the campfire smokes.
     */
    private static SimpleParticleType reg(String id) { return Registry.m_122965_(BuiltInRegistries.f_257034_, new ResourceLocation("minecraft", id), new SimpleParticleType(false)); }
}
