/*
 * Client-only particle with a short random life, white color, and motion made from a fraction of
 * its own starting velocity plus part of the given one. Each tick it advances its sprite and sets
 * alpha from the local player's distance, so it is invisible close up and opaque from two blocks
 * out. Its size ramps from zero within the first thirty-second of its life through m_5902_.
 */
package com.braviren.braviren.client.particle;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class MirrorImageParticle extends TextureSheetParticle {
    private final SpriteSet spriteSet;

    public static ShootParticleProvider provider(SpriteSet spriteSet) {
        return new ShootParticleProvider(spriteSet);
    }

    public static class ShootParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public ShootParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new MirrorImageParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
        }
    }

    protected MirrorImageParticle(ClientLevel level, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(level, x, y, z);
        this.spriteSet = spriteSet;

        // No collision with blocks
        this.f_107219_ = false;
        // Friction and gravity
        this.f_172258_ = 0.7F;
        this.f_107226_ = 0.5F;
        // velocity
        this.f_107215_ *= 0.1F;
        this.f_107216_ *= 0.1F;
        this.f_107217_ *= 0.1F;
        this.f_107215_ += vx * 0.4D;
        this.f_107216_ += vy * 0.4D;
        this.f_107217_ += vz * 0.4D;
        // color
        this.f_107227_ = 1.0f;
        this.f_107228_ = 1.0f;
        this.f_107229_ = 1.0f;
        this.f_107663_ *= 0.75F;
        // Math.random() * 0.8 + 0.6 lies in [0.6, 1.4), so 6 divided by it truncates to between 4
        // and 10 ticks; the max keeps f_107225_ at least 1.
        this.f_107225_ = Math.max((int)(6.0D / (Math.random() * 0.8D + 0.6D)), 1);
        // initial alpha
        this.f_107230_ = 1.0f;
        this.m_108335_(spriteSet);
        // Running the tick once here applies the distance-based alpha before the first render,
        // replacing the 1.0 just set.
        this.m_5989_();
    }

    @Override
    public float m_5902_(float partialTicks) {
        // The factor 32 makes the ramp finish after 1/32 of f_107225_: with f_107225_ of 8, 0.25
        // elapsed ticks gives 0.25 / 8 * 32 = 1, so full size comes within the first quarter tick.
        float lifeProgress = Mth.m_14036_(((float)this.f_107224_ + partialTicks) / (float)this.f_107225_ * 32.0F, 0.0F, 1.0F);
        return this.f_107663_ * lifeProgress;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        // 1. advance the sprite animation with age
        this.m_108339_(this.spriteSet);

        // 2. --- dynamic fade logic based on player distance ---
        Player player = Minecraft.m_91087_().f_91074_;
        // With no local player, the alpha from the constructor or the last tick stays as it was.
        if (player != null) {
            // Distance is measured from the player's position raised by m_20192_, not from the
            // feet, so 1.5 blocks from that point gives alpha 0.5.
            double distanceSq = player.m_20182_()
                    .m_82520_(0, player.m_20192_(), 0)
                    .m_82531_(this.f_107212_, this.f_107213_, this.f_107214_);
            double distance = Math.sqrt(distanceSq);

            float targetAlpha;
            if (distance < 1.0) {
                // If within 1 block, completely transparent.
                targetAlpha = 0.0f;
            } else if (distance < 2.0) {
                // If between 1 and 2 blocks, opacity increases smoothly.
                targetAlpha = (float)((distance - 1.0) / (2.0 - 1.0));
            } else {
                // Beyond 2 blocks, fully opaque.
                targetAlpha = 1.0f;
            }
            // Set final alpha directly.
            this.f_107230_ = targetAlpha;
        }
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @Override
    public int m_6355_(float pPartialTick) {
        return 240;
    }
}
