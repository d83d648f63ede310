// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client;

import net.minecraft.network.chat.Component;

public class KeyMapping {
    private final int keyCode; // a GLFW key code; letters and digits are their ASCII codes

    public KeyMapping(String name, int keyCode, String category) {
        this.keyCode = keyCode;
    }

    /** The bound key's translated name, e.g. "key.keyboard.v". */
    public Component m_90863_() { return Component.m_237115_("key.keyboard." + Character.toLowerCase((char) keyCode)); } // getTranslatedKeyMessage
}
