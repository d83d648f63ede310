/*
 * Exercises every braviren particle type on the client. For each type the test checks that a
 * provider is registered and spawns one particle with fitting options. The particle must draw
 * whole quads, tick until it dies and then be removed. The shockwave is also measured halfway
 * through, and two types must match exact lifetimes. The helpers measure a frame's x extent and
 * its highest alpha.
 */
package com.braviren.braviren.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.braviren.braviren.client.particle.BallParticleOptions;
import com.braviren.braviren.client.particle.ElementBoltParticle;
import com.braviren.braviren.init.BravirenParticleTypes;
import com.mojang.blaze3d.vertex.BufferBuilder;
import java.util.DoubleSummaryStatistics;
import java.util.Map;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.StandInHost;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** Every particle type of the mod has a provider; its particle draws quads, ticks, and dies. */
class ParticlesTest {
    @Test
    void everyParticleTypeMakesATickingParticle() {
        StandInHost.start();
        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = new ClientLevel();
        mc.m_91156_(level);
        Camera camera = new Camera();
        // The camera sits five blocks back along z at the particles' height, so the spawned
        // particle is in view.
        camera.m_90584_(new Vec3(0, 1, -5));
        // The shockwave lives 80 ticks and, halfway, is over twice as wide and half as opaque; the rune lives 55.
        // A particle is removed on the tick after its last one.
        Map<String, Integer> lifetimes = Map.of("thunderwave", 81, "power_word", 56);
        for (ResourceLocation id : BuiltInRegistries.f_257034_.m_6566_()) {
            if (!id.m_135827_().equals("braviren")) continue;
            ParticleType<?> type = BuiltInRegistries.f_257034_.m_7745_(id);
            assertTrue(mc.f_91061_.providers.containsKey(type), id + " has no provider");
            // Simple types are their own options and the ball type gets defaults. Every other
            // non-simple type is given bolt options.
            ParticleOptions options = type instanceof SimpleParticleType simple ? simple
                    : type == BravirenParticleTypes.BALL_PARTICLE.get() ? new BallParticleOptions()
                    : new ElementBoltParticle.BoltParticleOptions(1F, 0.5F, 0F, 1F, 2F, 0F, 0F);
            // Clearing first makes the size check count only the particle just spawned.
            mc.f_91061_.particles.clear();
            // Spawns at (0, 1, 0) with velocity (0.1, 0.05, 0).
            level.m_7106_(options, 0, 1, 0, 0.1, 0.05, 0);
            if (id.m_135815_().equals("null")) {
                assertTrue(mc.f_91061_.particles.isEmpty(), "the null particle is invisible");
                continue;
            }
            assertEquals(1, mc.f_91061_.particles.size(), id + " made no particle");
            Particle p = mc.f_91061_.particles.get(0);
            Map<ParticleRenderType, BufferBuilder> drawn = mc.f_91061_.render(camera, 0.5F);
            int vertices = drawn.values().stream().mapToInt(b -> b.vertices.size()).sum();
            // Quads draw four vertices each, so a count that isn't a multiple of 4 means a broken
            // shape.
            assertTrue(vertices > 0 && vertices % 4 == 0, id + " did not draw whole quads: " + vertices);
            int ticks = 0;
            // The 2000-tick cap turns a particle that never dies into a failed assertion rather
            // than a hung test.
            while (p.m_107276_() && ticks < 2000) {
                mc.f_91061_.m_107388_();
                ticks++;
                // At tick 40 the shockwave is drawn at partial tick 0 and compared with the first
                // frame. It must be more than twice as wide and below 0.6 of its peak alpha.
                if (ticks == 40 && id.m_135815_().equals("thunderwave")) {
                    Map<ParticleRenderType, BufferBuilder> half = mc.f_91061_.render(camera, 0F);
                    assertTrue(width(half) > 2 * width(drawn) && alpha(half) < alpha(drawn) * 0.6, "the shockwave grows and fades");
                }
            }
            if (lifetimes.containsKey(id.m_135815_())) assertEquals(lifetimes.get(id.m_135815_()), ticks, id + " lifetime");
            assertFalse(p.m_107276_(), id + " never dies");
            // A particle removed after a single tick fails as dying at once.
            assertTrue(ticks > 1, id + " died at once");
            assertTrue(mc.f_91061_.particles.isEmpty(), id + " was not removed");
        }
    }

    /**
     * Spread of x over every vertex in the frame.
     */
    private static double width(Map<ParticleRenderType, BufferBuilder> drawn) {
        DoubleSummaryStatistics xs = drawn.values().stream().flatMap(b -> b.vertices.stream()).mapToDouble(BufferBuilder.Vertex::x).summaryStatistics();
        return xs.getMax() - xs.getMin();
    }

    /**
     * Highest alpha over all vertices, or 0 when nothing was drawn.
     */
    private static int alpha(Map<ParticleRenderType, BufferBuilder> drawn) {
        return drawn.values().stream().flatMap(b -> b.vertices.stream()).mapToInt(BufferBuilder.Vertex::a).max().orElse(0);
    }
}
