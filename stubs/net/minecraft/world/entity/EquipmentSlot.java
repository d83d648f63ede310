// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND(Type.HAND, 0, "mainhand"), OFFHAND(Type.HAND, 1, "offhand"), FEET(Type.ARMOR, 0, "feet"), LEGS(Type.ARMOR, 1, "legs"), CHEST(Type.ARMOR, 2, "chest"), HEAD(Type.ARMOR, 3, "head");
    private final Type f_20736_;
    private final int f_20737_;
    /**
     * Drops the name, which vanilla stores and returns via getName.
     */
    EquipmentSlot(Type t, int i, String n) { f_20736_ = t; f_20737_ = i; }
    public Type m_20743_() { return f_20736_; }
    public int m_20749_() { return f_20737_; }
    public boolean m_254934_() { return f_20736_ == Type.ARMOR; }
    public enum Type { HAND, ARMOR }
}
