/*
 * Makes a record item whose use depends on whether the patchouli mod is loaded. Without patchouli,
 * use plays a sound; on the server it also sends the player a translated green message and runs a
 * tellraw command showing a clickable link. It then counts the use in the player's stats. With
 * patchouli, use returns a new patchouli guide book stack tagged with this mod's book id in place
 * of the held stack. The tooltip always ends with an unviewed line.
 */
package com.braviren.braviren.item;

import com.braviren.braviren.BravirenWarehouse;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModList;

public class CopperCarvedCompanyInvestigationRecords extends Item {
    public CopperCarvedCompanyInvestigationRecords() {
        super(new Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // ModList is checked on every use, so the branch follows the mods loaded at that moment.
        if (!ModList.get().isLoaded("patchouli")) {
            // Pitch is 0.4 divided by 0.8 plus 0.4 times a random factor. The sound plays before
            // the side check.
            level.m_6263_((Player)null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11713_, SoundSource.NEUTRAL, 0.5F, 0.4F / (level.m_213780_().m_188501_() * 0.4F + 0.8F));
            // Only a server player in a server level gets the message and the command; the client
            // skips this block.
            if (player instanceof ServerPlayer serverplayer && level instanceof ServerLevel serverLevel) {
                serverplayer.m_213846_(Component.m_237110_("item.braviren.copper_carved_company_investigation_records.desc", new Object[]{player.m_5446_()}).m_130940_(ChatFormatting.GREEN));
                // The command runs from a new source at the player's position with permission
                // level 4, with m_81324_ applied to it first. @p picks the nearest player to that
                // position.
                serverLevel.m_7654_().m_129892_().m_230957_(
                        new CommandSourceStack(CommandSource.f_80164_,
                                new Vec3(serverplayer.m_20185_(), serverplayer.m_20186_(), serverplayer.m_20189_()), Vec2.f_82462_,
                                serverLevel, 4, "", Component.m_237113_(""), serverLevel.m_7654_(), null
                        ).m_81324_(), "tellraw @p [{\"text\":\"https://www.mcmod.cn/class/19502.html\",\"color\":\"yellow\",\"clickEvent\":{\"action\":\"open_url\",\"value\":\"https://www.mcmod.cn/class/19502.html\"}}]"
                );
            }
            // Runs on both sides, after any messages.
            player.m_36246_(Stats.f_12982_.m_12902_(this));
            return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
        } else {
            // The guide book is looked up by id on every use; the empty check below covers a
            // lookup that yields no real item.
            ItemStack bookStack = new ItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("patchouli:guide_book")));
            if (!bookStack.m_41619_()) {
                ItemStack bookWithTag = bookStack;
                CompoundTag compoundtag = new CompoundTag();
                // The patchouli:book key selects which book the guide opens, here this mod's
                // investigation records book.
                compoundtag.m_128359_("patchouli:book", "braviren:copper_carved_company_investigation_records");
                bookWithTag.m_41751_(compoundtag);
                // The tagged book, not the held stack, is returned in the result.
                return InteractionResultHolder.m_19092_(bookWithTag, level.m_5776_());
            } else {
                // Logs the missing item and falls back to the parent's use behaviour.
                BravirenWarehouse.LOGGER.error("未能找到物品: patchouli:guide_book");
                return super.m_7203_(level, player, hand);
            }
        }
    }

    @Override
    public void m_7373_(ItemStack itemStack, Level level, List<Component> tooltip, TooltipFlag tooltipFlag) {
        super.m_7373_(itemStack, level, tooltip, tooltipFlag);
        // Added after the parent's lines, so it appears last.
        tooltip.add(Component.m_237115_("item.braviren.unviewed").m_130940_(ChatFormatting.DARK_GRAY));
    }
}
