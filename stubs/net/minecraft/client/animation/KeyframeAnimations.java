// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.animation;

import java.util.List;
import java.util.Map;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.util.Mth;
import org.joml.Vector3f;

public class KeyframeAnimations {
    /** Adds each channel's value at the elapsed time (looped or clamped) onto the named parts. */
    public static void m_232319_(HierarchicalModel<?> model, AnimationDefinition definition, long elapsedMillis, float scale, Vector3f cache) { // animate
        float seconds = elapsedMillis / 1000F;
        if (definition.looping()) seconds %= definition.lengthInSeconds();
        float time = seconds;
        for (Map.Entry<String, List<AnimationChannel>> e : definition.boneAnimations().entrySet())
            model.m_233393_(e.getKey()).ifPresent(part -> e.getValue().forEach(channel -> {
                Keyframe[] keys = channel.keyframes();
                int current = 0;
                while (current + 1 < keys.length && keys[current + 1].timestamp() <= time) current++;
                int target = Math.min(keys.length - 1, current + 1);
                float span = keys[target].timestamp() - keys[current].timestamp();
                float alpha = span > 0F ? Mth.m_14036_((time - keys[current].timestamp()) / span, 0F, 1F) : 0F;
                keys[target].interpolation().m_232222_(cache, alpha, keys, current, target, scale);
                channel.target().m_232247_(part, cache);
            }));
    }

    public static Vector3f m_253126_(float x, float y, float z) { return new Vector3f(x, -y, z); } // posVec

    public static Vector3f m_253186_(float x, float y, float z) { return new Vector3f(x * ((float) Math.PI / 180F), y * ((float) Math.PI / 180F), z * ((float) Math.PI / 180F)); } // degreeVec

    public static Vector3f m_253004_(double x, double y, double z) { return new Vector3f((float) (x - 1D), (float) (y - 1D), (float) (z - 1D)); } // scaleVec
}
