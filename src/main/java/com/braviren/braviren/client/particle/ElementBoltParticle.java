/*
 * Client particle that draws a short wavy streak running from its spawn point toward a target
 * offset given by BoltParticleOptions. The constructor fixes start and target, derives a direction
 * and two further axes, and rolls random width, phase and seed values. m_5989_ then moves the
 * position fields along the start-target line on an ease-out curve for FIXED_LIFETIME updates.
 * m_5744_ does its own drawing: it places a head and a trailing tail on that curve, bends a
 * five-point centre line between them with time-based waves, and emits four quads.
 * BoltParticleOptions carries colour, scale and offset through a codec, command text and the
 * network buffer.
 */
package com.braviren.braviren.client.particle;

import com.braviren.braviren.init.BravirenParticleRenderTypes;
import com.braviren.braviren.init.BravirenParticleTypes;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Locale;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;

public class ElementBoltParticle extends TextureSheetParticle {
    private final SpriteSet spriteSet;
    /**
     * Start is the spawn point and target is spawn plus the options' dx, dy and dz; both stay
     * fixed, and m_5744_ builds its geometry from them rather than from the moving position
     * fields.
     */
    private final double startX, startY, startZ;
    private final double targetX, targetY, targetZ;
    private final Vec3 direction;
    private final Vec3 waveAxis; // 波动轴
    private final Vec3 sideAxis; // 侧向轴
    /**
     * Random per-particle values, so bolts spawned with equal options still differ in width and
     * wave shape.
     */
    private final float widthScale;
    private final float wavePhase;
    private final float waveSeed;

    /**
     * Lifetime in updates; with 10, each update moves the normalised progress on by 0.1.
     */
    private static final int FIXED_LIFETIME = 10;
    /**
     * Fraction of the start-to-target line by which the tail trails the head in m_5744_.
     */
    private static final float TRAIL_LENGTH_FRAC = 0.30F;
    /**
     * Largest half-width before widthScale and the per-point shape factor apply; WAVE_AMP sizes
     * the main wave, WAVE_FREQ sets its cycles along the streak, and WAVE_SPEED sets how fast ageF
     * shifts it.
     */
    private static final float MAX_HALF_WIDTH = 0.09F;
    private static final float WAVE_AMP = 0.09F;
    private static final float WAVE_FREQ = 1.6F;
    private static final float WAVE_SPEED = 3.0F;

    protected ElementBoltParticle(ClientLevel world, double x, double y, double z,
                                  BoltParticleOptions options, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;

        this.startX = x;
        this.startY = y;
        this.startZ = z;
        this.targetX = x + options.getDx();
        this.targetY = y + options.getDy();
        this.targetZ = z + options.getDz();

        Vec3 dir = new Vec3(this.targetX - this.startX,
                this.targetY - this.startY,
                this.targetZ - this.startZ);
        // When start and target nearly coincide (m_82556_ under 1.0e-6), dir falls back to
        // (0,0,1), so direction always gets a defined value.
        if (dir.m_82556_() < 1.0e-6) dir = new Vec3(0, 0, 1);
        this.direction = dir.m_82541_();

        Vec3 sideRef;
        // The reference switches to (1,0,0) when the direction's f_82480_ component is at least
        // 0.9 in magnitude, so the two are not near-parallel; an offset of (0,5,0) takes the
        // second branch.
        if (Math.abs(this.direction.f_82480_) < 0.9) {
            sideRef = new Vec3(0, 1, 0);
        } else {
            sideRef = new Vec3(1, 0, 0);
        }

        Vec3 wave = this.direction.m_82537_(sideRef);
        // A second fallback keeps waveAxis defined if the combined vector still comes out near
        // zero.
        if (wave.m_82556_() < 1.0e-6) wave = new Vec3(1, 0, 0);
        this.waveAxis = wave.m_82541_();

        this.sideAxis = this.direction.m_82537_(this.waveAxis).m_82541_();

        RandomSource random = RandomSource.m_216327_();
        // widthScale is 0.6 plus 0.6 times a random draw, wavePhase scales a draw by Mth.f_14284_,
        // and waveSeed scales one by 100.
        this.widthScale = 0.6F + random.m_188501_() * 0.6F;
        this.wavePhase = random.m_188501_() * Mth.f_14284_;
        this.waveSeed = random.m_188501_() * 100.0F;

        this.m_107250_(0.15F, 0.15F);
        this.f_107663_ = 1.0F;
        // f_107225_ takes FIXED_LIFETIME, which both m_5989_ and m_5744_ divide by to get
        // progress.
        this.f_107225_ = FIXED_LIFETIME;
        this.f_107226_ = 0.0F;
        this.f_107219_ = false;
        this.f_107230_ = 1.0F;

        // f_107215_ to f_107217_ are zeroed here and again in every m_5989_ call, because the
        // position is set directly from the curve.
        this.f_107215_ = 0.0D;
        this.f_107216_ = 0.0D;
        this.f_107217_ = 0.0D;

        this.m_107253_(options.getR(), options.getG(), options.getB());
        this.m_108335_(spriteSet);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return BravirenParticleRenderTypes.ELEMENT_BOLT;
    }

    @Override
    public int m_6355_(float partialTick) {
        return LightTexture.f_109904_;
    }

    @Override
    public void m_5989_() {
        // The current position is copied into f_107209_ to f_107211_ before the counter check, so
        // the copy also happens on the update that removes the particle.
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;

        // The post-increment compares the old count: values 0 to 9 continue, and the call that
        // sees 10 calls m_107274_ and returns without moving the particle.
        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
            return;
        }

        this.m_108339_(this.spriteSet);

        float rawAge = (float) this.f_107224_;
        // 安全归一化
        float normalizedAge = Mth.m_14036_(rawAge / (float)this.f_107225_, 0.0F, 1.0F);

        // At count 5, normalizedAge is 0.5 and moveT is 0.875, the fraction handed with start and
        // target to m_14139_ for each axis.
        float moveT = easeOutCubic(normalizedAge);

        this.f_107212_ = Mth.m_14139_(moveT, this.startX, this.targetX);
        this.f_107213_ = Mth.m_14139_(moveT, this.startY, this.targetY);
        this.f_107214_ = Mth.m_14139_(moveT, this.startZ, this.targetZ);

        this.f_107215_ = 0.0D;
        this.f_107216_ = 0.0D;
        this.f_107217_ = 0.0D;

        // f_107230_ is reset to 1 on every update; the fade is applied per vertex in m_5744_
        // instead.
        this.f_107230_ = 1.0F;
    }
    @Override
    public float m_5902_(float partialTick) {
        return 1.0F;
    }

    @Override
    public void m_5744_(VertexConsumer buffer, Camera camera, float partialTick) {
        // ageF adds the frame's partialTick, so progress moves between updates; at count 7 with
        // partialTick 0.75, progress is 0.775.
        float ageF = (float) this.f_107224_ + partialTick;
        float progress = Mth.m_14036_(ageF / this.f_107225_, 0.0F, 1.0F);

        // Nothing is drawn when progress sits at either bound, which covers count 0 with
        // partialTick 0 and any frame past the end.
        if (progress <= 0.0F || progress >= 1.0F) {
            return;
        }

        // 头部沿 EaseOutCubic 曲线前进，尾部落后固定比例
        float headProgress = easeOutCubic(progress);
        // At progress 0.5 the head is at 0.875 and the tail at 0.575; at progress 0.1 the head is
        // at 0.271, and the tail clamps to 0 and stays at start until the head passes 0.30.
        float tailProgress = Math.max(0.0F, headProgress - TRAIL_LENGTH_FRAC);

        Vec3 start = new Vec3(this.startX, this.startY, this.startZ);
        Vec3 end = new Vec3(this.targetX, this.targetY, this.targetZ);
        Vec3 cameraPos = camera.m_90583_();

        Vec3 head = lerpVec(start, end, headProgress);
        Vec3 tail = lerpVec(start, end, tailProgress);

        // Both ends are shifted by the camera position before any vertex is built from them.
        head = head.m_82546_(cameraPos);
        tail = tail.m_82546_(cameraPos);

        // The axes are rebuilt by the same rule as in the constructor but with a tighter 1.0e-8
        // threshold, and any near-zero result ends the draw instead of using a fallback.
        Vec3 dir = end.m_82546_(start);
        if (dir.m_82556_() < 1.0e-8) return;
        dir = dir.m_82541_();
        Vec3 sideRef = Math.abs(dir.f_82480_) < 0.9f ? new Vec3(0, 1, 0) : new Vec3(1, 0, 0);
        Vec3 waveAxis = dir.m_82537_(sideRef);
        if (waveAxis.m_82556_() < 1.0e-8) return;
        waveAxis = waveAxis.m_82541_();
        Vec3 sideAxis = dir.m_82537_(waveAxis);
        if (sideAxis.m_82556_() < 1.0e-8) return;
        sideAxis = sideAxis.m_82541_();

        float travel = Mth.m_14036_(progress, 0.0F, 1.0F);
        // alphaIn reaches 1 at progress 0.4; at progress 0.2 it is 0.5.
        float alphaIn = Mth.m_14036_(travel * 2.5F, 0.0F, 1.0F);

        // 后段淡出
        float alphaOut = 1.0F;
        // The fade covers the last 45%: at progress 0.775, fade is 0.225 / 0.45 = 0.5, so alphaOut
        // is 0.5.
        if (progress > 0.55F) {
            float fade = (progress - 0.55F) / (1.0F - 0.55F);
            alphaOut = 1.0F - Mth.m_14036_(fade, 0.0F, 1.0F);
        }

        float alpha = alphaIn * alphaOut;

        // Skips the draw when the combined alpha is 0.005 or less.
        if (alpha <= 0.005F) return;

        // timeSeed grows with ageF, so the waves slide along the streak over time, and waveSeed
        // keeps separate particles out of step.
        float timeSeed = ageF * WAVE_SPEED + this.waveSeed;

        // Four segments give five centre-line points, at t = 0, 0.25, 0.5, 0.75 and 1, running
        // from tail to head.
        int segments = 4;
        Vec3[] centerLine = new Vec3[segments + 1];
        float[] widths = new float[segments + 1];

        for (int s = 0; s <= segments; s++) {
            float t = (float) s / segments;
            Vec3 base = lerpVec(tail, head, t);
            float envelope = Mth.m_14031_(t * (float)Math.PI);
            // The main offset runs along waveAxis; a second one along sideAxis uses 0.4 of
            // WAVE_AMP, a 1.3 frequency factor and 0.7 of the time term, so the line bends in two
            // directions, and envelope scales both.
            float wave = Mth.m_14031_(t * WAVE_FREQ * Mth.f_14284_ + this.wavePhase + timeSeed)
                    * WAVE_AMP * envelope;
            float driftSecondary = Mth.m_14089_(
                    t * WAVE_FREQ * (float)Math.PI * 1.3f + this.wavePhase * 1.7f + timeSeed * 0.7f
            ) * WAVE_AMP * 0.4f * envelope;
            centerLine[s] = base.m_82549_(waveAxis.m_82490_(wave))
                    .m_82549_(sideAxis.m_82490_(driftSecondary));
            // Half-width per point takes m_14031_ of t clamped to [0.02, 0.98] times π, raises it
            // to the 0.7 power, then scales it by MAX_HALF_WIDTH and widthScale.
            widths[s] = MAX_HALF_WIDTH * this.widthScale *
                    (float)Math.pow(Mth.m_14031_(Mth.m_14036_(t, 0.02f, 0.98f) * (float)Math.PI), 0.7f);
        }

        // The tail end gets 15% of alpha and the head gets the full alpha; a0 and a1 are taken
        // between them at each segment's t.
        float tailAlpha = alpha * 0.15F;
        float headAlpha = alpha;

        // UV bounds come from the current sprite: u spans the streak's width, and v is spread
        // along its length by t.
        float u0 = this.m_5970_();
        float u1 = this.m_5952_();
        float v0 = this.m_5951_();
        float v1 = this.m_5950_();
        int light = this.m_6355_(partialTick);

        for (int s = 0; s < segments; s++) {
            float t0 = (float) s / segments;
            float t1 = (float) (s + 1) / segments;
            Vec3 c0 = centerLine[s];
            Vec3 c1 = centerLine[s + 1];
            float w0 = widths[s];
            float w1 = widths[s + 1];
            float a0 = Mth.m_14179_(t0, tailAlpha, headAlpha);
            float a1 = Mth.m_14179_(t1, tailAlpha, headAlpha);

            // Each centre point is widened along waveAxis only, which gives two edge points at
            // each end of a segment.
            Vec3 p0a = c0.m_82546_(waveAxis.m_82490_(w0));
            Vec3 p0b = c0.m_82549_(waveAxis.m_82490_(w0));
            Vec3 p1a = c1.m_82546_(waveAxis.m_82490_(w1));
            Vec3 p1b = c1.m_82549_(waveAxis.m_82490_(w1));

            // Vertices go p0a, p0b, p1b, p1a, tracing the quad's outline; swapping the last two
            // would make its edges cross.
            addVertex(buffer, p0a, u0, Mth.m_14179_(t0, v0, v1), a0, light);
            addVertex(buffer, p0b, u1, Mth.m_14179_(t0, v0, v1), a0, light);
            addVertex(buffer, p1b, u1, Mth.m_14179_(t1, v0, v1), a1, light);
            addVertex(buffer, p1a, u0, Mth.m_14179_(t1, v0, v1), a1, light);
        }
    }

    /**
     * Writes the position, the UV, f_107227_ to f_107229_ with the alpha clamped to [0,1], and the
     * light, in that order, then calls m_5752_.
     */
    private void addVertex(VertexConsumer buffer, Vec3 pos, float u, float v, float alpha, int light) {
        buffer.m_5483_(pos.f_82479_, pos.f_82480_, pos.f_82481_)
                .m_7421_(u, v)
                .m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, Mth.m_14036_(alpha, 0.0F, 1.0F))
                .m_85969_(light)
                .m_5752_();
    }

    /**
     * There is no clamping: t of 0 gives a, 1 gives b, and values outside that range extrapolate;
     * every caller in this class passes t within [0,1].
     */
    private static Vec3 lerpVec(Vec3 a, Vec3 b, double t) {
        return new Vec3(
                a.f_82479_ + (b.f_82479_ - a.f_82479_) * t,
                a.f_82480_ + (b.f_82480_ - a.f_82480_) * t,
                a.f_82481_ + (b.f_82481_ - a.f_82481_) * t
        );
    }

    // EaseOutCubic：开始飞快，结束平缓
    private static float easeOutCubic(float t) {
        // Computes (t - 1)³ + 1, so t of 0 gives 0, 0.5 gives 0.875 and 1 gives 1.
        float f = t - 1.0F;
        return (f * f * f) + 1.0F;
    }

    public static Provider provider(SpriteSet spriteSet) {
        return new Provider(spriteSet);
    }

    /**
     * Builds one particle per options value at the spawn position; the xs, ys and zs arguments are
     * not used.
     */
    public static class Provider implements ParticleProvider<BoltParticleOptions> {
        private final SpriteSet spriteSet;
        public Provider(SpriteSet spriteSet) { this.spriteSet = spriteSet; }
        @Override
        public Particle m_6966_(BoltParticleOptions options, ClientLevel level,
                                double x, double y, double z, double xs, double ys, double zs) {
            return new ElementBoltParticle(level, x, y, z, options, spriteSet);
        }
    }

    public static class BoltParticleOptions implements ParticleOptions {
        /**
         * The field names r, g, b, scale, dx, dy and dz map in the constructor's parameter order.
         */
        public static final Codec<BoltParticleOptions> CODEC = RecordCodecBuilder.create(instance ->
                instance.group(
                        Codec.FLOAT.fieldOf("r").forGetter(o -> o.r),
                        Codec.FLOAT.fieldOf("g").forGetter(o -> o.g),
                        Codec.FLOAT.fieldOf("b").forGetter(o -> o.b),
                        Codec.FLOAT.fieldOf("scale").forGetter(o -> o.scale),
                        Codec.FLOAT.fieldOf("dx").forGetter(o -> o.dx),
                        Codec.FLOAT.fieldOf("dy").forGetter(o -> o.dy),
                        Codec.FLOAT.fieldOf("dz").forGetter(o -> o.dz)
                ).apply(instance, BoltParticleOptions::new)
        );

        public static final Deserializer<BoltParticleOptions> DESERIALIZER = new Deserializer<>() {
            @Override
            public BoltParticleOptions m_5739_(ParticleType<BoltParticleOptions> type, StringReader reader) throws CommandSyntaxException {
                // The text form is seven floats, each preceded by exactly one space, in the order
                // r, g, b, scale, dx, dy, dz; a missing space or a malformed number throws
                // CommandSyntaxException.
                float r = readFloat(reader);
                float g = readFloat(reader);
                float b = readFloat(reader);
                float scale = readFloat(reader);
                float dx = readFloat(reader);
                float dy = readFloat(reader);
                float dz = readFloat(reader);
                return new BoltParticleOptions(r, g, b, scale, dx, dy, dz);
            }

            private float readFloat(StringReader reader) throws CommandSyntaxException {
                reader.expect(' ');
                return reader.readFloat();
            }

            @Override
            public BoltParticleOptions m_6507_(ParticleType<BoltParticleOptions> type, FriendlyByteBuf buf) {
                // Reads seven floats in the order m_7711_ writes them, and Java's left-to-right
                // argument evaluation keeps that order.
                return new BoltParticleOptions(
                        buf.readFloat(), buf.readFloat(), buf.readFloat(), buf.readFloat(),
                        buf.readFloat(), buf.readFloat(), buf.readFloat()
                );
            }
        };

        private final float r, g, b, scale;
        private final float dx, dy, dz;

        public BoltParticleOptions(float r, float g, float b, float scale, float dx, float dy, float dz) {
            this.r = r; this.g = g; this.b = b; this.scale = scale;
            this.dx = dx; this.dy = dy; this.dz = dz;
        }

        public float getR() { return r; }
        public float getG() { return g; }
        public float getB() { return b; }
        public float getScale() { return scale; }
        public float getDx() { return dx; }
        public float getDy() { return dy; }
        public float getDz() { return dz; }

        @Override
        public void m_7711_(FriendlyByteBuf buf) {
            // This order must match the buffer read in DESERIALIZER.
            buf.writeFloat(r); buf.writeFloat(g); buf.writeFloat(b); buf.writeFloat(scale);
            buf.writeFloat(dx); buf.writeFloat(dy); buf.writeFloat(dz);
        }

        @Override
        public String m_5942_() {
            // Locale.ROOT keeps a dot as the decimal separator whatever the default locale, so the
            // seven values, with three decimals each after the type's text, stay in the
            // space-separated form the text reader parses.
            return String.format(Locale.ROOT, "%s %.3f %.3f %.3f %.3f %.3f %.3f %.3f",
                    this.m_6012_().toString(), r, g, b, scale, dx, dy, dz);
        }

        @Override
        public ParticleType<?> m_6012_() {
            return BravirenParticleTypes.ELEMENT_BOLT.get();
        }
    }
}
