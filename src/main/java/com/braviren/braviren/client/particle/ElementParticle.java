/*
 * Defines short-lived textured particles that ease in over two ticks, hold, then ease out, in
 * three variants that set their own age range and fade-out length; frost also sets two motion
 * fields and shock randomizes alpha each tick. Each nested Provider builds its particle from a
 * shared SpriteSet. The constructor draws f_107225_ at random and fits the fade-out window to it.
 * Both the per-tick update and m_5902_ read getFadeProgress, so alpha and size follow the same
 * curve.
 */
package com.braviren.braviren.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;

public abstract class ElementParticle extends TextureSheetParticle {
    protected final SpriteSet spriteSet;
    /**
     * Fixed at 2, so the ease-in covers the first two ticks of f_107224_ plus partialTicks.
     */
    protected final int fadeInTime = 2;
    protected final int fadeOutTime;

    protected ElementParticle(ClientLevel world, double x, double y, double z,
                              double vx, double vy, double vz, SpriteSet spriteSet, int minAge, int maxAge, int fadeOut) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;

        this.m_107250_(0.2F, 0.2F);
        this.f_107663_ *= 1.0F;
        // The span counts both ends, so 20 to 40 gives 21; the floor of 1 keeps the argument
        // positive if maxAge is below minAge.
        int spanInclusive = Math.max(1, maxAge - minAge + 1);
        this.f_107225_ = minAge + this.f_107223_.m_188503_(spanInclusive);

        // The fade-out is capped to fit after the fade-in: with f_107225_ of 12 and fadeOut 15,
        // the window is min(15, max(1, 10)) = 10 ticks. The floor of 1 keeps the division in
        // getFadeProgress away from zero.
        this.fadeOutTime = Math.min(fadeOut, Math.max(1, this.f_107225_ - this.fadeInTime));

        this.f_107226_ = 0.0F;
        this.f_107230_ = 0.0F;
        this.f_107219_ = true;
        // The incoming velocity is doubled and replaces any value set by super, so the provider's
        // speed arguments alone decide the starting motion.
        this.f_107215_ = vx * 2.0;
        this.f_107216_ = vy * 2.0;
        this.f_107217_ = vz * 2.0;

        this.m_108335_(spriteSet);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @Override
    public int m_6355_(float partialTick) {
        // Returns a fixed 240 whatever partialTick is, so brightness does not depend on the
        // surroundings.
        return 240;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        this.m_108339_(spriteSet);
        // The fade is sampled at partialTicks 0 so the value passed to m_107271_ steps once per
        // tick, while m_5902_ samples the same curve with partialTicks for smooth size between
        // ticks.
        float fade = getFadeProgress(0f);
        this.m_107271_(fade);
    }

    @Override
    public float m_5902_(float partialTicks) {
        return this.f_107663_ * getFadeProgress(partialTicks);
    }

    /**
     * Returns a 0 to 1 multiplier from elapsed ticks t. With fadeOutTime 15 and f_107225_ 30: t =
     * 1 gives easeOutCubic(0.5) = 0.875; t from 2 to 15 gives 1; t = 22.5 gives k = 0.5 and 1 -
     * 0.125 = 0.875. Past 30, k exceeds 1 and the clamp holds the result at 0.
     */
    protected float getFadeProgress(float partialTicks) {
        float t = (float) this.f_107224_ + partialTicks;
        if (t < this.fadeInTime) {
            float k = t / this.fadeInTime;
            return easeOutCubic(k);
        } else if (t > this.f_107225_ - this.fadeOutTime) {
            float k = (t - (this.f_107225_ - this.fadeOutTime)) / (float) this.fadeOutTime;
            return Mth.m_14036_(1.0F - easeInCubic(k), 0.0F, 1.0F);
        }
        return 1.0F;
    }

    protected float easeInCubic(float t) { return t * t * t; }
    protected float easeOutCubic(float t) { return 1.0F - (float) Math.pow(1.0F - t, 3.0); }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public Provider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        public Particle m_6966_(SimpleParticleType type, ClientLevel world, double x, double y, double z,
                                double xSpeed, double ySpeed, double zSpeed) {
            // The outer Provider builds the flame variant, the same particle that
            // ElementFlameParticle.Provider builds.
            return new ElementFlameParticle(world, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
        }
    }

    public static class ElementFlameParticle extends ElementParticle {
        protected ElementFlameParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
            // Flame lives 20 to 40 ticks with a fade-out of at most 15.
            super(world, x, y, z, vx, vy, vz, spriteSet, 20, 40, 15);
        }

        public static SymbolParticle.DisplayParticleProvider provider(SpriteSet spriteSet) {
            return new SymbolParticle.DisplayParticleProvider(spriteSet);
        }

        public static class Provider implements ParticleProvider<SimpleParticleType> {
            private final SpriteSet spriteSet;

            public Provider(SpriteSet spriteSet) {
                this.spriteSet = spriteSet;
            }

            public Particle m_6966_(SimpleParticleType type, ClientLevel world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
                return new ElementFlameParticle(world, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
            }
        }
    }

    public static class ElementFrostParticle extends ElementParticle {
        protected ElementFrostParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
            super(world, x, y, z, vx, vy, vz, spriteSet, 30, 50, 15);
            // slight gravity and drag for frost
            this.f_107226_ = 0.02F;
            this.f_172258_ = 0.98F;
        }

        public static SymbolParticle.DisplayParticleProvider provider(SpriteSet spriteSet) {
            return new SymbolParticle.DisplayParticleProvider(spriteSet);
        }

        public static class Provider implements ParticleProvider<SimpleParticleType> {
            private final SpriteSet spriteSet;

            public Provider(SpriteSet spriteSet) {
                this.spriteSet = spriteSet;
            }

            public Particle m_6966_(SimpleParticleType type, ClientLevel world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
                return new ElementFrostParticle(world, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
            }
        }
    }

    public static class ElementShockParticle extends ElementParticle {
        private static final float FLICKER_MIN = 0.5F;
        private static final float FLICKER_MAX = 1.0F;

        protected ElementShockParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
            // Shock uses the shortest range, 15 to 30 ticks, and a fade-out of at most 10.
            super(world, x, y, z, vx, vy, vz, spriteSet, 15, 30, 10);
        }

        @Override
        public void m_5989_() {
            super.m_5989_();

            // Each tick draws a fresh factor between 0.5 and 1 and multiplies it into f_107230_ as
            // it stands after the base update, so the shock variant flickers on top of the fade.
            float flicker = FLICKER_MIN + this.f_107223_.m_188501_() * (FLICKER_MAX - FLICKER_MIN);
            float fade = f_107230_;
            this.m_107271_(fade * flicker);
        }

        public static SymbolParticle.DisplayParticleProvider provider(SpriteSet spriteSet) {
            return new SymbolParticle.DisplayParticleProvider(spriteSet);
        }

        public static class Provider implements ParticleProvider<SimpleParticleType> {
            private final SpriteSet spriteSet;

            public Provider(SpriteSet spriteSet) {
                this.spriteSet = spriteSet;
            }

            public Particle m_6966_(SimpleParticleType type, ClientLevel world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
                return new ElementShockParticle(world, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
            }
        }
    }
}
