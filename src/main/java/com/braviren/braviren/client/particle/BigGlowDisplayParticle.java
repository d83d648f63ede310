/*
 * Client-only particle whose f_107663_ grows from baseScale to three times that value while
 * f_107230_ drops from 0.9 to 0. Both are driven by the ratio f_107224_ / f_107225_, with
 * f_107225_ set to 80. Each m_5989_ call runs super.m_5989_() first, then re-selects the sprite
 * from the shared SpriteSet and recomputes both values, and Provider makes one particle per
 * request at the given position.
 */
package com.braviren.braviren.client.particle;

import com.braviren.braviren.init.BravirenParticleRenderTypes;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class BigGlowDisplayParticle extends TextureSheetParticle {
    private final SpriteSet sprites;
    private float baseScale;
    private float distortionProgress;

    protected BigGlowDisplayParticle(ClientLevel level, double x, double y, double z, SpriteSet sprites) {
        super(level, x, y, z);
        this.sprites = sprites;
        this.m_108339_(sprites);

        this.f_107227_ = 1.0F;
        this.f_107228_ = 1.0F;
        this.f_107229_ = 1.0F;
        this.f_107230_ = 0.9F;

        this.baseScale = 0.75F;
        this.f_107225_ = 80;

        f_107219_ = false;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        this.m_108339_(sprites);

        float progress = (float) this.f_107224_ / (float) this.f_107225_;
        // Ease-out quartic: at f_107224_ 40 of 80, progress 0.5 gives 1 - 0.5^4 = 0.9375, so
        // f_107663_ = 0.75 × (1 + 1.875) ≈ 2.16 and f_107230_ = 0.45.
        float distortionCurve = 1.0F - (float) Math.pow(1.0F - progress, 4.0);
        this.f_107663_ = this.baseScale * (1.0F + distortionCurve * 2.0F);
        this.f_107230_ = 0.9F * (1.0F - progress);
        this.distortionProgress = distortionCurve;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return BravirenParticleRenderTypes.CUSTOM_TRANSLUCENT_SHOCKWAVE;
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            // The velocity arguments xd, yd and zd are not passed on.
            return new BigGlowDisplayParticle(level, x, y, z, this.sprites);
        }
    }
}
