// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.Tesselator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/** Makes particles through the registered providers, ticks them, and records their quads. */
public class ParticleEngine {
    public final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    public final List<Particle> particles = new ArrayList<>();
    private final TextureManager textureManager = new TextureManager();
    private final Tesselator tesselator = new Tesselator();

    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> Particle m_107370_(T options, double x, double y, double z, double xd, double yd, double zd) { // createParticle
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.m_6012_());
        // A missing provider falls back to VanillaParticle for any minecraft-namespace type and
        // throws for any other, whereas vanilla's engine makes no particle and returns null.
        if (provider == null && BuiltInRegistries.f_257034_.m_7981_(options.m_6012_()).m_135827_().equals("minecraft")) provider = VanillaParticle::new;
        if (provider == null) throw new IllegalStateException("No particle provider for " + options.m_6012_());
        Particle p = provider.m_6966_(options, Minecraft.m_91087_().f_91073_, x, y, z, xd, yd, zd);
        if (p != null) m_107344_(p);
        return p;
    }

    /**
     * The particle joins the live list at once; vanilla queues new particles until its next tick
     * and caps how many each render type keeps.
     */
    public void m_107344_(Particle particle) { particles.add(particle); } // add

    /** Vanilla emits over three ticks; here the 16 particles around the entity come at once. */
    public void m_107329_(Entity entity, ParticleOptions options) { // createTrackingEmitter
        for (int i = 0; i < 16; i++) {
            double dx = entity.m_217043_().m_188500_() * 2D - 1D, dy = entity.m_217043_().m_188500_() * 2D - 1D, dz = entity.m_217043_().m_188500_() * 2D - 1D;
            if (dx * dx + dy * dy + dz * dz <= 1D)
                m_107370_(options, entity.m_20185_() + dx * entity.m_20205_() / 4D, entity.m_20186_() + entity.m_20206_() / 2D + dy * entity.m_20206_() / 4D, entity.m_20189_() + dz * entity.m_20205_() / 4D, dx, dy + 0.2D, dz);
        }
    }

    public void m_107388_() { // tick
        for (Particle p : new ArrayList<>(particles)) p.m_5989_();
        particles.removeIf(p -> !p.m_107276_());
    }

    /** Draws every live particle, one recording buffer per render type, begun and ended by that type. */
    public Map<ParticleRenderType, BufferBuilder> render(Camera camera, float partialTick) {
        Map<ParticleRenderType, BufferBuilder> out = new LinkedHashMap<>();
        for (Particle p : particles) p.m_5744_(out.computeIfAbsent(p.m_7556_(), t -> {
            BufferBuilder builder = new BufferBuilder();
            t.m_6505_(builder, textureManager);
            return builder;
        }), camera, partialTick);
        out.keySet().forEach(t -> t.m_6294_(tesselator));
        return out;
    }

    /** Vanilla's own particles: a sprite named after the type, drifting with the given speed. */
    private static final class VanillaParticle extends TextureSheetParticle {
        /**
         * Real vanilla types each have their own particle class; this fallback only drifts with
         * Particle's default friction and random lifetime.
         */
        VanillaParticle(ParticleOptions options, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            super(level, x, y, z);
            f_107215_ = xd;
            f_107216_ = yd;
            f_107217_ = zd;
            ResourceLocation id = BuiltInRegistries.f_257034_.m_7981_(options.m_6012_());
            m_108337_(new TextureAtlasSprite(new ResourceLocation(id.m_135827_(), "particle/" + id.m_135815_())));
        }

        public ParticleRenderType m_7556_() { return ParticleRenderType.f_107431_; }
    }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }
}
