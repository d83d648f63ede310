// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.joml.Vector4f;

public final class ModelPart {
    public float f_104200_, f_104201_, f_104202_; // x, y, z
    public float f_104203_, f_104204_, f_104205_; // xRot, yRot, zRot
    public float f_233553_ = 1F, f_233554_ = 1F, f_233555_ = 1F; // xScale, yScale, zScale
    public boolean f_104207_ = true; // visible
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private PartPose initialPose = PartPose.ZERO;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public void m_171322_(PartPose pose) { // loadPose
        f_104200_ = pose.x; f_104201_ = pose.y; f_104202_ = pose.z;
        f_104203_ = pose.xRot; f_104204_ = pose.yRot; f_104205_ = pose.zRot;
        f_233553_ = f_233554_ = f_233555_ = 1F;
    }

    public void m_233560_(PartPose pose) { initialPose = pose; } // setInitialPose

    public void m_233569_() { m_171322_(initialPose); } // resetPose

    public void m_104315_(ModelPart other) { // copyFrom
        f_104203_ = other.f_104203_; f_104204_ = other.f_104204_; f_104205_ = other.f_104205_;
        f_104200_ = other.f_104200_; f_104201_ = other.f_104201_; f_104202_ = other.f_104202_;
    }

    public boolean m_233562_(String name) { return children.containsKey(name); } // hasChild

    public void m_252854_(Vector3f v) { f_104200_ += v.x(); f_104201_ += v.y(); f_104202_ += v.z(); } // offsetPos

    public void m_253123_(Vector3f v) { f_104203_ += v.x(); f_104204_ += v.y(); f_104205_ += v.z(); } // offsetRotation

    public void m_253072_(Vector3f v) { f_233553_ += v.x(); f_233554_ += v.y(); f_233555_ += v.z(); } // offsetScale

    public ModelPart m_171324_(String name) { // getChild
        ModelPart part = children.get(name);
        if (part == null) throw new NoSuchElementException("Can't find part " + name);
        return part;
    }

    public void m_104306_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) { // render
        if (!f_104207_ || cubes.isEmpty() && children.isEmpty()) return;
        poseStack.m_85836_();
        m_104299_(poseStack);
        PoseStack.Pose pose = poseStack.m_85850_();
        // Vanilla skips compiling this part's own cubes while its skipDraw flag is set and still
        // renders the children; this stub has no such flag, so a visible part always draws its
        // cubes.
        for (Cube cube : cubes) cube.compile(pose, buffer, light, overlay, r, g, b, a);
        for (ModelPart child : children.values()) child.m_104306_(poseStack, buffer, light, overlay, r, g, b, a);
        poseStack.m_85849_();
    }

    public void m_104299_(PoseStack poseStack) { // translateAndRotate
        poseStack.m_252880_(f_104200_ / 16F, f_104201_ / 16F, f_104202_ / 16F);
        if (f_104203_ != 0F || f_104204_ != 0F || f_104205_ != 0F) poseStack.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
        if (f_233553_ != 1F || f_233554_ != 1F || f_233555_ != 1F) poseStack.m_85841_(f_233553_, f_233554_, f_233555_);
    }

    public Stream<ModelPart> m_171331_() { // getAllParts
        return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::m_171331_));
    }

    /** A box of six textured quads, laid out on the texture as vanilla does. */
    public static final class Cube {
        private final float[][][] quads = new float[6][][]; // per face: 4 vertices of x, y, z, u, v
        private final Vector3f[] normals = new Vector3f[6];

        public Cube(int texU, int texV, float x, float y, float z, float w, float h, float d, float gx, float gy, float gz, boolean mirror, float texW, float texH) {
            float x1 = x - gx, y1 = y - gy, z1 = z - gz, x2 = x + w + gx, y2 = y + h + gy, z2 = z + d + gz;
            if (mirror) { float t = x2; x2 = x1; x1 = t; }
            float[][] p = {{x1, y1, z1}, {x2, y1, z1}, {x2, y2, z1}, {x1, y2, z1}, {x1, y1, z2}, {x2, y1, z2}, {x2, y2, z2}, {x1, y2, z2}};
            float u0 = texU, u1 = texU + d, u2 = texU + d + w, u3 = texU + d + w + w, u4 = texU + d + w + d, u5 = texU + d + w + d + w;
            float v0 = texV, v1 = texV + d, v2 = texV + d + h;
            face(0, p, new int[]{5, 4, 0, 1}, u1, v0, u2, v1, texW, texH, mirror, 0, -1, 0);
            face(1, p, new int[]{2, 3, 7, 6}, u2, v1, u3, v0, texW, texH, mirror, 0, 1, 0);
            face(2, p, new int[]{0, 4, 7, 3}, u0, v1, u1, v2, texW, texH, mirror, -1, 0, 0);
            face(3, p, new int[]{1, 0, 3, 2}, u1, v1, u2, v2, texW, texH, mirror, 0, 0, -1);
            face(4, p, new int[]{5, 1, 2, 6}, u2, v1, u4, v2, texW, texH, mirror, 1, 0, 0);
            face(5, p, new int[]{4, 5, 6, 7}, u4, v1, u5, v2, texW, texH, mirror, 0, 0, 1);
        }

        private void face(int i, float[][] p, int[] idx, float ua, float va, float ub, float vb, float tw, float th, boolean mirror, float nx, float ny, float nz) {
            float[][] uv = {{ub / tw, va / th}, {ua / tw, va / th}, {ua / tw, vb / th}, {ub / tw, vb / th}};
            float[][] q = new float[4][];
            for (int k = 0; k < 4; k++) {
                int j = mirror ? 3 - k : k;
                float[] c = p[idx[j]];
                q[k] = new float[]{c[0], c[1], c[2], uv[j][0], uv[j][1]};
            }
            quads[i] = q;
            normals[i] = new Vector3f(mirror ? -nx : nx, ny, nz);
        }

        public void compile(PoseStack.Pose pose, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
            Matrix4f m = pose.m_252922_();
            Matrix3f nm = pose.m_252943_();
            for (int i = 0; i < 6; i++) {
                Vector3f n = nm.transform(new Vector3f(normals[i]));
                for (float[] v : quads[i]) {
                    Vector4f pos = m.transform(new Vector4f(v[0] / 16F, v[1] / 16F, v[2] / 16F, 1F));
                    buffer.m_5483_(pos.x(), pos.y(), pos.z()).m_85950_(r, g, b, a).m_7421_(v[3], v[4]).m_86008_(overlay).m_85969_(light).m_5601_(n.x(), n.y(), n.z()).m_5752_();
                }
            }
        }
    }
}
