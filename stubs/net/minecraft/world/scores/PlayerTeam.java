// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.scores;

public class PlayerTeam extends Team {
    private final String f_83336_;
    public PlayerTeam(Scoreboard scoreboard, String name) { f_83336_ = name; }
    public String toString() { return "PlayerTeam[" + f_83336_ + "]"; }
}
