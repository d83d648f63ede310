/*
 * Client particle for spell glyphs, moving at a tenth of the speed it is spawned with. Each tick,
 * m_5989_ moves and ages it, re-picks the sprite from its age so the glyph animates through the
 * set, and updates alpha. DisplayParticleProvider creates one per spawn from the shared sprite
 * set.
 */
package com.braviren.braviren.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * A spell glyph shown where a spell acts: it drifts with a tenth of the given speed, stays full
 * bright, and fades out over the last half of its 20 ticks.
 */
public class SymbolParticle extends TextureSheetParticle {
    private final SpriteSet spriteSet;

    protected SymbolParticle(ClientLevel level, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(level, x, y, z);
        this.spriteSet = spriteSet;
        this.f_107225_ = 20;
        this.f_107226_ = 0.0F;
        this.f_107219_ = false;
        // Spawn speed is cut to a tenth, so 0.5 becomes 0.05 blocks per tick.
        this.f_107215_ = vx * 0.1;
        this.f_107216_ = vy * 0.1;
        this.f_107217_ = vz * 0.1;
        this.f_107663_ = 0.25F;
        this.m_108339_(spriteSet);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        // The sprite is re-picked every tick so it follows age through the sprite set.
        this.m_108339_(this.spriteSet);
        float half = this.f_107225_ / 2.0F;
        // Alpha is full for the first 10 ticks, then (20 - age) / 10. Age 15 gives 0.5 and age 20
        // gives 0, and Math.max keeps alpha from going negative.
        this.m_107271_(this.f_107224_ < half ? 1.0F : Math.max(0.0F, (this.f_107225_ - this.f_107224_) / half));
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @Override
    public int m_6355_(float partialTick) {
        // 240 is block light 15, so the glyph draws full bright.
        return 240;
    }

    public static class DisplayParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public DisplayParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new SymbolParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
        }
    }
}
