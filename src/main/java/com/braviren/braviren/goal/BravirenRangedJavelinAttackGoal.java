package com.braviren.braviren.goal;

import com.braviren.braviren.entity.Interface.InventoryEntity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.item.ItemStack;

/**
 * A mob holding a javelin or trident throws it (after a 10-tick wind-up) at a target farther than
 * meleeOrRangeDistance; nearer targets are left to its melee goals.
 */
public class BravirenRangedJavelinAttackGoal<T extends PathfinderMob & RangedAttackMob> extends BravirenRangedBowAttackGoal<T> {
    private final float meleeOrRangeDistance;

    public BravirenRangedJavelinAttackGoal(T mob, double speed, int attackInterval, float range, float meleeOrRangeDistance) {
        super(mob, speed, attackInterval, range);
        this.meleeOrRangeDistance = meleeOrRangeDistance;
    }

    @Override
    protected boolean holds(ItemStack itemStack) {
        return InventoryEntity.isRangeJavelin(itemStack);
    }

    @Override
    protected int drawTicks() {
        return 10;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = this.mob.m_5448_();
        return super.m_8036_() && this.mob.m_20270_(target) > this.meleeOrRangeDistance;
    }
}
