// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.commands;

import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

// Where and as whom a command runs.
public class CommandSourceStack {
    public final Vec3 f_81289_;
    public final ServerLevel f_81290_;
    public CommandSourceStack(CommandSource source, Vec3 pos, Vec2 rot, ServerLevel level, int permission, String name, Component displayName, MinecraftServer server, @Nullable Entity entity) {
        f_81289_ = pos; f_81290_ = level;
    }
    public CommandSourceStack m_81324_() { return this; } // withSuppressedOutput: the output goes nowhere anyway
}
