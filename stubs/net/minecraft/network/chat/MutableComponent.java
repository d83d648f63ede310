// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.network.chat;

import java.util.Arrays;

// Literal text, or a translation key with arguments (shown as key[args] since no language is loaded).
public class MutableComponent implements Component {
    private final String literal, key;
    private final Object[] args;
    private final java.util.List<Component> siblings = new java.util.ArrayList<>();
    MutableComponent(String literal, String key, Object[] args) { this.literal = literal; this.key = key; this.args = args; }
    public String getString() {
        StringBuilder out = new StringBuilder(literal != null ? literal : args.length == 0 ? key : key + Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toList());
        for (Component c : siblings) out.append(c.getString());
        return out.toString();
    }
    public MutableComponent m_7220_(Component sibling) { siblings.add(sibling); return this; } // append
    public MutableComponent m_130946_(String text) { return m_7220_(Component.m_237113_(text)); } // append
    public String toString() { return getString(); }
    // Styles are not modelled (nothing is drawn).
    public MutableComponent m_130940_(net.minecraft.ChatFormatting f) { return this; }
}
