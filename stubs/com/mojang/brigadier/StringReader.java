// Stand-in for the Minecraft host: only what this mod calls.
package com.mojang.brigadier;

public class StringReader {
    private final String string;
    private int cursor;
    public StringReader(String s) { string = s; }
    public String getString() { return string; }
    public boolean canRead() { return cursor < string.length(); }
    public char peek() { return string.charAt(cursor); }
    public void skip() { cursor++; }
    /**
     * Stops only at a space, unlike Brigadier, which stops at any character but letters, digits
     * and _ - . +.
     */
    public String readUnquotedString() {
        int start = cursor;
        while (canRead() && " ".indexOf(peek()) < 0) cursor++;
        return string.substring(start, cursor);
    }
    public void expect(char c) throws com.mojang.brigadier.exceptions.CommandSyntaxException {
        if (!canRead() || peek() != c) throw new com.mojang.brigadier.exceptions.CommandSyntaxException("Expected '" + c + "' at " + cursor);
        skip();
    }
    public float readFloat() throws com.mojang.brigadier.exceptions.CommandSyntaxException {
        String number = readUnquotedString();
        try { return Float.parseFloat(number); } catch (NumberFormatException e) { throw new com.mojang.brigadier.exceptions.CommandSyntaxException("Invalid float '" + number + "'"); }
    }
}
