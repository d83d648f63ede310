// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** An id ↔ value map; with a default id (like vanilla's DefaultedRegistry) m_7745_ answers that for unknown ids. */
public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final ResourceLocation defaultId;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key, ResourceLocation defaultId) {
        this.key = key;
        this.defaultId = defaultId;
    }

    public Registry(ResourceKey<? extends Registry<T>> key) { this(key, null); }

    /** register(registry, id, value) */
    public static <V, T extends V> T m_122965_(Registry<V> registry, ResourceLocation id, T value) {
        // Nothing freezes this stub, so registering works at any time; vanilla rejects additions
        // to a frozen registry.
        if (registry.byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + registry.key.m_135782_());
        registry.byId.put(id, value);
        registry.byValue.put(value, id);
        return value;
    }

    public ResourceKey<? extends Registry<T>> m_123023_() { return key; } // key

    public T m_7745_(ResourceLocation id) { // get
        T value = byId.get(id);
        return value == null && defaultId != null ? byId.get(defaultId) : value;
    }

    public ResourceLocation m_7981_(T value) { // getKey
        ResourceLocation id = byValue.get(value);
        return id == null && defaultId != null ? defaultId : id;
    }

    public Holder.Reference<T> m_246971_(ResourceKey<T> id) { // getHolderOrThrow
        T value = byId.get(id.m_135782_());
        if (value == null) throw new IllegalStateException("Missing key in " + key.m_135782_() + ": " + id.m_135782_());
        // Builds a new holder on each call; vanilla returns the one stored reference.
        return new Holder.Reference<>(id, value);
    }

    public boolean m_7804_(ResourceLocation id) { return byId.containsKey(id); } // containsKey

    public Set<ResourceLocation> m_6566_() { return byId.keySet(); } // keySet

    public Registry<T> m_255303_() { return this; } // asLookup

    @Override
    public Iterator<T> iterator() { return byId.values().iterator(); }
}
