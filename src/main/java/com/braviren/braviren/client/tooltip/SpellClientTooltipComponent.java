/*
 * Draws a spell icon in tooltips as a 20 by 20 pixel square. It paints a black fill, then the
 * shared spell background, then the spell's own texture. Both images are 18 by 18 and inset one
 * pixel, so a one-pixel black border remains visible.
 */
package com.braviren.braviren.client.tooltip;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.resources.ResourceLocation;

//第二步，制作渲染器。
public class SpellClientTooltipComponent implements ClientTooltipComponent {
    private final ResourceLocation texture;

    public SpellClientTooltipComponent(SpellTooltipComponent component) {
        this.texture = component.texture();
    }

    /**
     * Both size methods return 20, so the tooltip reserves exactly the square painted in
     * m_183452_.
     */
    @Override
    public int m_142103_() {
        return 20;
    }

    @Override
    public int m_142069_(Font font) {
        return 20;
    }

    @Override
    public void m_183452_(Font font, int x, int y, GuiGraphics graphics) {
        // 先画黑色边框底
        graphics.m_280509_(x, y, x + 20, y + 20, 0xFF000000);

        // 绘制透明度底层（18×18）
        ResourceLocation background = new ResourceLocation("braviren", "textures/gui/magic/spell_background.png");
        // The background goes down before the icon, so the icon's transparent pixels show it
        // instead of the black fill.
        graphics.m_280163_(background, x + 1, y + 1, 0, 0, 18, 18, 18, 18);

        // 绘制图标（18×18，居中显示，四周留 1px）
        graphics.m_280163_(texture, x + 1, y + 1, 0, 0, 18, 18, 18, 18);
    }
}
