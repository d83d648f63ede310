// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.item;

public class CrossbowItem extends ProjectileWeaponItem {
    public CrossbowItem(Item.Properties p) { super(p); }
    public java.util.function.Predicate<ItemStack> m_6442_() { return f_43005_; }
}
