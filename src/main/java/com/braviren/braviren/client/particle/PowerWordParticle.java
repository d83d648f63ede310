package com.braviren.braviren.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.joml.Quaternionf;
import org.joml.Vector3f;

@OnlyIn(Dist.CLIENT)
public class PowerWordParticle extends TextureSheetParticle {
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
            return new PowerWordParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
        }
    }

    // Fixed animation lengths (in ticks)
    private final int fadeInTime = 5;   // pop-in
    private final int fadeOutTime = 15; // vanish

    // Colors
    private static final float START_R = 0.51f;
    private static final float START_G = 0.00f;
    private static final float START_B = 0.10f;

    private static final float END_R = 1.00f;
    private static final float END_G = 0.88f;
    private static final float END_B = 1.00f;

    // Rolling rotation speed (radians per tick)
    private float rollSpeed;

    // Base size (set once)
    private float baseQuadSize;

    protected PowerWordParticle(ClientLevel world, double x, double y, double z,
                                   double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;

        this.m_107250_(0.2F, 0.2F);
        this.baseQuadSize = this.f_107663_;
        this.f_107225_ = 55; // 5 fadeIn ticks + 35 hold ticks + 15 fadeOut ticks
        this.f_107226_ = 0.0F;
        this.f_107230_ = 0.0F;
        this.f_107219_ = true;
        this.f_107215_ = vx * 2.0;
        this.f_107216_ = vy * 2.0;
        this.f_107217_ = vz * 2.0;

        // Random roll direction and speed (rad/tick)
        this.rollSpeed = (this.f_107223_.m_188499_() ? 1.0f : -1.0f) * (0.3f + this.f_107223_.m_188501_() * 0.4f);

        // Random starting roll (rad)
        this.f_107231_ = this.f_107223_.m_188501_() * (float)Math.PI * 2.0f;
        // Previous roll equals current roll so the first frame does not interpolate from zero.
        this.f_107204_ = this.f_107231_;

        this.m_108335_(spriteSet);
    }

    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @Override
    public int m_6355_(float pPartialTick) {
        return 240;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        this.m_108339_(this.spriteSet);

        // Update rotation (roll)
        this.f_107204_ = this.f_107231_;
        this.f_107231_ += this.rollSpeed;

        float p = Mth.m_14036_((float)this.f_107224_ / (float)this.f_107225_, 0f, 1f);

        // --- Color: linear blend from start to end color, reaching the end color early ---
        float colorT = Mth.m_14036_(p * 1.3f, 0f, 1f);
        float r = Mth.m_14179_(colorT, START_R, END_R);
        float g = Mth.m_14179_(colorT, START_G, END_G);
        float b = Mth.m_14179_(colorT, START_B, END_B);

        this.m_107253_(r, g, b);

        // --- Size easing: pop (with slight overshoot), hold, then collapse ---
        float scaleMult;
        // Age 0 gives pop = 0. The floor on the size line below keeps the quad from becoming
        // zero-sized.
        if (this.f_107224_ < this.fadeInTime) {
            // map age [0..fadeInTime] -> t [0..1]
            float t = (float)this.f_107224_ / (float)this.fadeInTime;
            // easeOutBack for a subtle overshoot "pop"
            float c1 = 1.7f;
            float c3 = c1 + 1f;
            float p2 = t - 1f;
            // easeOutBack: t = 0.2 gives 0.71, t = 0.6 gives about 1.10 (the overshoot), and t = 1
            // gives 1.
            float pop = 1f + p2 * p2 * (c3 * p2 + c1);
            // clamp so it never dips below 0 (avoid inside-out flip)
            scaleMult = Mth.m_14036_(pop, 0f, 1.35f);
        } else if (this.f_107224_ > this.f_107225_ - this.fadeOutTime) {
            // map remaining time to t [0..1]
            float t = (float)(this.f_107224_ - (this.f_107225_ - this.fadeOutTime)) / (float)this.fadeOutTime;
            scaleMult = 1.0f - easeInCubic(t); // smooth shrink to 0
        } else {
            // Steady alive wobble
            float wobbleFreq = 0.5f;
            float wobbleAmp = 0.06f;        // ±6% size pulsing
            // The sine of age × 0.5 repeats about every 12.6 ticks.
            scaleMult = 1.0f + wobbleAmp * Mth.m_14031_(this.f_107224_ * wobbleFreq);
        }
        // The scale floor of 0.001 keeps the quad from vanishing or flipping.
        this.f_107663_ = this.baseQuadSize * Math.max(scaleMult, 0.001f);

        // --- Alpha easing: ramp in up to fadeInTime, hold, ramp out over last fadeOutTime ---
        float a;
        // Age 0 gives alpha 0, which matches the constructor.
        if (this.f_107224_ < this.fadeInTime) {
            float t = (float)this.f_107224_ / (float)this.fadeInTime;
            a = easeOutCubic(t); // smooth fade-in alpha
        } else if (this.f_107224_ > this.f_107225_ - this.fadeOutTime) {
            float t = (float)(this.f_107224_ - (this.f_107225_ - this.fadeOutTime)) / (float)this.fadeOutTime;
            a = 1.0f - easeInCubic(t); // smooth fade-out alpha
        } else {
            a = 1.0f; // stay opaque during the hold phase
        }
        this.m_107271_(a);
    }

    // Override to draw a camera-facing quad with per-particle roll
    public void m_5744_(VertexConsumer buffer, Camera renderInfo, float partialTicks) {
        Vec3 cam = renderInfo.m_90583_();

        // Interpolated position relative to camera
        float x = (float)(Mth.m_14139_(partialTicks, this.f_107209_, this.f_107212_) - cam.m_7096_());
        float y = (float)(Mth.m_14139_(partialTicks, this.f_107210_, this.f_107213_) - cam.m_7098_());
        float z = (float)(Mth.m_14139_(partialTicks, this.f_107211_, this.f_107214_) - cam.m_7094_());

        // Face the camera, then apply per-particle roll around +Z (Minecraft's view axis)
        Quaternionf rotation = new Quaternionf(renderInfo.m_253121_());
        // Blends the roll between the last two ticks for smooth spinning.
        float roll = Mth.m_14179_(partialTicks, this.f_107204_, this.f_107231_);
        rotation.mul(Axis.f_252403_.m_252961_(roll));

        // Streak: lengthen and slim the quad with speed
        double speed = Math.sqrt(this.f_107215_ * this.f_107215_ + this.f_107216_ * this.f_107216_ + this.f_107217_ * this.f_107217_);
        float stretch = 1.0f + Mth.m_14036_((float)speed * 6.0f, 0f, 2.2f); // stretch along the quad's x axis
        float squash  = 1.0f / (1.0f + Mth.m_14036_((float)speed * 1.5f, 0f, 0.5f)); // gentle squash perpendicular
        float size = this.m_5902_(partialTicks);

        // Quad corners: x = tail -> head, y = vertical slim-down perpendicular
        Vector3f[] verts = new Vector3f[]{
                new Vector3f(-stretch, -squash, 0.0f),
                new Vector3f(-stretch, squash, 0.0f),
                new Vector3f(stretch, squash, 0.0f),
                new Vector3f(stretch, -squash, 0.0f)
        };

        // Transform and translate to camera-relative space
        for (Vector3f vert : verts) {
            // Rotation and uniform scale can come in either order, but the translation must come
            // last or the offset would be rotated and scaled too.
            vert.rotate(rotation);
            vert.mul(size);
            vert.add(x, y, z);
        }

        // Tail vertices take u1 and head vertices take u0, so the texture's u0 edge sits at the +x
        // head end.
        float u0 = this.m_5970_();
        float u1 = this.m_5952_();
        float v0 = this.m_5951_();
        float v1 = this.m_5950_();
        int light = this.m_6355_(partialTicks);

        // tail (left) much fainter than the head
        int alphaTail = (int)(this.f_107230_ * 255.0f * 0.15f);
        int alphaHead = (int)(this.f_107230_ * 255.0f);

        // Tail vertices first (left side)
        buffer.m_5483_(verts[0].x(), verts[0].y(), verts[0].z())
                .m_7421_(u1, v1).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, alphaTail / 255.0f).m_85969_(light).m_5752_();
        buffer.m_5483_(verts[1].x(), verts[1].y(), verts[1].z())
                .m_7421_(u1, v0).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, alphaTail / 255.0f).m_85969_(light).m_5752_();

        // Head vertices (right side)
        buffer.m_5483_(verts[2].x(), verts[2].y(), verts[2].z())
                .m_7421_(u0, v0).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, alphaHead / 255.0f).m_85969_(light).m_5752_();
        buffer.m_5483_(verts[3].x(), verts[3].y(), verts[3].z())
                .m_7421_(u0, v1).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, alphaHead / 255.0f).m_85969_(light).m_5752_();
    }

    private float easeInCubic(float t) { return t * t * t; }
    private float easeOutCubic(float t) { return 1.0f - (float) Math.pow(1.0f - t, 3.0); }
}
