// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.gui.screens.inventory.tooltip;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraftforge.client.gui.ClientTooltipComponentManager;

public interface ClientTooltipComponent {
    /** The drawing of a mod's TooltipComponent, as registered through RegisterClientTooltipComponentFactoriesEvent. */
    static ClientTooltipComponent m_169950_(TooltipComponent component) { // create
        ClientTooltipComponent c = ClientTooltipComponentManager.createClientTooltipComponent(component);
        if (c == null) throw new IllegalArgumentException("Unknown TooltipComponent " + component);
        return c;
    }

    /** One line of tooltip text (vanilla's ClientTextTooltip). */
    static ClientTooltipComponent text(FormattedText text) {
        return new ClientTooltipComponent() {
            public int m_142103_() { return 10; }

            public int m_142069_(Font font) { return font.m_92852_(text); }

            public void m_183452_(Font font, int x, int y, GuiGraphics g) { g.m_280056_(font, text.getString(), x, y, -1, true); }
        };
    }

    int m_142103_(); // getHeight

    int m_142069_(Font font); // getWidth

    default void m_183452_(Font font, int x, int y, GuiGraphics graphics) {} // renderImage
}
