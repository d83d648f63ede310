// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.util;

public @interface VisibleForDebug {
}
