// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.npc;

public interface Npc {
}
