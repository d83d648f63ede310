// Stand-in for the Forge host: only what this mod calls.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final Registry<V> registry;

    public ForgeRegistry(Registry<V> registry) { this.registry = registry; }

    @SuppressWarnings("unchecked")
    @Override
    public ResourceKey<Registry<V>> getRegistryKey() { return (ResourceKey<Registry<V>>) registry.m_123023_(); }

    @Override
    public V getValue(ResourceLocation key) { return registry.m_7745_(key); }

    @Override
    public ResourceLocation getKey(V value) { return registry.m_7981_(value); }

    @Override
    public boolean containsKey(ResourceLocation key) { return registry.m_7804_(key); }

    @Override
    public Collection<V> getValues() {
        // Each call copies the values into a new modifiable list, whereas Forge hands back an
        // unmodifiable collection.
        Collection<V> values = new ArrayList<>();
        registry.forEach(values::add);
        return values;
    }

    @Override
    public Iterator<V> iterator() { return getValues().iterator(); }
}
