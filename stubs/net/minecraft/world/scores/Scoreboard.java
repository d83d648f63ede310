// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.scores;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;

// Which team each scoreboard name (a player's name, another entity's UUID) is in.
public class Scoreboard {
    private final Map<String, PlayerTeam> f_83419_ = new HashMap<>();
    @Nullable public PlayerTeam m_83500_(String name) { return f_83419_.get(name); }
    public boolean m_6546_(String name, PlayerTeam team) { f_83419_.put(name, team); return true; }
}
