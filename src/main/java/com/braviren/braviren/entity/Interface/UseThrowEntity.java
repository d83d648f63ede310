/*
 * Throws a snowball from the shooter at the target, using the throwable from the main hand, else
 * the off hand, and consuming one item of that stack per throw.
 */
package com.braviren.braviren.entity.Interface;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Snowball;
import net.minecraft.world.item.ItemStack;

/**
 * A mob able to throw items.
 */
public interface UseThrowEntity {
    /** Throws one of the held throwable items at the target. */
    default void useThrowShoot(LivingEntity shooter, LivingEntity target) {
        ItemStack stack = InventoryEntity.isThrow(shooter.m_21205_()) ? shooter.m_21205_() : shooter.m_21206_();
        if (!InventoryEntity.isThrow(stack)) {
            return;
        }
        Snowball thrown = new Snowball(shooter.m_9236_(), shooter);
        double d0 = target.m_20185_() - shooter.m_20185_();
        double d1 = target.m_20188_() - 1.1D - thrown.m_20186_();
        double d2 = target.m_20189_() - shooter.m_20189_();
        // Raises the aim by a fifth of the horizontal distance to arc the throw. For example, a
        // target 10 blocks away adds 2 to the vertical aim.
        double d3 = Math.sqrt(d0 * d0 + d2 * d2) * 0.2D;
        thrown.m_6686_(d0, d1 + d3, d2, 1.6F, 12.0F);
        shooter.m_9236_().m_7967_(thrown);
        stack.m_41774_(1);
    }
}
