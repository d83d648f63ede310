/*
 * Client particle that stays in place and animates its size, alpha and colour from a
 * BallParticleOptions. The constructor takes its lifetime from the options and calls update once,
 * so the first frame already shows the start values. Each tick, m_5989_ ages the particle and
 * calls update again. update maps age to a 0..1 progress t and derives all three values from it.
 */
package com.braviren.braviren.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.util.Mth;

/**
 * A glowing ball that stays where it is spawned for the options' lifespan. Radius and alpha rise
 * from their start to their peak over the first half, then fall to their end over the second;
 * the colour blends from the start colour to the end colour over the whole life.
 */
public class BallParticle extends TextureSheetParticle {
    private final BallParticleOptions options;

    protected BallParticle(ClientLevel level, double x, double y, double z, BallParticleOptions options, SpriteSet sprites) {
        super(level, x, y, z);
        this.options = options;
        // Lifetime is at least 1 tick, so a zero or negative lifespan cannot make the division in
        // update divide by zero.
        this.f_107225_ = Math.max(1, options.lifespan);
        this.f_107226_ = 0.0F;
        this.f_107219_ = false;
        this.m_108335_(sprites);
        this.update(0.0F);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        this.update(0.0F);
    }

    private void update(float partialTick) {
        // t is the clamped age fraction; for example, age 5 of 20 gives 0.25. partialTick is
        // always 0 here, so the values step once per tick.
        float t = Mth.m_14036_((this.f_107224_ + partialTick) / this.f_107225_, 0.0F, 1.0F);
        // This is progress within the current half. t 0.25 gives 0.5, midway from start to peak,
        // and t 0.75 gives 0.5, midway from peak to end. t exactly 0.5 falls in the second half
        // with 0, which is the peak.
        float half = t < 0.5F ? t * 2.0F : (t - 0.5F) * 2.0F;
        this.f_107663_ = t < 0.5F ? Mth.m_14179_(half, options.startRadius, options.peakRadius) : Mth.m_14179_(half, options.peakRadius, options.endRadius);
        this.m_107271_(t < 0.5F ? Mth.m_14179_(half, options.alphaStart, options.alphaPeak) : Mth.m_14179_(half, options.alphaPeak, options.alphaEnd));
        // Each channel of the packed RGB ints is blended over the whole life. From 0xFF0000 to
        // 0x0000FF at t 0.5, red and blue are both 0.5.
        this.m_107253_(Mth.m_14179_(t, (options.startColor >> 16 & 255) / 255.0F, (options.endColor >> 16 & 255) / 255.0F),
                Mth.m_14179_(t, (options.startColor >> 8 & 255) / 255.0F, (options.endColor >> 8 & 255) / 255.0F),
                Mth.m_14179_(t, (options.startColor & 255) / 255.0F, (options.endColor & 255) / 255.0F));
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @Override
    public int m_6355_(float partialTick) {
        // 240 is block light 15 shifted into place, so the ball draws full bright regardless of
        // surrounding light.
        return 240;
    }

    public static class Provider implements ParticleProvider<BallParticleOptions> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(BallParticleOptions options, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            return new BallParticle(level, x, y, z, options, this.sprites);
        }
    }
}
