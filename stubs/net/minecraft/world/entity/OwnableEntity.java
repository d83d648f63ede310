// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity;

import java.util.UUID;
import javax.annotation.Nullable;

public interface OwnableEntity {
    @Nullable UUID m_21805_();
    @Nullable Entity m_269323_();
}
