// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.server.players;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.server.MinecraftServer;

// Old saves stored owners as names or UUID strings; only UUID strings convert here (no profile cache).
public class OldUsersConverter {
    @Nullable public static UUID m_11083_(@Nullable MinecraftServer server, String name) {
        try { return name.isEmpty() ? null : UUID.fromString(name); } catch (IllegalArgumentException e) { return null; }
    }
}
