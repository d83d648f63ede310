// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.tags;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

// A tag: its members are bound by the host (e.g. ItemTags); item and entity-type tags also take members from data packs (ItemTags.load).
public record TagKey<T>(ResourceKey<? extends Registry<T>> f_203867_, ResourceLocation f_203868_, Set<T> members) {
    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation id) { return new TagKey<>(registry, id, new HashSet<>()); }
    public ResourceLocation f_203868_() { return f_203868_; }
    public boolean equals(Object o) { return o instanceof TagKey<?> t && t.f_203868_.equals(f_203868_) && t.f_203867_.equals(f_203867_); }
    public int hashCode() { return f_203868_.hashCode(); }
}
