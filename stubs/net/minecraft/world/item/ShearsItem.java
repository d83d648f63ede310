// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.IForgeShearable;

public class ShearsItem extends Item {
    public ShearsItem(Item.Properties p) { super(p); }

    /** Forge: shears cut a shearable entity, drop what it gives and wear by one. */
    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity entity, InteractionHand hand) {
        if (!(entity instanceof IForgeShearable target)) return InteractionResult.PASS;
        if (entity.m_9236_().f_46443_) return InteractionResult.SUCCESS;
        BlockPos pos = BlockPos.m_274446_(entity.m_20182_());
        if (target.isShearable(stack, entity.m_9236_(), pos)) {
            // fortune 0: the stand-in has no Fortune enchantment
            target.onSheared(player, stack, entity.m_9236_(), pos, 0).forEach(drop -> entity.m_5552_(drop, 1.0F));
            stack.m_41622_(1, player, p -> p.m_21190_(hand));
        }
        return InteractionResult.SUCCESS;
    }
}
