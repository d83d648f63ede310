// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

// Shield: use raises it (BLOCK pose) until released.
public class ShieldItem extends Item {
    /**
     * Nothing repairs this shield here; vanilla accepts planks as repair material.
     */
    public ShieldItem(Item.Properties p) { super(p); }
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.BLOCK; }
    public int m_8105_(ItemStack stack) { return 72000; }
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }
    public boolean canPerformAction(ItemStack stack, ToolAction action) { return ToolActions.DEFAULT_SHIELD_ACTIONS.contains(action); }
}
