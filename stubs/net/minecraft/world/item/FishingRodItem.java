// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.level.Level;

// Use casts the hook; using again reels it in, wearing the rod by what the hook brought back.
public class FishingRodItem extends Item implements Vanishable {
    private static final SoundEvent THROW = SoundEvent.m_262824_(new ResourceLocation("minecraft", "entity.fishing_bobber.throw"));
    private static final SoundEvent RETRIEVE = SoundEvent.m_262824_(new ResourceLocation("minecraft", "entity.fishing_bobber.retrieve"));
    public FishingRodItem(Item.Properties p) { super(p); }
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (player.f_36083_ != null) {
            if (!level.f_46443_) stack.m_41622_(player.f_36083_.m_37156_(stack), player, p -> p.m_21190_(hand));
            // Pitch is fixed at 0.5; the game divides 0.4 by a random 0.8 to 1.2.
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), RETRIEVE, SoundSource.NEUTRAL, 1.0F, 0.5F);
        } else {
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), THROW, SoundSource.NEUTRAL, 0.5F, 0.5F);
            // The game passes the rod's luck and lure levels to the hook.
            if (!level.f_46443_) level.m_7967_(new FishingHook(player, level));
            player.m_36246_(Stats.f_12982_.m_12902_(this));
        }
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }
}
