package com.braviren.braviren.goal;

import com.braviren.braviren.entity.Interface.InventoryEntity;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.monster.CrossbowAttackMob;
import net.minecraft.world.item.ItemStack;

/**
 * A mob holding a crossbow charges it for 25 ticks (shown as charging), fires it, and charges again
 * after 20 ticks.
 */
public class BravirenRangedCrossbowAttackGoal<T extends PathfinderMob & CrossbowAttackMob> extends BravirenRangedBowAttackGoal<T> {
    public BravirenRangedCrossbowAttackGoal(T mob, double speed, float range) {
        super(mob, speed, 20, range);
    }

    @Override
    protected boolean holds(ItemStack itemStack) {
        return InventoryEntity.isCrossbow(itemStack);
    }

    @Override
    protected int drawTicks() {
        return 25;
    }

    @Override
    protected void onDraw(boolean drawing) {
        this.mob.m_6136_(drawing);
    }
}
