// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.inventory;

import java.util.function.BiConsumer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

// Where a menu's block is: NULL means none, so nothing runs.
public interface ContainerLevelAccess {
    ContainerLevelAccess f_39287_ = f -> {};
    static ContainerLevelAccess m_39289_(Level level, BlockPos pos) { return f -> f.accept(level, pos); } // create
    void m_39292_(BiConsumer<Level, BlockPos> f);
}
