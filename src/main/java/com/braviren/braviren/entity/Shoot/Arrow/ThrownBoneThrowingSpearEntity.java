/*
 * Defines a plain thrown spear that adds nothing of its own, giving the base javelin its own item,
 * entity type and a 5.0F value.
 */
package com.braviren.braviren.entity.Shoot.Arrow;

import com.braviren.braviren.init.BravirenEntityType;
import com.braviren.braviren.init.BravirenItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThrownBoneThrowingSpearEntity extends BaseJavelinEntity {

    /**
     * Looked up once at class load and used as the default stack for the type-and-level
     * constructor.
     */
    private static final ItemStack item = new ItemStack(BravirenItems.BONE_THROWING_SPEAR_OF_JAVELIN.get());
    private static final EntityType<ThrownBoneThrowingSpearEntity> type = BravirenEntityType.THROWN_BONE_THROWING_SPEAR.get();

    public ThrownBoneThrowingSpearEntity(EntityType<? extends ThrownBoneThrowingSpearEntity> entityType, Level level) {
        super(entityType, level, item, 5.0F);
    }

    /**
     * Passes the same 5.0F as the other constructor so both creation paths behave alike.
     */
    public ThrownBoneThrowingSpearEntity(Level level, LivingEntity owner, ItemStack itemStack) {
        super(level, owner, itemStack, type, 5.0F);
    }
}
