// Stand-in for Forge's mixin loader: applies the mod's mixins through sponge-mixin.
package net.minecraftforge.fml.loading.mixin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IPropertyKey;

/**
 * Mixin's global properties, kept in a plain map. Registered in
 * META-INF/services/org.spongepowered.asm.service.IGlobalPropertyService.
 */
public class AgentGlobalPropertyService implements IGlobalPropertyService {

    record Key(String name) implements IPropertyKey {
    }

    private final Map<String, Object> properties = new ConcurrentHashMap<>();

    @Override
    public IPropertyKey resolveKey(String name) {
        return new Key(name);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key) {
        return (T) this.properties.get(((Key) key).name());
    }

    @Override
    public void setProperty(IPropertyKey key, Object value) {
        if (value == null) {
            this.properties.remove(((Key) key).name());
        } else {
            this.properties.put(((Key) key).name(), value);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T defaultValue) {
        Object value = this.properties.get(((Key) key).name());
        return value != null ? (T) value : defaultValue;
    }

    @Override
    public String getPropertyString(IPropertyKey key, String defaultValue) {
        Object value = this.properties.get(((Key) key).name());
        return value != null ? value.toString() : defaultValue;
    }
}
