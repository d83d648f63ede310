// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceKey;

// The level's data-driven registries (damage types); each is made empty on first use.
public class RegistryAccess {
    private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();
    @SuppressWarnings("unchecked")
    public <T> Registry<T> m_175515_(ResourceKey<? extends Registry<? extends T>> key) {
        return (Registry<T>) registries.computeIfAbsent(key, k -> new Registry<>((ResourceKey<Registry<T>>) k));
    }
}
