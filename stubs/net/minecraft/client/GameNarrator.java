// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

/** No speech here: what would be said is kept in {@link #spoken}. */
public class GameNarrator {
    public final List<String> spoken = new ArrayList<>();

    public void m_168785_(Component message) { spoken.add(message.getString()); } // sayNow
}
