// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/** The in-game HUD's state (the action-bar message). */
public class Gui {
    public Component f_92990_; // overlayMessageString

    public void m_93063_(Component message, boolean animateColor) { // setOverlayMessage
        f_92990_ = message;
    }
}
