// Stand-in for the Minecraft host: only what this mod calls.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() { poses.add(new Pose(new Matrix4f(), new Matrix3f())); }

    public void m_85837_(double x, double y, double z) { m_252880_((float) x, (float) y, (float) z); } // translate

    public void m_252880_(float x, float y, float z) { poses.getLast().pose.translate(x, y, z); } // translate

    public void m_85841_(float x, float y, float z) { // scale
        Pose p = poses.getLast();
        p.pose.scale(x, y, z);
        if (x == y && y == z) { if (x < 0) p.normal.scale(-1); return; }
        // This stub scales normals by cbrt(1/(x·y·z)) times each axis's inverse, while Minecraft
        // uses cbrt(x·y·z), so scale(2, 1, 1) gives (0.40, 0.79, 0.79) here and (0.63, 1.26, 1.26)
        // in Minecraft.
        float ix = 1 / x, iy = 1 / y, iz = 1 / z, f = (float) Math.cbrt(ix * iy * iz);
        p.normal.scale(f * ix, f * iy, f * iz);
    }

    public void m_252781_(Quaternionf q) { Pose p = poses.getLast(); p.pose.rotate(q); p.normal.rotate(q); } // mulPose

    public void m_85836_() { Pose p = poses.getLast(); poses.addLast(new Pose(new Matrix4f(p.pose), new Matrix3f(p.normal))); } // pushPose

    public void m_85849_() { poses.removeLast(); } // popPose

    public Pose m_85850_() { return poses.getLast(); } // last

    public static final class Pose {
        final Matrix4f pose;
        final Matrix3f normal;

        Pose(Matrix4f pose, Matrix3f normal) { this.pose = pose; this.normal = normal; }

        public Matrix4f m_252922_() { return pose; } // pose

        public Matrix3f m_252943_() { return normal; } // normal
    }
}
