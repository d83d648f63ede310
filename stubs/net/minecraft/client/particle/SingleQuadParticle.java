// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public abstract class SingleQuadParticle extends Particle {
    protected float f_107663_; // quadSize

    protected SingleQuadParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
        f_107663_ = 0.1F * (f_107223_.m_188501_() * 0.5F + 0.5F) * 2F;
    }

    /** A camera-facing quad of getQuadSize around the particle, rolled by its roll. */
    public void m_5744_(VertexConsumer buffer, Camera camera, float partialTick) {
        Vec3 cam = camera.m_90583_();
        float x = (float) (Mth.m_14139_(partialTick, f_107209_, f_107212_) - cam.f_82479_);
        float y = (float) (Mth.m_14139_(partialTick, f_107210_, f_107213_) - cam.f_82480_);
        float z = (float) (Mth.m_14139_(partialTick, f_107211_, f_107214_) - cam.f_82481_);
        Quaternionf q = new Quaternionf(camera.m_253121_());
        if (f_107231_ != 0F) q.rotateZ(Mth.m_14179_(partialTick, f_107204_, f_107231_));
        float size = m_5902_(partialTick);
        float[][] corners = {{-1F, -1F, m_5952_(), m_5950_()}, {-1F, 1F, m_5952_(), m_5951_()}, {1F, 1F, m_5970_(), m_5951_()}, {1F, -1F, m_5970_(), m_5950_()}};
        int light = m_6355_(partialTick);
        for (float[] c : corners) {
            Vector3f v = new Vector3f(c[0], c[1], 0F).rotate(q).mul(size).add(x, y, z);
            buffer.m_5483_(v.x(), v.y(), v.z()).m_7421_(c[2], c[3]).m_85950_(f_107227_, f_107228_, f_107229_, f_107230_).m_85969_(light).m_5752_();
        }
    }

    public float m_5902_(float partialTick) { return f_107663_; } // getQuadSize

    protected abstract float m_5970_(); // getU0

    protected abstract float m_5952_(); // getU1

    protected abstract float m_5951_(); // getV0

    protected abstract float m_5950_(); // getV1
}
