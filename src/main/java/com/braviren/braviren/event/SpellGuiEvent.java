/*
 * Draws a spell overlay in the bottom-left corner before the normal GUI renders. Up to three
 * 22-pixel spell frames appear in a row: the main and additional spells from the
 * BravirenPlayerData capability, and the concentration spell. The main and additional frames get a
 * cooldown mask and level strips from SpellFindUseEvent. While a cast is running, a progress bar
 * with a time readout in seconds appears above them. Ids are resolved through SpellRegistry and
 * SpellListByString to the MagicSpell that provides the icon. The depth, blend and shader state
 * changed at the start is reset at the end of Spell.
 */
package com.braviren.braviren.event;

import com.braviren.braviren.entity.Interface.MagicSpellLivingEntity;
import com.braviren.braviren.network.BravirenPlayerData;
import com.braviren.braviren.spell.MagicSpell;
import com.braviren.braviren.spell.SpellFindUseEvent;
import com.braviren.braviren.spell.SpellListByString;
import com.braviren.braviren.spell.SpellRegistry;
import com.braviren.braviren.spell.SpellType;
import com.braviren.braviren.spell.SpellTypeInterface;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class SpellGuiEvent {
    /**
     * Runs on the client at high priority, before the GUI is drawn each frame.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void Spell(RenderGuiEvent.Pre event) {
        int guiWidth = event.getWindow().m_85445_();
        // Every element is placed relative to guiHeight, so the row stays on the bottom edge at
        // any window size.
        int guiHeight = event.getWindow().m_85446_();

        Player player = Minecraft.m_91087_().f_91074_;
        // This returns before any RenderSystem state has been changed, so there is nothing to
        // reset.
        if (player == null) return;

        // Depth testing and depth writes are turned off so the flat HUD quads are not hidden by
        // depth. They are turned back on at the end of the method.
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.enableBlend();
        RenderSystem.setShader(GameRenderer::m_172817_);

        // Colour is blended by source alpha over what is already drawn. The written alpha takes
        // the source alpha alone (ONE, ZERO).
        RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);

        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

        // If the player is not a MagicSpellLivingEntity, nothing is drawn, but the state changes
        // above are still reset below.
        if(player instanceof MagicSpellLivingEntity magicSpellLivingEntity)
        {
            SpellTypeInterface spellTypeInterface;
            MagicSpell magicSpell;
            ResourceLocation spellIcon;

            // Horizontal layout with X = 16: main frame 16–38, its level column 38–45, additional
            // frame 45–67, its column 67–74, concentration frame from 74. spellGuiAddY raises the
            // whole row above the bottom edge.
            int spellGuiAddX = 16;
            int spellGuiAddY = 0;
            //最左侧的主要魔法
            if(SpellRegistry.spellExists(player.getCapability(BravirenPlayerData.CAPABILITY, null).orElse(new BravirenPlayerData.PlayerVariables()).MainSpellTarget))
            {
                // Draw order gives the layers: the frame first, then the 18×18 spell icon inset by
                // (22 − 18) / 2 = 2 pixels, then the overlay on top of the icon.
                event.getGuiGraphics().m_280163_(new ResourceLocation("braviren", "textures/gui/magic/main_spell.png"), spellGuiAddX, guiHeight - 22 -spellGuiAddY, 0, 0, 22, 22, 22, 22);

                // The capability is read again here with the same fallback to a fresh
                // PlayerVariables when it is absent.
                spellTypeInterface = SpellRegistry.getSpellTypeById(player.getCapability(BravirenPlayerData.CAPABILITY, null).orElse(new BravirenPlayerData.PlayerVariables()).MainSpellTarget);
                magicSpell = SpellListByString.getSpellEasy(spellTypeInterface);
                spellIcon = magicSpell.getDisplayResourceLocation();

                event.getGuiGraphics().m_280163_(spellIcon, spellGuiAddX + 2, guiHeight - 22 + 2 -spellGuiAddY, 0, 0, 18, 18, 18, 18);

                event.getGuiGraphics().m_280163_(new ResourceLocation("braviren", "textures/gui/magic/main_spell_overlay.png"), spellGuiAddX, guiHeight - 22 -spellGuiAddY, 0, 0, 22, 22, 22, 22);

                //冷却
                int mainSpellUseCoolDownTick = SpellFindUseEvent.GetMainSpellUseCoolDownTick(player);
                int maxTicks = SpellFindUseEvent.GetMainSpellUseCoolDownTickMax(player);

                // The maxTicks > 0 check prevents dividing by zero. If it is zero or less, no
                // cooldown mask is drawn.
                if (maxTicks > 0) {
                    // 计算冷却里程 (0-18范围)
                    float cooldownProgress = (float)mainSpellUseCoolDownTick / maxTicks;
                    // The ratio is scaled to a height. For example, tick 30 of max 60 gives 0.5 ×
                    // 18 = 9 pixels, and (int) truncates any fraction. Tick 0 gives a height of 0.
                    int scaledCooldown = (int)(cooldownProgress * 18);

                    event.getGuiGraphics().m_280163_(new ResourceLocation("braviren", "textures/gui/magic/main_spell_cooldown.png"), spellGuiAddX + 3, guiHeight - 22 + 3 -spellGuiAddY, 0, 0, 16, scaledCooldown, 16, 16);
                }

                //绘制主要魔法等级
                event.getGuiGraphics().m_280163_(new ResourceLocation("braviren", "textures/gui/magic/spell_level_back.png"), spellGuiAddX+22, guiHeight - 22 -spellGuiAddY, 0, 0, 7, 22,7, 22);

                // The level strip height is 1 + (10 − level) × 2 measured from the top, so level
                // 10 gives 1 pixel and level 3 gives 15. The base-level strip drawn next grows up
                // from the bottom: base 3 starts (10 − 3) × 2 = 14 pixels down and is 1 + 3 × 2 =
                // 7 tall.
                event.getGuiGraphics().m_280163_(new ResourceLocation("braviren", "textures/gui/magic/spell_level.png"), spellGuiAddX+22, guiHeight - 22 -spellGuiAddY, 0, 0, 7, 1 + (10 - SpellFindUseEvent.GetMainMainSpellTargetLevel(player)) * 2,7, 22);

                //绘制基础等级
                event.getGuiGraphics().m_280163_(new ResourceLocation("braviren", "textures/gui/magic/spell_base_level.png"), spellGuiAddX+22, guiHeight - 22 + (10 - magicSpell.getBaseSpellLevel()) * 2 -spellGuiAddY, 0, 0, 7, 1 + (magicSpell.getBaseSpellLevel()) * 2,7, 22);
            }

            //第二个
            if(SpellRegistry.spellExists(player.getCapability(BravirenPlayerData.CAPABILITY, null).orElse(new BravirenPlayerData.PlayerVariables()).AddSpellTarget))
            {
                // The additional slot repeats the main slot's steps, shifted right by 22 + 7
                // pixels to clear the main frame and its level column.
                event.getGuiGraphics().m_280163_(new ResourceLocation("braviren", "textures/gui/magic/add_spell.png"), spellGuiAddX + 22 + 7, guiHeight - 22 -spellGuiAddY, 0, 0, 22, 22, 22, 22);

                spellTypeInterface = SpellRegistry.getSpellTypeById(player.getCapability(BravirenPlayerData.CAPABILITY, null).orElse(new BravirenPlayerData.PlayerVariables()).AddSpellTarget);
                magicSpell = SpellListByString.getSpellEasy(spellTypeInterface);
                spellIcon = magicSpell.getDisplayResourceLocation();

                event.getGuiGraphics().m_280163_(spellIcon, spellGuiAddX + 22 + 7 + 2, guiHeight - 22 + 2 -spellGuiAddY, 0, 0, 18, 18, 18, 18);

                event.getGuiGraphics().m_280163_(new ResourceLocation("braviren", "textures/gui/magic/add_spell_overlay.png"), spellGuiAddX + 22 + 7, guiHeight - 22 -spellGuiAddY, 0, 0, 22, 22, 22, 22);

                //冷却
                int addSpellUseCoolDownTick = SpellFindUseEvent.GetAddSpellUseCoolDownTick(player);
                int maxTicks = SpellFindUseEvent.GetAddSpellUseCoolDownTickMax(player);

                if (maxTicks > 0) {
                    // 计算冷却里程 (0-18范围)
                    float cooldownProgress = (float)addSpellUseCoolDownTick / maxTicks;
                    // Same scaling as the main cooldown, using the additional spell's tick and
                    // maximum.
                    int scaledCooldown = (int)(cooldownProgress * 18);

                    event.getGuiGraphics().m_280163_(new ResourceLocation("braviren", "textures/gui/magic/add_spell_cooldown.png"), spellGuiAddX + 22 + 7 + 3, guiHeight - 22 + 3 -spellGuiAddY, 0, 0, 16, scaledCooldown, 16, 16);
                }

                //绘制附加魔法等级
                event.getGuiGraphics().m_280163_(new ResourceLocation("braviren", "textures/gui/magic/spell_level_back.png"), spellGuiAddX + 22 + 7+22, guiHeight - 22 -spellGuiAddY, 0, 0, 7, 22,7, 22);

                // Same height formula as the main level strip, fed by GetAddSpellTargetLevel.
                event.getGuiGraphics().m_280163_(new ResourceLocation("braviren", "textures/gui/magic/spell_level.png"), spellGuiAddX + 22 + 7+22, guiHeight - 22 -spellGuiAddY, 0, 0, 7, 1 + (10 - SpellFindUseEvent.GetAddSpellTargetLevel(player)) * 2,7, 22);

                //绘制基础等级
                event.getGuiGraphics().m_280163_(new ResourceLocation("braviren", "textures/gui/magic/spell_base_level.png"), spellGuiAddX + 22 + 7+22, guiHeight - 22 + (10 - magicSpell.getBaseSpellLevel()) * 2 -spellGuiAddY, 0, 0, 7, 1 + (magicSpell.getBaseSpellLevel()) * 2,7, 22);
            }

            // The concentration frame appears whenever its id string is non-empty. It has no
            // cooldown mask or level strips.
            if(!SpellType.getConcentrationSpellTypeBraviren(player).isEmpty())
            {
                event.getGuiGraphics().m_280163_(new ResourceLocation("braviren", "textures/gui/magic/concentration_spell.png"), spellGuiAddX + 44+14, guiHeight - 22 -spellGuiAddY, 0, 0, 22, 22, 22, 22);

                spellTypeInterface = SpellRegistry.getSpellTypeById(SpellType.getConcentrationSpellTypeBraviren(player));
                magicSpell = SpellListByString.getSpellEasy(spellTypeInterface);
                spellIcon = magicSpell.getDisplayResourceLocation();

                event.getGuiGraphics().m_280163_(spellIcon, spellGuiAddX + 44+14 + 2, guiHeight - 22 + 2 -spellGuiAddY, 0, 0, 18, 18, 18, 18);

                event.getGuiGraphics().m_280163_(new ResourceLocation("braviren", "textures/gui/magic/concentration_spell_overlay.png"), spellGuiAddX + 44+14, guiHeight - 22 -spellGuiAddY, 0, 0, 22, 22, 22, 22);
            }

            // The bar is shown only while the casting tick is above −1. The max > 0 check also
            // keeps the divisions below from dividing by zero.
            if(magicSpellLivingEntity.getCastingTickBraviren() > -1 && magicSpellLivingEntity.getCastingMaxTickBraviren() > 0)
            {
                // The 9-pixel-high background sits 31 pixels above the bottom, directly over the
                // 22-pixel slot row.
                event.getGuiGraphics().m_280163_(new ResourceLocation("braviren", "textures/gui/magic/casting_backround.png"), spellGuiAddX, guiHeight - 31 -spellGuiAddY, 0, 0, 58, 9,58, 9);
                // The fill is inset 3 pixels and is (1 − tick / max) × 52 wide. Tick 15 of 60
                // gives 0.75 × 52 = 39 pixels, so the bar fills as the tick falls.
                event.getGuiGraphics().m_280163_(new ResourceLocation("braviren", "textures/gui/magic/casting.png"), spellGuiAddX + 3, guiHeight - 28 -spellGuiAddY, 0, 0, (int) ((1f - (float) magicSpellLivingEntity.getCastingTickBraviren() / magicSpellLivingEntity.getCastingMaxTickBraviren()) * 52), 3,52, 3);

                if(!SpellType.getLastSpellTypeBraviren(player).isEmpty())
                {
                    spellTypeInterface = SpellRegistry.getSpellTypeById(SpellType.getLastSpellTypeBraviren(player));
                    magicSpell = SpellListByString.getSpellEasy(spellTypeInterface);

                    // The lock icon appears only when the last cast spell reports
                    // isCastingCanNotStop. It sits 6 pixels above the bar's top edge.
                    if(magicSpell.isCastingCanNotStop())
                    {
                        event.getGuiGraphics().m_280163_(new ResourceLocation("braviren", "textures/gui/sprites/container/mob_inventory/lock.png"), spellGuiAddX + 20, guiHeight - 31 -spellGuiAddY - 6, 0, 0, 16, 16,16, 16);
                    }
                }

                // Multiplying by max after dividing by it leaves tick / 20. Tick 30 gives 1.5,
                // formatted below as "1.50".
                float castingSeconds = ((float) magicSpellLivingEntity.getCastingTickBraviren() / magicSpellLivingEntity.getCastingMaxTickBraviren()) * magicSpellLivingEntity.getCastingMaxTickBraviren() / 20;

                String formattedTime = String.format("%.2f", castingSeconds);

                // 开始矩阵变换（缩小0.75倍）
                PoseStack poseStack = event.getGuiGraphics().m_280168_();
                // m_85836_ is paired with m_85849_ after the text is drawn, so the m_85841_
                // scaling applies only to the time readout.
                poseStack.m_85836_();
                float scale = 0.75f;
                poseStack.m_85841_(scale, scale, scale);

                // 计算缩小后的坐标
                int centerX = (int) (spellGuiAddX / scale);

                // Positions are divided by the scale so they land back on screen coordinates once
                // scaled. With X = 16, the right edge (16 + 58) / 0.75 = 98.67 truncates to 98.
                int centerX2 = (int) ((spellGuiAddX+58) / scale);
                // With guiHeight 240, the text box runs from (240 − 31) / 0.75 ≈ 278 to (240 − 15)
                // / 0.75 = 300 in scaled units.
                int textY2 = (int) ((guiHeight - 31 -spellGuiAddY + 16) / scale);

                int centerY = (int) ((guiHeight - 31 -spellGuiAddY) / scale);

                int color = 0xD3FAFF;

                // 绘制缩小后的文本
                drawCenteredString(
                        event.getGuiGraphics(),
                        Minecraft.m_91087_().f_91062_,
                        Component.m_237110_("message.braviren.second_s", formattedTime),
                        centerX,
                        centerY,       // 起点X、起点Y
                        centerX2,
                        textY2,   // 终点X、终点Y
                        color
                );

                // 结束矩阵变换
                poseStack.m_85849_();
            }
        }

        // Resets the depth mask, blend, depth test and shader colour set at the start. This runs
        // whether or not anything was drawn.
        RenderSystem.depthMask(true);
        RenderSystem.defaultBlendFunc();
        RenderSystem.enableDepthTest();
        RenderSystem.disableBlend();
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
    }


    /**
     * Centres text in the box between the start and end points, then moves it up by another half
     * line height. All steps use integer division.
     */
    private static void drawCenteredString(GuiGraphics guiGraphics, Font font, Component text, int startX, int startY, int endX, int endY, int color) {
        int textWidth = font.m_92852_(text);
        int textHeight = font.f_92718_;

        // 计算文本的居中位置
        int x = startX + (endX - startX) / 2 - textWidth / 2;
        // Example: start (21, 278), end (98, 300), text 30 wide and 9 high gives x = 21 + 38 − 15
        // = 44 and y = 278 + 11 − 4 − 4 = 281.
        int y = startY + (endY - startY) / 2 - textHeight / 2 - textHeight / 2; // 减去字体高度的一半进一步上移

        guiGraphics.m_280614_(font, text, x, y, color, false);
    }


}
