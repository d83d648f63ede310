// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.network.chat;

public interface FormattedText {
    String getString();
}
