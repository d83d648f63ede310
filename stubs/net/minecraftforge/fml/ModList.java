// Stand-in for the Forge host: only what this mod calls.
package net.minecraftforge.fml;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    final Set<String> loaded = ConcurrentHashMap.newKeySet(); // filled by ModLoader

    public static ModList get() { return INSTANCE; }

    public boolean isLoaded(String modId) { return loaded.contains(modId); }
}
