// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.animation;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import org.joml.Vector3f;

public record AnimationChannel(Target target, Keyframe... keyframes) {
    public interface Target {
        void m_232247_(ModelPart part, Vector3f value); // apply
    }

    public interface Interpolation {
        Vector3f m_232222_(Vector3f dest, float alpha, Keyframe[] keyframes, int current, int target, float scale); // apply
    }

    public static class Targets {
        public static final Target f_232250_ = ModelPart::m_252854_; // POSITION
        public static final Target f_232251_ = ModelPart::m_253123_; // ROTATION
        public static final Target f_232252_ = ModelPart::m_253072_; // SCALE
    }

    public static class Interpolations {
        public static final Interpolation f_232229_ = (dest, alpha, keyframes, current, target, scale) -> { // LINEAR
            Vector3f a = keyframes[current].target(), b = keyframes[target].target();
            return a.lerp(b, alpha, dest).mul(scale);
        };
        public static final Interpolation f_232230_ = (dest, alpha, keyframes, current, target, scale) -> { // CATMULLROM
            Vector3f p0 = keyframes[Math.max(0, current - 1)].target(), p1 = keyframes[current].target();
            Vector3f p2 = keyframes[target].target(), p3 = keyframes[Math.min(keyframes.length - 1, target + 1)].target();
            dest.set(Mth.m_216244_(alpha, p0.x(), p1.x(), p2.x(), p3.x()) * scale, Mth.m_216244_(alpha, p0.y(), p1.y(), p2.y(), p3.y()) * scale, Mth.m_216244_(alpha, p0.z(), p1.z(), p2.z(), p3.z()) * scale);
            return dest;
        };
    }
}
