// Stand-in for the Forge host: only what this mod calls.
package net.minecraftforge.common.capabilities;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class CapabilityManager {
    private static final Map<String, Capability<?>> CAPABILITIES = new ConcurrentHashMap<>();
    static final Set<String> REGISTERED = ConcurrentHashMap.newKeySet();

    @SuppressWarnings("unchecked")
    public static <T> Capability<T> get(CapabilityToken<T> type) {
        return (Capability<T>) CAPABILITIES.computeIfAbsent(type.getType(), Capability::new);
    }
}
