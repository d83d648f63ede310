// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;
import org.joml.Quaternionf;

public class Camera {
    private Vec3 position = Vec3.f_82478_;
    private final Quaternionf rotation = new Quaternionf();

    public void m_90584_(Vec3 pos) { position = pos; } // setPosition

    public Vec3 m_90583_() { return position; } // getPosition

    public Quaternionf m_253121_() { return rotation; } // rotation
}
