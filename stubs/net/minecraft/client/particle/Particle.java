// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

/** A client particle: moves by its velocity each tick (no block collision here) and dies at its lifetime. */
public abstract class Particle {
    protected double f_107209_, f_107210_, f_107211_; // xo, yo, zo
    protected double f_107212_, f_107213_, f_107214_; // x, y, z
    protected double f_107215_, f_107216_, f_107217_; // xd, yd, zd
    protected boolean f_107219_ = true; // hasPhysics
    protected boolean f_107220_; // removed
    protected final RandomSource f_107223_ = RandomSource.m_216327_(); // random
    protected int f_107224_; // age
    protected int f_107225_; // lifetime
    protected float f_107226_; // gravity
    protected float f_107227_ = 1F, f_107228_ = 1F, f_107229_ = 1F; // rCol, gCol, bCol
    protected float f_107230_ = 1F; // alpha
    protected float f_107231_, f_107204_; // roll, oRoll
    protected float f_172258_ = 0.98F; // friction

    protected Particle(ClientLevel level, double x, double y, double z) {
        m_107250_(0.2F, 0.2F);
        f_107209_ = f_107212_ = x;
        f_107210_ = f_107213_ = y;
        f_107211_ = f_107214_ = z;
        f_107225_ = (int) (4F / (f_107223_.m_188501_() * 0.9F + 0.1F));
    }

    public void m_5989_() { // tick
        f_107209_ = f_107212_;
        f_107210_ = f_107213_;
        f_107211_ = f_107214_;
        if (f_107224_++ >= f_107225_) {
            m_107274_();
            return;
        }
        f_107216_ -= 0.04D * f_107226_;
        f_107212_ += f_107215_;
        f_107213_ += f_107216_;
        f_107214_ += f_107217_;
        f_107215_ *= f_172258_;
        f_107216_ *= f_172258_;
        f_107217_ *= f_172258_;
    }

    public abstract void m_5744_(VertexConsumer buffer, Camera camera, float partialTick); // render

    public abstract ParticleRenderType m_7556_(); // getRenderType

    public void m_107250_(float width, float height) {} // setSize: no particle collision here

    public void m_107253_(float r, float g, float b) { f_107227_ = r; f_107228_ = g; f_107229_ = b; } // setColor

    protected void m_107271_(float alpha) { f_107230_ = alpha; } // setAlpha

    public void m_107274_() { f_107220_ = true; } // remove

    public boolean m_107276_() { return !f_107220_; } // isAlive

    /** No light engine: open sky, no block light. */
    protected int m_6355_(float partialTick) { return 15 << 20; } // getLightColor
}
