/*
 * Crossbow firing for mobs: the crossbow is taken from the main hand, else the off hand; an arrow
 * is built from it and aimed by a CrossbowAttackMob at its target, then added to the level.
 */
package com.braviren.braviren.entity.Interface;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.CrossbowAttackMob;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;

/**
 * A mob able to use crossbows.
 */
public interface UseCrossbowEntity {
    boolean isChargingCrossbow();

    /** Fires the held crossbow at the mob's target; the mob aims the bolt itself (m_5811_). */
    default void useCrossbowShoot(LivingEntity shooter, float power) {
        ItemStack crossbow = InventoryEntity.isCrossbow(shooter.m_21205_()) ? shooter.m_21205_() : shooter.m_21206_();
        // A shooter that is not a Mob, or has no target, fires nothing, so nothing is spent.
        if (!InventoryEntity.isCrossbow(crossbow) || !(shooter instanceof Mob mob) || mob.m_5448_() == null) {
            return;
        }
        AbstractArrow arrow = ProjectileUtil.m_37300_(shooter, shooter.m_6298_(crossbow), power);
        // For a shooter that is not a CrossbowAttackMob, the arrow is still spawned but skips this
        // aiming call.
        if (shooter instanceof CrossbowAttackMob crossbowAttackMob) {
            crossbowAttackMob.m_5811_(mob.m_5448_(), crossbow, arrow, 0.0F);
            crossbowAttackMob.m_5847_();
        }
        shooter.m_9236_().m_7967_(arrow);
    }
}
