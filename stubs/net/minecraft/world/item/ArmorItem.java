// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item implements Equipable {
    protected final Type f_265916_;
    /**
     * No material here, so none of the game's defense modifiers.
     */
    public ArmorItem(Type type, Item.Properties p) { super(p); f_265916_ = type; }
    public EquipmentSlot m_40402_() { return f_265916_.m_266308_(); }
    public enum Type {
        HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);
        private final EquipmentSlot slot;
        Type(EquipmentSlot s) { slot = s; }
        public EquipmentSlot m_266308_() { return slot; }
    }
}
