// Stand-in for the Forge host: only what this mod calls.
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

/** Holds a registry entry once the mod bus has posted RegisterEvent for its registry. */
public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    T value; // set by DeferredRegister

    RegistryObject(ResourceLocation id) { this.id = id; }

    @Override
    public T get() {
        if (value == null) throw new NullPointerException("Registry Object not present: " + id);
        return value;
    }

    public ResourceLocation getId() { return id; }

    public boolean isPresent() { return value != null; }

    @Override
    public String toString() { return "RegistryObject[" + id + "]"; }
}
