// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.level.storage;

import net.minecraft.world.level.GameRules;

public interface LevelData {
    GameRules m_5470_();
}
