/*
 * Adds only constructors and renderer values on top of MagicAboutEntity; flight and hit handling
 * are inherited unchanged.
 */
package com.braviren.braviren.entity.Shoot.Magic.MagicShoot;

import com.braviren.braviren.entity.Shoot.Magic.MagicAboutEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Straight-flying elemental bolt (fire, frost, shock); the colours and texture are for its
 * renderer.
 */
public abstract class BaseMagicBoltEntity extends MagicAboutEntity {
    public BaseMagicBoltEntity(EntityType<? extends BaseMagicBoltEntity> entityType, Level level) {
        super(entityType, level);
    }

    public BaseMagicBoltEntity(EntityType<? extends BaseMagicBoltEntity> entityType, LivingEntity owner, double xPower, double yPower, double zPower, Level level) {
        super(entityType, owner, xPower, yPower, zPower, level);
    }

    public abstract int beamLightI();

    public abstract int beamLightII();

    /**
     * The third light value defaults to the second, so subclasses only have to supply two.
     */
    public int beamLightIII() {
        return beamLightII();
    }

    public abstract ResourceLocation TextureLocation();
}
