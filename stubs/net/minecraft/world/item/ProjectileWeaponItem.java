// Stand-in for the Minecraft host: only what this mod calls.
package net.minecraft.world.item;

import java.util.function.Predicate;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;

public abstract class ProjectileWeaponItem extends Item {
    public static final Predicate<ItemStack> f_43005_ = s -> s.m_41720_() instanceof ArrowItem; // ARROW_ONLY
    public ProjectileWeaponItem(Item.Properties p) { super(p); }
    public abstract Predicate<ItemStack> m_6442_(); // getSupportedHeldProjectiles
    // The ammunition held in either hand, off hand first.
    public static ItemStack m_43010_(LivingEntity e, Predicate<ItemStack> p) {
        if (p.test(e.m_21120_(InteractionHand.OFF_HAND))) return e.m_21120_(InteractionHand.OFF_HAND);
        return p.test(e.m_21120_(InteractionHand.MAIN_HAND)) ? e.m_21120_(InteractionHand.MAIN_HAND) : ItemStack.f_41583_;
    }
}
