// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client.gui;

import net.minecraft.network.chat.FormattedText;

/** Fixed-advance font: every character is 6 pixels wide, lines 9 high. */
public class Font {
    public final int f_92714_ = 9; // lineHeight, as the callers read it
    public final int f_92718_ = 9; // lineHeight, as the callers read it

    public int m_92895_(String text) { return text.length() * 6; } // width

    public int m_92852_(FormattedText text) { return m_92895_(text.getString()); } // width
}
