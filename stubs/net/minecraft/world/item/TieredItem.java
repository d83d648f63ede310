// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.item;

public class TieredItem extends Item {
    private final Tier f_43306_;
    public TieredItem(Tier tier, Item.Properties p) { super(p.m_41499_(tier.m_6609_())); f_43306_ = tier; }
    public int m_6473_() { return f_43306_.m_6601_(); }
    public boolean m_6832_(ItemStack stack, ItemStack repair) { return f_43306_.m_6282_().test(repair) || super.m_6832_(stack, repair); }
}
