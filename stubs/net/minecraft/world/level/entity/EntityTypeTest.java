// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.level.entity;

import javax.annotation.Nullable;

public interface EntityTypeTest<B, T extends B> {
    static <B, T extends B> EntityTypeTest<B, T> m_156916_(Class<T> c) { // forClass
        return b -> c.isInstance(b) ? c.cast(b) : null;
    }

    @Nullable T m_141992_(B b); // tryCast
}
