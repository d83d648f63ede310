/*
 * After a screen renders on the client, draws the spell icon of the hovered MagicItem over its
 * slot. onScreenRender goes through a chain of early returns: a container screen, a hovered slot
 * whose m_6657_() is true, a MagicItem whose showItemIcon is true, a registered non-empty spell
 * id, a non-null spell and a non-null icon. Only when all of these hold does it draw a background
 * and the icon inside a pose push and pop.
 */
package com.braviren.braviren.event;

import com.braviren.braviren.item.Interface.MagicItem;
import com.braviren.braviren.spell.MagicSpell;
import com.braviren.braviren.spell.SpellListByString;
import com.braviren.braviren.spell.SpellRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "braviren", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class SpellItemEvent
{
    /**
     * Runs once per frame after the screen's own rendering, so the icon is drawn over the slot's
     * contents.
     */
    @SubscribeEvent
    public static void onScreenRender(ScreenEvent.Render.Post event)
    {
        // 获取 Minecraft 实例
        Minecraft mc = Minecraft.m_91087_();
        // The screen is read from mc.f_91080_ rather than taken from the event.
        Screen screen = mc.f_91080_;

        // 如果界面不是容器界面，直接返回
        if (!(screen instanceof AbstractContainerScreen<?> containerScreen)) return;

        // 获取鼠标悬停的槽位
        Slot hoveredSlot = containerScreen.getSlotUnderMouse();

        // 如果没有悬停的槽位或槽位中的物品为空，直接返回
        if (hoveredSlot == null || !hoveredSlot.m_6657_()) return;

        // 获取槽位中的物品堆
        ItemStack stack = hoveredSlot.m_7993_();

        // 如果物品不是 MagicItem 或无法显示图标，直接返回
        if (!(stack.m_41720_() instanceof MagicItem flawlessMagicScroll) || !flawlessMagicScroll.showItemIcon()) return;

        // 获取法术的 ID
        String spellId = flawlessMagicScroll.getSpellIdMagicItem(stack);

        // 如果 spellId 为空或法术不存在，直接返回
        if (spellId.isEmpty() || !SpellRegistry.spellExists(spellId)) return;

        // 获取法术信息
        MagicSpell spell = SpellListByString.getSpell(1, null, null, SpellRegistry.getSpellTypeById(spellId));

        // 如果法术信息为空，直接返回
        if (spell == null) return;

        // 获取法术的显示图标
        ResourceLocation resourceLocation = spell.getDisplayResourceLocation();

        // 如果显示图标为空，直接返回
        if (resourceLocation == null) return;

        // 获取 GuiGraphics 实例
        GuiGraphics graphics = event.getGuiGraphics();

        // 计算槽位的绝对位置
        int slotX = containerScreen.getGuiLeft() + hoveredSlot.f_40220_;
        // Slot coordinates are relative to the container's corner, so getGuiLeft and getGuiTop are
        // added to get screen positions.
        int slotY = containerScreen.getGuiTop() + hoveredSlot.f_40221_;

        // 渲染顺序
        graphics.m_280168_().m_85836_();
        // The Z offset lifts the quads in front of what the screen has already drawn. Its effect
        // ends at the matching pop below.
        graphics.m_280168_().m_252880_(0, 0, 300); // 沿 Z 轴抬高 300

        // 渲染背景
        ResourceLocation resourceLocation2 = new ResourceLocation("braviren", "textures/gui/magic/spell_background.png");
        // The 18×18 quads start one pixel up and left of the slot position, so they overlap its
        // 16-pixel area by one pixel on each side. The background is drawn before the icon so the
        // icon ends up on top.
        graphics.m_280163_(resourceLocation2, slotX - 1, slotY - 1, 0, 0, 18, 18, 18, 18);

        // 渲染图标
        graphics.m_280163_(resourceLocation, slotX - 1, slotY - 1, 0, 0, 18, 18, 18, 18);

        // Popping here undoes the Z translation so later rendering is not affected by it.
        graphics.m_280168_().m_85849_();
    }
}
