// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public interface Equipable {
    EquipmentSlot m_40402_();
}
