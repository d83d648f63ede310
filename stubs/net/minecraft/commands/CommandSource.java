// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.commands;

// Who receives a command's output; NULL discards it.
public interface CommandSource {
    CommandSource f_80164_ = new CommandSource() {};
}
