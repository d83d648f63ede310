// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35934_; // invulnerable
    public boolean f_35937_; // instabuild
}
