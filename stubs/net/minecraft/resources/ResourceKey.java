// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.resources;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;

/** Interned like vanilla's, so keys compare with ==. */
public class ResourceKey<T> {
    /**
     * Every key stays in this map for the JVM's lifetime, unlike vanilla, whose weak interner lets
     * keys no longer in use be collected.
     */
    private static final Map<String, ResourceKey<?>> VALUES = new ConcurrentHashMap<>();
    private static final ResourceLocation ROOT = new ResourceLocation("minecraft", "root");
    private final ResourceLocation registryName;
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation registryName, ResourceLocation location) {
        this.registryName = registryName;
        this.location = location;
    }

    @SuppressWarnings("unchecked")
    private static <T> ResourceKey<T> intern(ResourceLocation registryName, ResourceLocation location) {
        return (ResourceKey<T>) VALUES.computeIfAbsent(registryName + " / " + location, k -> new ResourceKey<>(registryName, location));
    }

    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { // create
        return intern(registry.location, location);
    }

    public static <T> ResourceKey<Registry<T>> m_135788_(ResourceLocation location) { // createRegistryKey
        return intern(ROOT, location);
    }

    public ResourceLocation m_135782_() { return location; } // location


    @Override
    public String toString() { return "ResourceKey[" + registryName + " / " + location + "]"; }
}
