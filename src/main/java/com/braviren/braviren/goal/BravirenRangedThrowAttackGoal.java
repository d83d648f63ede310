package com.braviren.braviren.goal;

import com.braviren.braviren.entity.Interface.InventoryEntity;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.item.ItemStack;

/**
 * A mob holding a throwable item throws it at once when in range, then every attackInterval ticks.
 */
public class BravirenRangedThrowAttackGoal<T extends PathfinderMob & RangedAttackMob> extends BravirenRangedBowAttackGoal<T> {
    public BravirenRangedThrowAttackGoal(T mob, double speed, int attackInterval, float range) {
        super(mob, speed, attackInterval, range);
    }

    @Override
    protected boolean holds(ItemStack itemStack) {
        return InventoryEntity.isThrow(itemStack);
    }

    @Override
    protected int drawTicks() {
        return 1;
    }
}
