// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public class DyeableHorseArmorItem extends HorseArmorItem {
    public DyeableHorseArmorItem(int protection, String identifier, Item.Properties properties) { super(protection, identifier, properties); }

    /** The dye colour in the stack's display tag, or leather brown. */
    public int m_41121_(ItemStack stack) { // getColor
        CompoundTag tag = stack.m_41783_(), display = tag == null ? null : tag.m_128469_("display");
        return display != null && display.m_128441_("color") ? display.m_128451_("color") : 10511680;
    }
}
