/*
 * Registers the mod's particle types. Twenty-six are SimpleParticleType entries that carry no
 * options. Two are typed, BALL_PARTICLE and ELEMENT_BOLT, whose options are read through a
 * deserializer and a codec.
 */
package com.braviren.braviren.init;

import com.braviren.braviren.BravirenWarehouse;
import com.braviren.braviren.client.particle.BallParticleOptions;
import com.braviren.braviren.client.particle.ElementBoltParticle;

import com.mojang.serialization.Codec;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class BravirenParticleTypes {
    /**
     * These registry names, joined to the mod id, are the ids that particle definition files and
     * commands use.
     */
    public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, BravirenWarehouse.MODID);

    /**
     * The false passed to each SimpleParticleType is the limiter-override flag, so these particles
     * stay subject to the client's usual particle limits.
     */
    public static final RegistryObject<SimpleParticleType> COUNTERSPELL = REGISTRY.register("counterspell", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> COUNTERSPELL_FAIL = REGISTRY.register("counterspell_fail", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> CURE_WOUNDS = REGISTRY.register("cure_wounds", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> DISINTEGRATE = REGISTRY.register("disintegrate", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> ELDRITCH_BLAST = REGISTRY.register("eldritch_blast", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> EYEBITE = REGISTRY.register("eyebite", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> FINGER_OF_DEATH = REGISTRY.register("finger_of_death", () -> new SimpleParticleType(false));
    /**
     * FLAME and FROST live under the mod id, so they are separate from any vanilla particle of a
     * similar name.
     */
    public static final RegistryObject<SimpleParticleType> FLAME = REGISTRY.register("flame", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> FROST = REGISTRY.register("frost", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> GUST = REGISTRY.register("gust", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> HARM = REGISTRY.register("harm", () -> new SimpleParticleType(false));
    /**
     * The four insect variants are separate types rather than one type with options, so each has
     * its own registry entry.
     */
    public static final RegistryObject<SimpleParticleType> INSECT_BUG_BLACK = REGISTRY.register("insect_bug_black", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> INSECT_BUG_BROWN = REGISTRY.register("insect_bug_brown", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> INSECT_BUG_YELLOW = REGISTRY.register("insect_bug_yellow", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> INSECT_LOCUST = REGISTRY.register("insect_locust", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> LIFE_MEND = REGISTRY.register("life_mend", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> LIGHTNING_BOLT = REGISTRY.register("lightning_bolt", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> MAGIC_MISSILE = REGISTRY.register("magic_missile", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> NULL = REGISTRY.register("null", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> POISON_BREATH = REGISTRY.register("poison_breath", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> POWER_WORD = REGISTRY.register("power_word", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> REMOVE_CURSE = REGISTRY.register("remove_curse", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> SCORCHING_RAY = REGISTRY.register("scorching_ray", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> SHOCK = REGISTRY.register("shock", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> SMALL_GUST = REGISTRY.register("small_gust", () -> new SimpleParticleType(false));
    public static final RegistryObject<SimpleParticleType> THUNDERWAVE = REGISTRY.register("thunderwave", () -> new SimpleParticleType(false));
    /**
     * This type carries two readers: BallParticleOptions.DESERIALIZER passed to the constructor,
     * and the Codec.unit returned by m_7652_. The codec encodes nothing and, on decoding, builds a
     * new default BallParticleOptions every time.
     */
    public static final RegistryObject<ParticleType<BallParticleOptions>> BALL_PARTICLE = REGISTRY.register("ball_particle", () -> new ParticleType<BallParticleOptions>(false, BallParticleOptions.DESERIALIZER) {
        // as its deserializer, a ball read from data takes the default settings
        public Codec<BallParticleOptions> m_7652_() { return Codec.unit(BallParticleOptions::new); }
    });
    /**
     * Unlike the ball, ELEMENT_BOLT's m_7652_ returns the options' own CODEC, so bolt settings
     * survive a round trip through the codec.
     */
    public static final RegistryObject<ParticleType<ElementBoltParticle.BoltParticleOptions>> ELEMENT_BOLT = REGISTRY.register("element_bolt", () -> new ParticleType<ElementBoltParticle.BoltParticleOptions>(false, ElementBoltParticle.BoltParticleOptions.DESERIALIZER) {
        public Codec<ElementBoltParticle.BoltParticleOptions> m_7652_() { return ElementBoltParticle.BoltParticleOptions.CODEC; }
    });
}
