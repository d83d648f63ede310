// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.scores;

public class PlayerTeam extends Team {
}
