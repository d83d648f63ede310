// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/**
 * A button that keeps the bounds, label and press callback given to its builder and runs that
 * callback when pressed.
 */
public class Button {
    public final int x, y, width, height;
    private final Component message;
    private final OnPress onPress;

    private Button(int x, int y, int width, int height, Component message, OnPress onPress) {
        this.x = x; this.y = y; this.width = width; this.height = height;
        this.message = message;
        this.onPress = onPress;
    }

    public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(message, onPress); } // builder

    public Component m_6035_() { return message; } // getMessage

    public void m_5691_() { onPress.m_93750_(this); } // onPress

    public void m_88315_(GuiGraphics g, Font font, int mouseX, int mouseY, float partialTick) { // render
        // This draws a flat grey box. Vanilla instead draws the widget sprite and greys out the
        // label of an inactive button.
        g.m_280509_(x, y, x + width, y + height, 0xFF606060);
        g.m_280614_(font, message, x + (width - font.m_92852_(message)) / 2, y + (height - 8) / 2, 0xFFFFFF, true);
    }

    public interface OnPress {
        void m_93750_(Button button); // onPress
    }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x, y, width = 150, height = 20;

        Builder(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }

        public Builder m_252987_(int x, int y, int width, int height) { this.x = x; this.y = y; this.width = width; this.height = height; return this; } // bounds

        public Button m_253136_() { return new Button(x, y, width, height, message, onPress); } // build
    }
}
