package com.braviren.braviren.goal;

import com.braviren.braviren.entity.Interface.WizardEntity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

/**
 * Combat style IV: within range the caster circles its target, stepping 30 degrees around it at
 * its current distance; out of range or sight it approaches.
 */
public class BravirenCombatIVMagicAttackGoal<T extends PathfinderMob & WizardEntity> extends BravirenCombatIMagicAttackGoal<T> {
    public BravirenCombatIVMagicAttackGoal(T mob, double speed, float range, float meleeOrRangeDistance) {
        super(mob, speed, range, meleeOrRangeDistance, 4);
    }

    @Override
    protected void move(LivingEntity target, double distance, boolean canSee) {
        if (distance > this.range || !canSee) {
            this.mob.m_21573_().m_5624_(target, this.speed);
            return;
        }
        Vec3 offset = this.mob.m_20182_().m_82546_(target.m_20182_()).m_82524_((float) Math.PI / 6.0F);
        Vec3 to = target.m_20182_().m_82549_(offset);
        this.mob.m_21573_().m_26519_(to.f_82479_, to.f_82480_, to.f_82481_, this.speed);
    }
}
