// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

public interface TraceableEntity {
    @Nullable Entity m_19749_();
}
