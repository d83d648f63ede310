// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.server;

public abstract class MinecraftServer {
    private final net.minecraft.commands.Commands f_129738_ = new net.minecraft.commands.Commands();
    public net.minecraft.commands.Commands m_129892_() { return f_129738_; }
}
