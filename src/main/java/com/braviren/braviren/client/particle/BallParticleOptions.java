/*
 * Holds the nine settings of a ball particle: start, peak and end radii, a lifespan, start and end
 * colours as ints, and start, peak and end alpha values. An instance can be built from the
 * defaults, from explicit values (directly or through withColors), or from a FriendlyByteBuf.
 * m_7711_ writes the fields back in the same float, int, float order that the buffer constructor
 * reads them. DESERIALIZER's text path yields the defaults, while its buffer path hands off to the
 * buffer constructor, and m_6012_ links the options to BALL_PARTICLE.
 */
package com.braviren.braviren.client.particle;

import com.braviren.braviren.init.BravirenParticleTypes;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.FriendlyByteBuf;

public class BallParticleOptions implements ParticleOptions {
    /**
     * All nine fields are public and non-final, so code holding an instance can change them after
     * construction; m_7711_ writes whatever they hold at that moment.
     */
    public float startRadius, peakRadius, endRadius;
    public int lifespan;
    public int startColor, endColor;
    public float alphaStart, alphaPeak, alphaEnd;

    /**
     * Defaults used by the no-argument constructor, and through it by DESERIALIZER's text path:
     * radii 0, 2 and 0, lifespan 30, and alpha 0, 1 and 0.
     */
    public static final float DEFAULT_START_RADIUS = 0.0f;
    public static final float DEFAULT_PEAK_RADIUS = 2.0f;
    public static final float DEFAULT_END_RADIUS = 0.0f;
    public static final int DEFAULT_LIFESPAN = 30;
    public static final int DEFAULT_START_COLOR = 0xFFFFFF;
    public static final int DEFAULT_END_COLOR = 0xFFA600;
    public static final float DEFAULT_ALPHA_START = 0.0f;
    public static final float DEFAULT_ALPHA_PEAK = 1.0f;
    public static final float DEFAULT_ALPHA_END = 0.0f;

    public BallParticleOptions() {
        this(DEFAULT_START_RADIUS, DEFAULT_PEAK_RADIUS, DEFAULT_END_RADIUS,
                DEFAULT_LIFESPAN, DEFAULT_START_COLOR, DEFAULT_END_COLOR,
                DEFAULT_ALPHA_START, DEFAULT_ALPHA_PEAK, DEFAULT_ALPHA_END);
    }

    public BallParticleOptions(float startRadius, float peakRadius, float endRadius,
                               int lifespan,
                               int startColor, int endColor,
                               float alphaStart, float alphaPeak, float alphaEnd) {
        this.startRadius = startRadius;
        this.peakRadius = peakRadius;
        this.endRadius = endRadius;
        this.lifespan = lifespan;
        this.startColor = startColor;
        this.endColor = endColor;
        this.alphaStart = alphaStart;
        this.alphaPeak = alphaPeak;
        this.alphaEnd = alphaEnd;
    }

    /**
     * Java evaluates arguments left to right, so the buffer is read as three floats, three ints
     * and three floats, in parameter order.
     */
    public BallParticleOptions(FriendlyByteBuf buf) {
        this(buf.readFloat(), buf.readFloat(), buf.readFloat(),
                buf.readInt(),
                buf.readInt(), buf.readInt(),
                buf.readFloat(), buf.readFloat(), buf.readFloat());
    }

    /**
     * Must mirror the read order in the buffer constructor; writing lifespan before endRadius, for
     * example, would shift every later value on the reading side.
     */
    @Override
    public void m_7711_(FriendlyByteBuf buf) {
        buf.writeFloat(startRadius);
        buf.writeFloat(peakRadius);
        buf.writeFloat(endRadius);
        buf.writeInt(lifespan);
        buf.writeInt(startColor);
        buf.writeInt(endColor);
        buf.writeFloat(alphaStart);
        buf.writeFloat(alphaPeak);
        buf.writeFloat(alphaEnd);
    }

    @Override
    public String m_5942_() {
        return "ball_particle_config";
    }

    @Override
    public ParticleType<?> m_6012_() {
        return BravirenParticleTypes.BALL_PARTICLE.get();
    }

    /**
     * Passes all nine values straight to the main constructor, with beginColor becoming startColor
     * and targetColor becoming endColor.
     */
    public static BallParticleOptions withColors(float startRadius, float peakRadius, float endRadius,
                                                 int lifespan,
                                                 int beginColor, int targetColor,
                                                 float alphaStart, float alphaPeak, float alphaEnd) {
        return new BallParticleOptions(startRadius, peakRadius, endRadius, lifespan, beginColor, targetColor, alphaStart, alphaPeak, alphaEnd);
    }

    public static final Deserializer<BallParticleOptions> DESERIALIZER = new Deserializer<>() {
        @Override
        public BallParticleOptions m_5739_(ParticleType<BallParticleOptions> particleType, StringReader reader) throws CommandSyntaxException {
            return new BallParticleOptions();
        }

        @Override
        public BallParticleOptions m_6507_(ParticleType<BallParticleOptions> particleType, FriendlyByteBuf buf) {
            return new BallParticleOptions(buf);
        }
    };
}
