// Stand-in for the Forge host: only what this mod calls.
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    private static MinecraftServer currentServer;

    /** Called by the server when it starts and stops (the stand-in's start does this). */


    /** Null when no server is running. */
    public static MinecraftServer getCurrentServer() { return currentServer; }
}
