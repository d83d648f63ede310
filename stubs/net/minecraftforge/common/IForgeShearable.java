// Stand-in for the Forge host: only what this mod calls.
package net.minecraftforge.common;

import java.util.Collections;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Something shears can cut (checked by ShearsItem on entities that implement it). */
public interface IForgeShearable {
    default boolean isShearable(ItemStack item, Level level, BlockPos pos) { return true; }

    default List<ItemStack> onSheared(@Nullable Player player, ItemStack item, Level level, BlockPos pos, int fortune) { return Collections.emptyList(); }
}
