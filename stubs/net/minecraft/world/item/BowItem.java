// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.item;

import java.util.function.Predicate;

public class BowItem extends ProjectileWeaponItem {
    public BowItem(Item.Properties p) { super(p); }
    public Predicate<ItemStack> m_6442_() { return f_43005_; }
}
