// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.network.protocol;

// A network message (kept in-process: the stand-in records what is sent).
public interface Packet<T> {
}
