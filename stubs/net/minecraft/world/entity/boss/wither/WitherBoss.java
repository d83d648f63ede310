// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity.boss.wither;

import net.minecraft.world.level.block.state.BlockState;

public class WitherBoss {
    public static boolean m_31491_(BlockState s) { return !s.m_60795_(); }
}
