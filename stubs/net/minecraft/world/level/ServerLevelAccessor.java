// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.level;


public interface ServerLevelAccessor extends LevelAccessor {
}
