package com.braviren.braviren.entity.Interface;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;

/**
 * A mob able to use bows: a bow skill level, its own arrows and the shot itself.
 */
public interface UseBowEntity {
    int getBowLevel();

    AbstractArrow getCustomArrow(ItemStack itemStack, float velocity);

    /** Shoots an arrow from the held ammunition at the target; inaccuracy is max(0, maxLevel - bowLevel) / 5. */
    default void useBowShoot(LivingEntity shooter, LivingEntity target, float velocity, int bowLevel, int maxLevel) {
        ItemStack bow = InventoryEntity.isBow(shooter.m_21205_()) ? shooter.m_21205_() : shooter.m_21206_();
        AbstractArrow arrow = getCustomArrow(shooter.m_6298_(bow), velocity);
        double d0 = target.m_20185_() - shooter.m_20185_();
        double d1 = target.m_20227_(0.3333333333333333D) - arrow.m_20186_();
        double d2 = target.m_20189_() - shooter.m_20189_();
        double d3 = Math.sqrt(d0 * d0 + d2 * d2);
        arrow.m_6686_(d0, d1 + d3 * 0.2D, d2, 1.6F, Math.max(0, maxLevel - bowLevel) / 5.0F);
        shooter.m_5496_(net.minecraft.sounds.SoundEvents.f_11847_, 1.0F, 1.0F / (shooter.m_217043_().m_188501_() * 0.4F + 0.8F));
        shooter.m_9236_().m_7967_(arrow);
    }
}
