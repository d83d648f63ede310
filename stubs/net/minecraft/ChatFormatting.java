// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft;

public enum ChatFormatting { BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY, DARK_GRAY, BLUE, GREEN, AQUA, RED, LIGHT_PURPLE, YELLOW, WHITE, OBFUSCATED, BOLD, STRIKETHROUGH, UNDERLINE, ITALIC, RESET;
    public static String m_126649_(String s) { return s == null ? null : s.replaceAll("(?i)\u00a7[0-9a-fk-or]", ""); } // stripFormatting
}
