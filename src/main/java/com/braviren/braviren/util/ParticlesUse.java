package com.braviren.braviren.util;

import com.braviren.braviren.client.particle.BallParticleOptions;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

/**
 * Server-side particle patterns.
 */
public final class ParticlesUse {
    private ParticlesUse() {
    }

    /**
     * A ball of particles around the entity's middle: 8·radius² evenly spread points on a sphere of
     * the radius, each sent moving outward (or inward) at the speed.
     */
    public static void sendBallParticles(Entity entity, ParticleOptions particle, boolean outward, int radius, float speed) {
        if (!(entity.m_9236_() instanceof ServerLevel level)) {
            return;
        }
        Vec3 centre = entity.m_20182_().m_82520_(0.0, entity.m_20206_() / 2.0, 0.0);
        int count = 8 * radius * radius;
        double golden = Math.PI * (3.0 - Math.sqrt(5.0));
        for (int i = 0; i < count; i++) {
            double y = 1.0 - 2.0 * (i + 0.5) / count;
            double r = Math.sqrt(1.0 - y * y);
            Vec3 dir = new Vec3(Mth.m_14089_((float) (golden * i)) * r, y, Mth.m_14031_((float) (golden * i)) * r);
            Vec3 pos = centre.m_82549_(dir.m_82490_(outward ? 0.0 : radius));
            Vec3 vel = dir.m_82490_(outward ? speed : -speed);
            level.m_8767_(particle, pos.f_82479_, pos.f_82480_, pos.f_82481_, 0, vel.f_82479_, vel.f_82480_, vel.f_82481_, 1.0);
        }
    }

    /** One glowing ball around the entity at the point, fading from the first colour to the second. */
    public static void summonParticle(ServerLevel level, LivingEntity entity, double x, double y, double z, int colorI, int colorII) {
        BallParticleOptions ball = new BallParticleOptions(0.0F, entity.m_20205_() * 2.0F, 0.0F, BallParticleOptions.DEFAULT_LIFESPAN, colorI, colorII,
                BallParticleOptions.DEFAULT_ALPHA_START, BallParticleOptions.DEFAULT_ALPHA_PEAK, BallParticleOptions.DEFAULT_ALPHA_END);
        level.m_8767_(ball, x, y + entity.m_20206_() / 2.0, z, 0, 0.0, 0.0, 0.0, 0.0);
    }
}
