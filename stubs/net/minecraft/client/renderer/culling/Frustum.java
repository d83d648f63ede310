// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.renderer.culling;

import net.minecraft.world.phys.AABB;
import org.joml.FrustumIntersection;
import org.joml.Matrix4f;

public class Frustum {
    private final FrustumIntersection intersection;

    /**
     * The box is tested in raw world coordinates, while vanilla subtracts the camera position set
     * through prepare.
     */
    public Frustum(Matrix4f pose, Matrix4f projection) { intersection = new FrustumIntersection(new Matrix4f(projection).mul(pose)); }

    public boolean m_113029_(AABB box) { // isVisible
        return intersection.testAab((float) box.f_82288_, (float) box.f_82289_, (float) box.f_82290_, (float) box.f_82291_, (float) box.f_82292_, (float) box.f_82293_);
    }
}
