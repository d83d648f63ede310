/*
 * Provides a plain javelin projectile dealing 4 base damage, with default loyalty behaviour from
 * its base class.
 */
package com.braviren.braviren.entity.Shoot.Arrow;

import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.init.BravirenItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Projectile of SimpleJavelin: the base javelin with 4 damage.
 */
public class ThrownSimpleJavelinEntity extends BaseJavelinEntity {

    public ThrownSimpleJavelinEntity(EntityType<? extends ThrownSimpleJavelinEntity> entityType, Level level) {
        // The registry constructor uses a fresh default javelin stack, so an entity built this way
        // has an item before any saved one is loaded.
        super(entityType, level, new ItemStack(BravirenItems.SIMPLE_JAVELIN.get()), 4.0F);
    }

    /**
     * Used when thrown: it copies the thrower's stack and uses this javelin's registered type.
     */
    public ThrownSimpleJavelinEntity(Level level, LivingEntity owner, ItemStack itemStack) {
        super(level, owner, itemStack, BravirenEntityType.THROWN_SIMPLE_JAVELIN.get(), 4.0F);
    }
}
