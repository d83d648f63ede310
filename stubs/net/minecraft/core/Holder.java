// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    T m_203334_();
    boolean m_203565_(ResourceKey<T> key);
    default boolean m_203656_(net.minecraft.tags.TagKey<T> tag) { return tag.members().contains(m_203334_()); }

    record Reference<T>(ResourceKey<T> key, T m_203334_) implements Holder<T> {
        public boolean m_203565_(ResourceKey<T> k) { return key == k; }
    }
}
