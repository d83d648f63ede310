// Stand-in for the Forge host: only what this mod calls.
package net.minecraftforge.client.event;

import java.util.function.Function;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.eventbus.api.Event;

/** Mod bus, client: the providers that make each particle type (spriteSets gives a type's sprites). */
public class RegisterParticleProvidersEvent extends Event {
    private final ParticleEngine engine;
    private final Function<ParticleType<?>, SpriteSet> spriteSets;

    public RegisterParticleProvidersEvent(ParticleEngine engine, Function<ParticleType<?>, SpriteSet> spriteSets) {
        this.engine = engine;
        this.spriteSets = spriteSets;
    }

    public <T extends ParticleOptions> void registerSpecial(ParticleType<T> type, ParticleProvider<T> provider) { engine.providers.put(type, provider); }

    public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type, ParticleEngine.SpriteParticleRegistration<T> registration) {
        engine.providers.put(type, registration.create(spriteSets.apply(type)));
    }
}
