// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.level;

public interface LevelReader extends BlockGetter {
    boolean m_5776_();
}
