// Stand-in for the Minecraft host: only what this mod calls.
package com.mojang.blaze3d.platform;

public class Window {
    private final int width, height;

    public Window(int guiScaledWidth, int guiScaledHeight) { width = guiScaledWidth; height = guiScaledHeight; }

    public int m_85445_() { return width; } // getGuiScaledWidth

    public int m_85446_() { return height; } // getGuiScaledHeight
}
